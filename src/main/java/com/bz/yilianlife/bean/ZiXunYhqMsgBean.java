/*
 * Read-only model of a response with a numeric code, a message and one result holding an int type
 * and a string value.
 */
package com.bz.yilianlife.bean;

public class ZiXunYhqMsgBean {
    private int code;
    private ResultBean result;
    /**
     * Carries text next to the code, so callers can show it alongside a non-success code.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private int type;
        private String val;

        public int getType() {
            return type;
        }

        public String getVal() {
            return val;
        }
    }
}
