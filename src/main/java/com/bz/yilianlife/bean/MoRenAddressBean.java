/*
 * Wraps one address record in a response with a code and message. The record splits the location
 * into province, city, area and street names plus a detail address. It also carries a contact name
 * and mobile number. Nothing changes after deserialization, and a missing result leaves
 * getResult() null.
 */
package com.bz.yilianlife.bean;

public class MoRenAddressBean {
    private int code;
    private ResultBean result;
    private String message;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Any String field here reads null when its key is absent, so callers joining the parts must
     * handle null.
     */
    public static class ResultBean {
        private String id;
        private String name;
        private String mobile;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String streetName;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getAddress() {
            return address;
        }
    }
}
