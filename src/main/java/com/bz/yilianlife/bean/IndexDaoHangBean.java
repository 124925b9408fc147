/*
 * Holder of a code and a list of entries. Only the entry type is Serializable, so entries can be
 * passed on individually but the wrapper cannot.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class IndexDaoHangBean {
    private List<ResultBean> result;
    private int code;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public static class ResultBean implements Serializable {
        /**
         * name is public with no getter, while categoryId is public and also has one. mark is a
         * boxed Integer and may be null.
         */
        public String name;
        public String categoryId;
        private String id;
        private Integer mark;
        private String iconAddress;
        private String navigationName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getId() {
            return id;
        }

        public Integer getMark() {
            return mark;
        }

        public String getIconAddress() {
            return iconAddress;
        }

        public String getNavigationName() {
            return navigationName;
        }
    }
}
