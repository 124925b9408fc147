/*
 * Wraps a profile record under data, with a code and msg. The record has an account, a name, a
 * head image, a sex and an int auth value.
 */
package com.bz.yilianlife.bean;

public class MyMsgBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String account;
        private String name;
        private String head_img;
        /**
         * sex is a String, so any value the response sends is kept as is. auth reads 0 when
         * absent.
         */
        private String sex;
        private int auth;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getSex() {
            return sex;
        }

        public int getAuth() {
            return auth;
        }
    }
}
