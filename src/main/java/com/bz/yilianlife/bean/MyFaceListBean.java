/*
 * Holds a list of records in a response with a code; each record has an id, a pushStatus, a remark
 * and a URL.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MyFaceListBean {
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
         * pushStatus has no named constants here and reads 0 when absent.
         */
        private int pushStatus;
        private String remark;
        private String url;

        public String getId() {
            return id;
        }

        public int getPushStatus() {
            return pushStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }
    }
}
