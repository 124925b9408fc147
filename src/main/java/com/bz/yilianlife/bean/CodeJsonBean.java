/*
 * Holds four string values; only payNumber is private and reached through its getter and setter,
 * while the other three are public fields.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:二维码数据
 */
public class CodeJsonBean {

    public String  id;
    private String payNumber;
    public String  tks;
    public String  couponId;

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }
}
