/*
 * Read-only holder of a code and a nested object with one string, reached through
 * getResult().getVal().
 */
package com.bz.yilianlife.bean;

public class MemberYhMsgBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String val;

        public String getVal() {
            return val;
        }
    }
}
