/*
 * Read-only three-level tree: a wrapper holds one object whose list has named entries, each with
 * its own list of named children. There are no setters, so the tree is filled by reflection and
 * read by walking getData, then getCate, then getSon.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class FenLeiBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CateBean> cate;

        public List<CateBean> getCate() {
            return cate;
        }

        public static class CateBean {
            private List<SonBean> son;
            private String name;

            public List<SonBean> getSon() {
                return son;
            }

            public String getName() {
                return name;
            }

            public static class SonBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
