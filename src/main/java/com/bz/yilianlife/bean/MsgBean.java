/*
 * Holds a plain response made of an int code and a msg text.
 */
package com.bz.yilianlife.bean;

public class MsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
