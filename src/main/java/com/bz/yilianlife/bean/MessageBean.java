/*
 * Holds a response's message text and code; both read null when absent.
 */
package com.bz.yilianlife.bean;

public class MessageBean {
    public String message;
    private Integer code;

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }
}
