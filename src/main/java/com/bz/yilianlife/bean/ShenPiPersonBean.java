/*
 * The outer class only scopes DataBean, which pairs a title with a list of PersonBean entries
 * holding user_id, head_img, name and an is_approval int. Reaching an entry goes through
 * getList(), which is null until the list is filled.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class ShenPiPersonBean {

    public static class DataBean {
        private String title;
        private List<PersonBean> list;

        public String getTitle() {
            return title;
        }

        public List<PersonBean> getList() {
            return list;
        }

        public static class PersonBean {
            private String user_id;
            private String head_img;
            private String name;
            /**
             * As an int, is_approval reads 0 both when received as 0 and when absent.
             */
            private int is_approval;

            public String getUser_id() {
                return user_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getName() {
                return name;
            }

            public int getIs_approval() {
                return is_approval;
            }
        }
    }
}
