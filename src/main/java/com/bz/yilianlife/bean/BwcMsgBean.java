/*
 * Holds a code and a list of entries, each with a location, a title, an image, a businessId, and
 * jump, type and mark numbers.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class BwcMsgBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String location;
        private int jump;
        /**
         * type, specId, content and mark are public with no getters, so they are read as fields.
         * jump is private and is reached through getJump.
         */
        public int type;
        private String businessId;
        public String specId;
        public String content;
        public int mark;
        private String image;
        private String title;

        public String getLocation() {
            return location;
        }

        public int getJump() {
            return jump;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
