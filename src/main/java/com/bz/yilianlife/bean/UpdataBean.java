/*
 * Response envelope whose result describes one release: versionName as a string, versionNumber as
 * an int, a url, content text and an int forcedUpdate.
 */
package com.bz.yilianlife.bean;

public class UpdataBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String id;
        public String url;
        public String versionName;
        public int versionNumber;
        public String versionContent;
        public int forcedUpdate;
        public int status;
        public int flag;
        public String createBy;
        public String updateBy;
        public String createTime;
    }
}
