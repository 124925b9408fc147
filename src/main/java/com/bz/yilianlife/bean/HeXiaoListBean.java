/*
 * Wrapper for a code and a list of person records. Each record's status is the one value with a
 * setter, so it can be changed in place after loading.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class HeXiaoListBean {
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
        private String name;
        private int status;
        private String avatar;
        private String tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Edits the stored record itself, so every holder of the same ResultBean sees the new
         * status.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTel() {
            return tel;
        }
    }
}
