/*
 * Response with a code, a message String and a ResultBean holding orderId and expireTime as
 * Strings. result can be null, so reading orderId needs a null check on getResult() first.
 */
package com.bz.yilianlife.bean;

public class SubmitOrderBean {
    private int code;
    private ResultBean result;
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
        private String orderId;
        private String expireTime;

        public String getOrderId() {
            return orderId;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
