/*
 * Read-only model of a response with a numeric code and a single result holding one content
 * string.
 */
package com.bz.yilianlife.bean;

public class XieYiBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
