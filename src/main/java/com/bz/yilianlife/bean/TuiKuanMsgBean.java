/*
 * A code plus one ResultBean of four Strings covering price, discounts and points, each read
 * through a getter and null when absent.
 */
package com.bz.yilianlife.bean;

public class TuiKuanMsgBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All four values are Strings, so computing a total means parsing each, and a null one
         * fails on parse.
         */
        private String price;
        private String otherDiscount;
        private String memberDiscount;
        private String memberPoints;

        public String getPrice() {
            return price;
        }

        public String getOtherDiscount() {
            return otherDiscount;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public String getMemberPoints() {
            return memberPoints;
        }
    }
}
