/*
 * Holds a code and a list of dated entries, each with a date string and two prices.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class DatePriceBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        /**
         * Both prices are primitive doubles, so an absent price reads 0.0 and cannot be told apart
         * from a real zero.
         */
        private double memberPrice;
        private double price;

        public String getDate() {
            return date;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
