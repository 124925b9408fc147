/*
 * Holds a single server message, readable only through getMessage.
 */
package com.bz.yilianlife.jingang.bean;

public class AppWxBindData {
    private String message;

    public String getMessage() {
        return message;
    }
}
