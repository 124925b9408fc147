/*
 * Neither ShenPiListBean nor its DataBean holds any field. The only data type is
 * DataBean.ListBean, whose two Strings and three ints are read through getters.
 */
package com.bz.yilianlife.bean;

public class ShenPiListBean {

    public static class DataBean {

        public static class ListBean {
            private String title;
            /**
             * approval_type and type are separate ints, both 0 when unfilled, so a received 0
             * cannot be told apart from an absent value.
             */
            private int approval_type;
            private int type;
            private String create_time;
            private int status;

            public String getTitle() {
                return title;
            }

            public int getApproval_type() {
                return approval_type;
            }

            public int getType() {
                return type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
