/*
 * Wraps a list under data, with a code and msg. Each entry holds a journal_id, a user name, a
 * creation time, a project, a customer and an int type. It also nests a user whose only field is a
 * head image. A row reaches that image through getUser().getHead_img(), which throws
 * NullPointerException when user is absent.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class NoteListBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String journal_id;
            private UserBean user;
            private String user_name;
            private String create_time;
            private String project_name;
            private String customer;
            /**
             * type reads 0 when absent, the same as an explicit 0.
             */
            private int type;

            public String getJournal_id() {
                return journal_id;
            }

            public UserBean getUser() {
                return user;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getCustomer() {
                return customer;
            }

            public int getType() {
                return type;
            }

            public static class UserBean {
                private String head_img;

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}
