/*
 * Response envelope whose result is a list of entries, each with name, begin and end times, id,
 * status and discount.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class YHQBean {
    public String message;
    public long timestamp;
    public boolean success;

    public int code;
    public ArrayList<ResultBean> result;

    public class ResultBean{
        public String name;
        public String beginTime;
        public String endTime;
        public String id;
        public int status;
        public double discount;
    }
}
