/*
 * Wraps a single record under data, with a code and msg. The record holds a head image, a user
 * name, a creation time, a project name, a customer, a phone and content. It also holds an int
 * is_user value.
 */
package com.bz.yilianlife.bean;

public class NoteDetailBean {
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
        private String head_files;
        private String user_name;
        /**
         * create_time is a String returned exactly as received, with no date parsing.
         */
        private String create_time;
        private String project_name;
        private String customer;
        private String phone;
        private String content;
        /**
         * is_user is an int, not a boolean, and reads 0 when the key is absent.
         */
        private int is_user;

        public String getHead_files() {
            return head_files;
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

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public int getIs_user() {
            return is_user;
        }
    }
}
