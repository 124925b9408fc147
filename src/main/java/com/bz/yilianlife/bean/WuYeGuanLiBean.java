/*
 * A code plus a list of ResultBean entries, each with regionId, propertyId, name and a roleList of
 * RoleListBean items carrying id and roleName. Reaching a role goes through getResult(), then
 * getRoleList(), and either may return null.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class WuYeGuanLiBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RoleListBean> roleList;
        private String regionId;
        private String propertyId;
        private String name;

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getName() {
            return name;
        }

        public static class RoleListBean {
            /**
             * id and roleName are read-only Strings, so ids must be compared with equals rather
             * than ==.
             */
            private String id;
            private String roleName;

            public String getId() {
                return id;
            }

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
