/*
 * Holds a code and one result with a hotActive string and a list of entries, each with an id, a
 * title and an image.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class DayHotBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String hotActive;
        /**
         * The list sits inside the result, so entries are reached as getResult().getList(). Either
         * call may return null.
         */
        private List<ListBean> list;

        public String getHotActive() {
            return hotActive;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
