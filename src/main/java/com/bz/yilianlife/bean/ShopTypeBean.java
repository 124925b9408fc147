/*
 * A code plus a list of ResultBean groups, each holding only a subList of SubListBean items with
 * name, id and pid Strings. Reading an item takes getResult(), then getSubList() on a group, and
 * both lists may be null.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShopTypeBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SubListBean> subList;

        public List<SubListBean> getSubList() {
            return subList;
        }

        public static class SubListBean {
            private String name;
            private String id;
            private String pid;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }
        }
    }
}
