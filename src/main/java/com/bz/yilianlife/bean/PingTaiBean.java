/*
 * Holds a list of id and name pairs in a response with a code. The list is null when the response
 * has no result key.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class PingTaiBean {
    private List<ResultBean> result;
    private int code;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
