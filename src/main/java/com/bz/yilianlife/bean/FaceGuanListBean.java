/*
 * Read-only holder for a numeric code and a list of records, each with five text fields. There are
 * no setters, so the private fields can only be filled by reflection, as a JSON mapper does.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class FaceGuanListBean {
    private int code;
    /**
     * Reference fields start as null, so callers must check this list before iterating it.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String url;
        private String name;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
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
