/*
 * Response envelope whose result is a single banner entry rather than a list.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:轮播图
 */
public class OneBannerBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    /**
     * Same fields as AdvBean's result except background, plus a double money; jump here is a
     * primitive int defaulting to 0.
     */
    public class ResultBean {

        public int jump;
        public String content;
        public String image;
        public String businessId;
        public String specId;
        public int type;
        public int mark;
        public double money;//金额
    }
}
