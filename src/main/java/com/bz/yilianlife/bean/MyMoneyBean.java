/*
 * Response envelope whose result keeps points, cardMoney, cardPoints and money all as strings, so
 * callers parse them before arithmetic.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:我的资产
 */
public class MyMoneyBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String points;
        public String cardMoney;
        public String cardPoints;
        public String money;

    }
}
