/*
 * Holds a code and one result with two strings, rule and url, returned as stored. With no setters,
 * these stay null or 0 until written from outside.
 */
package com.bz.yilianlife.bean;

public class BugBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String rule;
        private String url;

        public String getRule() {
            return rule;
        }

        public String getUrl() {
            return url;
        }
    }
}
