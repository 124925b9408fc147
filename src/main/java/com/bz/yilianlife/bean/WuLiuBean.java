/*
 * Holds a parsed response envelope in public fields: message, timestamp, success flag and code.
 * Its result carries a status, image, code, mobile and name, plus a list of timed entries.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class WuLiuBean {
    public String message;
    public long timestamp;
    public boolean success;

    public int code;
    public ResultBean result;

    public class ResultBean{

        public int status;
        public String image;

        public String code;
        public String mobile;
        public String name;

        /**
         * Each InfoBean entry pairs context text with time, ftime, status and area code and name.
         */
        public ArrayList<InfoBean> data;
    }

    public class InfoBean{
        public String context;
        public String time;
        public String status;
        public String ftime;
        public String areaCode;
        public String areaName;
    }
}
