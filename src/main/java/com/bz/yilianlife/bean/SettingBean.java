/*
 * Response envelope whose result gives an image, a mobile, an id and content, all strings.
 */
package com.bz.yilianlife.bean;

public class SettingBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String image;
        public String mobile;
        public String id;
        public String content;
    }
}
