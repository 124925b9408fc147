/*
 * Response envelope for a configuration result: identifiers, audit strings, several license
 * strings and a separate Android version pair.
 */
package com.bz.yilianlife.bean;

public class ConfigBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public String id;
        public int isStatus;
        /**
         * version and androidversion are separate strings; androidstatus sits beside
         * androidversion as an int and defaults to 0 when the server omits it.
         */
        public String version;
        public String logo;
        public String updateTime;
        public String createBy;
        public String createTime;
        public String updateBy;
        public int status;
        public String reportInformation;
        public String businessLicense;
        public String informationLicense;
        public String ediLicense;
        public String androidversion;//安卓版本
        public int androidstatus;
    }


}
