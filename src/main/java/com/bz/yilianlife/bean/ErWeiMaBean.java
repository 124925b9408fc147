/*
 * Response envelope whose result gives an id, a couponId, a url and a createTime, all as strings.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:二维码接口
 */
public class ErWeiMaBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String id;
        public String couponId;
        public String url;
        public String createTime;
    }
}
