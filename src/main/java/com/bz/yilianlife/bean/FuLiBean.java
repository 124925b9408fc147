/*
 * Response envelope whose result has a double money, an int points total and a list of CouponBean
 * entries.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

/**
 * @Title:现金券
 */
public class FuLiBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public double money;
        public int points;
        public ArrayList<CouponBean> coupon;
    }
}
