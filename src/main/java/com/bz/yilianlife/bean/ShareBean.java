/*
 * Response envelope whose result describes one share entry: image, background and its colour, url,
 * title, content, an activeId and an int status.
 */
package com.bz.yilianlife.bean;

public class ShareBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String id;
        public String image;
        public String backGround;
        public String url;
        public String backGroundColor;
        public String content;
        public String title;
        public String activeId;
        public int status;
    }
}
