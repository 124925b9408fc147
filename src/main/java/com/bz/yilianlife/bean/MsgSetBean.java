/*
 * Wraps one settings record, identified by id, with four int values, in a response with a code and
 * message.
 */
package com.bz.yilianlife.bean;

public class MsgSetBean {
    private int code;
    private ResultBean result;
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String id;
        /**
         * Each int reads 0 when absent, so a missing value cannot be told apart from an explicit
         * 0.
         */
        private int region;
        private int discount;
        private int platform;
        private int total;

        public String getId() {
            return id;
        }

        public int getRegion() {
            return region;
        }

        public int getDiscount() {
            return discount;
        }

        public int getPlatform() {
            return platform;
        }

        public int getTotal() {
            return total;
        }
    }
}
