/*
 * Read-only holder of a code and a list of records, each an int type with a reward and a date kept
 * as text. None of these types is Serializable.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class JiangDetailBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int type;
        private String reward;
        private String date;

        public int getType() {
            return type;
        }

        public String getReward() {
            return reward;
        }

        public String getDate() {
            return date;
        }
    }
}
