/*
 * Holds a code and a list of name and id pairs, returned as stored.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class CityZhanListBean {
    /**
     * code is a boxed Integer, so getCode returns null when unset, and unboxing that throws
     * NullPointerException.
     */
    private Integer code;
    private List<ResultBean> result;

    public Integer getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
