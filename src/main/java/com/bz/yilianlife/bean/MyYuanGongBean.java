/*
 * Holds a list of records in a response with a code; each record has an id, a name, a mobile and
 * an int status.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MyYuanGongBean {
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
        private int status;
        private String name;
        private String mobile;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * This is the only setter in the record, so a caller can update one entry's status in
         * place without reloading the list.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
