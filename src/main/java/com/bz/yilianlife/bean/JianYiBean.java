/*
 * Response envelope whose result is a list of entries, each with content, status, the poster's
 * nickName and avatar, and an image.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

/**
 * @Title:建议
 */
public class JianYiBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ArrayList<ResultBean> result;

    public class ResultBean {

        public String id;
        public String content;
        public int status;
        public String mobile;
        /**
         * createTime is a long here, while the other beans in this package hold createTime as a
         * String.
         */
        public long createTime;
        public String image;
        public String nickName;
        public String avatar;
    }
}
