/*
 * Holds a list of date and type pairs in a response with a code. The code is a boxed Integer that
 * is null when absent and throws on unboxing to int.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class QianDaoRiLiBean {
    private Integer code;
    private List<ResultBean> result;

    public Integer getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        private String type;

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }
    }
}
