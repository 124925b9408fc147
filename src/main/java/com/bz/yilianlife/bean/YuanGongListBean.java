/*
 * Read-only model of a response with a numeric code and a list of results. Each result holds a
 * region id, an id, an int auth status, a mobile number and a name.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class YuanGongListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String regionId;
        private String id;
        /**
         * Primitive int, so a missing value reads as 0, the same as a real status of 0.
         */
        private int authStatus;
        private String mobile;
        private String name;

        public String getRegionId() {
            return regionId;
        }

        public String getId() {
            return id;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
