/*
 * Response envelope whose result describes one order's details, with payWay and status as ints,
 * all prices as strings and coupon as a list of strings.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class TuiKuanInfoBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        /**
         * retCode and auditTime are strings and stay null when the server leaves them out.
         */
        public String retCode;
        public String auditTime;
        public int payWay;
        public String shoppingNumber;
        public String name;
        public String specName;
        public String specPrice;
        public String price;
        public String createTime;
        public String tripartitePrice;
        public String totalPrice;
        public String image;
        public int status;
        public ArrayList<String> coupon;
    }
}
