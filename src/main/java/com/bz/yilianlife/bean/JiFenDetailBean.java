/*
 * Read-only holder of a code and a list of records, each with a remark, a creation time, an int
 * type and separate incoming and outgoing amounts.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class JiFenDetailBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String remark;
        private String createTime;
        private int type;
        /**
         * Both amounts are strings, so summing them needs parsing first, and an unassigned one is
         * null.
         */
        private String pointsIn;
        private String pointsOut;

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getPointsIn() {
            return pointsIn;
        }

        public String getPointsOut() {
            return pointsOut;
        }
    }
}
