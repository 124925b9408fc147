/*
 * Holds a list of records in a response with a code. Each record has an amount, a type, a time, an
 * int status and a reason.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MyTiXianBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * money is a String, so it must be parsed before any arithmetic.
         */
        private String money;
        private String type;
        /**
         * time is a long kept without conversion to a date; it reads 0 when absent.
         */
        private long time;
        private int status;
        private String reason;

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public long getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
