/*
 * Holds a parsed response with a code, a message and a list of entries, each with a title,
 * content, image, creation data, several ids and int markers. Values are filled reflectively,
 * because setReadStatus is the only setter; a list that was never set stays null.
 */
package com.bz.yilianlife.jingang.bean;

import java.util.List;

public class NoticeListData {
    private int code;
    private List<ResultBean> result;
    private String message;

    public int getCode() {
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
         * readStatus is the only field with a setter, so a caller can change an entry's read state
         * in place after parsing without touching the other fields.
         */
        private int readStatus;
        /**
         * jump, type, businessId, couponId, flag and mark are public with no getters, so callers
         * read them directly.
         */
        public int jump;
        public int type;
        public String businessId;
        private String title;
        private String createTime;
        private String content;
        private String image;
        private String createBy;
        /**
         * readNumber is kept as text, not as a number.
         */
        private String readNumber;
        private String ownerId;
        private String noticeId;
        public String couponId;
        private String regionId;
        public int flag;
        private String id;
        public int mark;

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getReadNumber() {
            return readNumber;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getId() {
            return id;
        }
    }
}
