package com.bz.yilianlife.bean;

/**
 * Only a namespace for DataBean, a read-only holder of three Strings whose getters keep the
 * underscored field names (getUser_id, getHead_img).
 */
public class ShenPiChaoSongBean {

    public static class DataBean {
        private String user_id;
        private String head_img;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getName() {
            return name;
        }
    }
}
