/*
 * Read-only model of a response with a numeric code and a list of results. Each result holds an
 * id, an int flag, a name, a mobile number and an address.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class YeZhuListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * Primitive int, so it reads 0 when never set rather than null.
         */
        private int flag;
        private String name;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public int getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
