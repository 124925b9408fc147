package com.bz.yilianlife.bean;

import java.util.List;

/**
 * Holds a code, a message and a list of entries. Each entry has an image, a title, a name, an
 * address, a mobile, ids, and jump, type and mark numbers.
 */
public class BannerBean {
    /**
     * code is a boxed Integer, so getCode returns null when unset. Comparing it to an int then
     * unboxes it and throws NullPointerException.
     */
    private Integer code;
    /**
     * result is public and also has a getter, so it can be read or replaced directly.
     */
    public List<ResultBean> result;
    private String message;

    public Integer getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * jump is boxed and may be null, while type and mark are primitives that default to 0.
         */
        private Integer jump;
        private String businessId;
        private int type;
        /**
         * specId and content are public with no getters. mark is public and also reachable through
         * getMark.
         */
        public String specId;
        public String content;
        public int mark;
        private String image;
        private String id;
        private String name;
        private String address;
        private String mobile;
        private String title;

        public Integer getJump() {
            return jump;
        }

        public String getBusinessId() {
            return businessId;
        }

        public int getType() {
            return type;
        }

        public int getMark() {
            return mark;
        }

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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
