/*
 * Response envelope whose result carries two text strings, pricesIntr and pointIntr.
 */
package com.bz.yilianlife.bean;

public class VipInfoBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String pricesIntr;
        public String pointIntr;
    }
}
