/*
 * Response envelope whose result is a list of search entries, each mixing prices, stock, distance
 * and flag fields.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class JingSearchBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ArrayList<ResultBean> result;

    public class ResultBean {

        public String id;
        public String name;
        public String introduce;
        public String address;
        public String image;
        /**
         * returnPoints, stock, salesNumber and distance are strings here, so callers must parse
         * them before doing arithmetic.
         */
        public String returnPoints;
        public String endTime;
        public String stock;
        public int flag;
        public int mark;
        public String salesNumber;
        public String coupon;
        public int collect;
        public String distance;
        /**
         * price, memberPrice and oldPric are doubles, while handPrice stays a string.
         */
        public double price;
        public double memberPrice;
        public double oldPric;
        public String content;
        public String handPrice;
    }

}
