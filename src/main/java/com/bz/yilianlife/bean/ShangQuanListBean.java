/*
 * A code plus a list of entries, each made of six read-only Strings read through getters.
 * getResult is null rather than empty when nothing was filled, and any single String is null when
 * absent.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShangQuanListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String id;
        private String image;
        private String address;
        /**
         * mobile is kept as a String, so leading zeros and a plus sign survive exactly as
         * received.
         */
        private String mobile;
        private String title;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTitle() {
            return title;
        }
    }
}
