/*
 * A code plus a list of ResultBean entries, each a set of Strings and one int readStatus, all read
 * through getters and left at defaults when absent.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class WuYeMsgBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        /**
         * sendTime is kept as text, so ordering by time depends on its format; plain string order
         * matches time order only when every value shares a fixed-width layout.
         */
        private String sendTime;
        private String content;
        private String image;
        private String createBy;
        /**
         * readNumber is a String, so numeric use needs parsing, while readStatus is an int that
         * reads 0 when absent.
         */
        private String readNumber;
        private String noticeId;
        private int readStatus;

        public String getTitle() {
            return title;
        }

        public String getSendTime() {
            return sendTime;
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

        public String getNoticeId() {
            return noticeId;
        }

        public int getReadStatus() {
            return readStatus;
        }
    }
}
