/*
 * Models a list response whose entries each tie an owner, a region and a room together. Each entry
 * also carries a region name, an address, an unread notice count, an auth status and a list of
 * devices. Devices carry a key, name and status from the response. They also have public mutable
 * fields isSelect and state that callers can write directly. Lists read null, not empty, when
 * their keys are absent.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MyHouseListBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String ownerId;
        private String regionId;
        private String roomId;
        /**
         * flag is an int here, while the matching field in MyPhoneMsgBean's user entries is a
         * String.
         */
        private int flag;
        private List<DeviceListBean> deviceList;
        private String regionName;
        private String address;
        private int noticeNotReadNumber;
        private String authStatus;
        /**
         * reason is public and has no getter, so it is read and written as a field.
         */
        public String reason;

        public String getOwnerId() {
            return ownerId;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getFlag() {
            return flag;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getAddress() {
            return address;
        }

        public int getNoticeNotReadNumber() {
            return noticeNotReadNumber;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public static class DeviceListBean {
            private String device_key;
            public String name;
            private String status;
            /**
             * isSelect defaults to false and state to null until a caller sets them.
             */
            public boolean isSelect;
            public String state;

            public String getDevice_key() {
                return device_key;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
