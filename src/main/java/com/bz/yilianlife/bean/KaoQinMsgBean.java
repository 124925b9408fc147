/*
 * Read-only pair of a numeric code and a message text.
 */
package com.bz.yilianlife.bean;

public class KaoQinMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
