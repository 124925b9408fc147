/*
 * Read-only holder of a code, a message and a nested object holding one token string, reached
 * through getResult().getToken().
 */
package com.bz.yilianlife.bean;

public class LoginBean {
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
        private String token;

        public String getToken() {
            return token;
        }
    }
}
