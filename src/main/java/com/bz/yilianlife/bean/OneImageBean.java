/*
 * Wraps a single URL in a response with a code. getResult() is null when result is missing.
 */
package com.bz.yilianlife.bean;

public class OneImageBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
