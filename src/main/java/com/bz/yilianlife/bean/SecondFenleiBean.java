/*
 * A code plus a list of ResultBean entries, each carrying id, name and image strings. getResult
 * returns null, not an empty list, when the list was never filled.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class SecondFenleiBean {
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
        private String image;

        public String getId() {
            return id;
        }

        /**
         * Only id and name have setters, so an entry can be relabelled in place while image stays
         * as it was filled.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }
    }
}
