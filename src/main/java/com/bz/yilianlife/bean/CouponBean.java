/*
 * One coupon entry with two strings and a double discount; FuLiBean uses it as its list element.
 */
package com.bz.yilianlife.bean;

/**
 * 优惠劵
 */
public class CouponBean {
    public String time;
    public String item;
    public double discount;
}
