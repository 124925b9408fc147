/*
 * UserListBean and DataBean have no fields and only nest the data types. ListBeanXX groups a name,
 * an ischecked flag and a list of ListBeanX, and each ListBeanX holds only a name. ListBean,
 * nested inside ListBeanX, carries head_img, name and ischecked, but ListBeanX has no field of its
 * type.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class UserListBean {

    public static class DataBean {

        public static class ListBeanXX {
            private boolean ischecked;
            private String name;
            private List<ListBeanX> list;

            public boolean isIschecked() {
                return ischecked;
            }

            public String getName() {
                return name;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String name;

                public String getName() {
                    return name;
                }

                public static class ListBean {
                    private String head_img;
                    private String name;
                    private boolean ischecked;

                    public String getHead_img() {
                        return head_img;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * This boolean getter uses the get prefix while ListBeanXX uses isIschecked,
                     * so the accessor name differs between the two levels.
                     */
                    public boolean getIschecked() {
                        return ischecked;
                    }
                }
            }
        }
    }
}
