/*
 * Holds one parsed server response: the shared code, timestamp, success and message fields plus a
 * single result object.
 */
package com.bz.yilianlife.bean;

/**
 * 广告
 */
public class AdvBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;
    /**
     * Non-static inner class, so each instance belongs to an AdvBean; jump is an Integer that can
     * stay null, while type and mark default to 0.
     */
    public class ResultBean {
        public String background;
        public Integer jump;
        public String content;
        public String businessId;
        public int type;
        public String image;
        public String specId;
        public int mark;
    }
}
