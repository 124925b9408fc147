package com.bz.yilianlife.callbck;

/**
 * Thrown by JsonConvert when the server answers with a non-success code; the message is a small
 * JSON text holding that code and the server's message.
 */
public class MyException extends Exception {

    public MyException(String message) {
        super(message);
    }
}
