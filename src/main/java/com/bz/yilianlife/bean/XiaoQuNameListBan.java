/*
 * Read-only model of a response with a numeric code and a list of results, each holding a name, an
 * id and a config string.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class XiaoQuNameListBan {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String id;
        /**
         * Public with no getter, unlike its private neighbours, so callers read it directly.
         */
        public String config;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
