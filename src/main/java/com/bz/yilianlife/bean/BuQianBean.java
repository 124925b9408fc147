/*
 * Response envelope whose single result carries two image strings, a title and content text.
 */
package com.bz.yilianlife.bean;

/**
 * 补签
 */
public class BuQianBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    /**
     * Non-static inner class, so creating one needs an enclosing BuQianBean instance.
     */
    public class ResultBean {

        public String signImg;
        public String downloadImg;
        public String title;
        public String content;
    }
}
