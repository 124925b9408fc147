/*
 * Models a response whose result holds two lists. Property entries have a name, a region id, a
 * property id, role ids and a public number. User entries have an owner, a room, a region, a flag,
 * an unread count and devices. Nested device records add a public isSelect flag that callers may
 * change. Missing lists come back null rather than empty.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MyPhoneMsgBean {
    private String message;
    private int code;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PropertyBean> property;
        private List<UserBean> user;

        public List<PropertyBean> getProperty() {
            return property;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class PropertyBean {
            private String name;
            private String regionId;
            private String propertyId;
            private List<RoleListBean> roleList;
            /**
             * number is public with no getter, so callers read and write it directly; it defaults
             * to 0.
             */
            public int number;

            public String getName() {
                return name;
            }

            public String getRegionId() {
                return regionId;
            }

            public String getPropertyId() {
                return propertyId;
            }

            public List<RoleListBean> getRoleList() {
                return roleList;
            }

            public static class RoleListBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }

        public static class UserBean {
            private List<DeviceListBean> deviceList;
            private String ownerId;
            /**
             * flag is a String here, while the similar field in MyHouseListBean is an int.
             */
            private String flag;
            private String roomId;
            /**
             * regionId is public and also has a getter, so a caller can change it after parsing
             * and later reads through the getter will see the change.
             */
            public String regionId;
            private int noticeNotReadNumber;
            private String regionName;

            public List<DeviceListBean> getDeviceList() {
                return deviceList;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getFlag() {
                return flag;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRegionId() {
                return regionId;
            }

            public int getNoticeNotReadNumber() {
                return noticeNotReadNumber;
            }

            public String getRegionName() {
                return regionName;
            }

            public static class DeviceListBean {
                /**
                 * isSelect has no getter, defaults to false and can be toggled directly by
                 * callers.
                 */
                public boolean isSelect;
                private String device_key;
                public String name;

                public String getDevice_key() {
                    return device_key;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
