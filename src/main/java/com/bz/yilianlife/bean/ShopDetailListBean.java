/*
 * Response for one store page: a code, then one ResultBean with text fields and three lists for
 * goods, services and images. GoodsListBean and ServiceListBean are static nested types, so each
 * can exist without an enclosing ResultBean, and only ServiceListBean is Serializable. Most fields
 * are private behind getters, while a few are public and used by direct field access.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetailListBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String image;
        private String name;
        private String content;
        private String address;
        private String businessHours;
        /**
         * isCollect is public with no getter, so callers read and write it directly; as an int it
         * is 0 when absent.
         */
        public int isCollect;
        /**
         * Each of the three lists is null, not empty, when not filled, so iteration needs a null
         * check first.
         */
        private List<GoodsListBean> goodsList;
        private List<ServiceListBean> serviceList;
        private List<String> imageList;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public static class GoodsListBean {
            /**
             * mark and specId are public and have no getters, so they are read or set directly on
             * the object. mark defaults to 0 and specId to null.
             */
            public int mark;
            private String id;
            private String name;
            public String specId;
            private String content;
            private String image;
            /**
             * sales is a String, so numeric sorting needs parsing first; plain string order puts
             * "10" before "9".
             */
            private String sales;
            /**
             * isCoupon and isPoints are ints, not booleans, so callers compare them against
             * numbers, and an absent value reads as 0.
             */
            private int isCoupon;
            private int isPoints;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getSales() {
                return sales;
            }

            public int getIsCoupon() {
                return isCoupon;
            }

            public int getIsPoints() {
                return isPoints;
            }
        }

        /**
         * As a static nested class it carries no hidden reference to ResultBean, and every field
         * is a primitive, String or boxed number, all of which serialize. No serialVersionUID is
         * declared, so the JVM derives one from the class shape, and adding or removing a field
         * changes it.
         */
        public static class ServiceListBean implements Serializable {
            private String title;
            private String pic;
            private String shopName;
            private String ctreateTime;
            private int type;
            private int time;
            /**
             * number and islike are Integers and can be null; unboxing, e.g. int n = getNumber(),
             * then throws NullPointerException.
             */
            private Integer number;
            private String content;
            private String read;
            /**
             * islike and like are the only fields with setters, so they can be updated in place
             * while the rest stay as received.
             */
            private Integer islike;
            private int like;
            /**
             * reward and shopId are public with no getters and are used by direct field access.
             */
            public String reward;
            private String id;
            private String image;
            public String shopId;
            private String val;
            private int records;
            private double distance;
            private int way;
            private String total;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCtreateTime() {
                return ctreateTime;
            }

            public int getType() {
                return type;
            }

            public int getTime() {
                return time;
            }

            public Integer getNumber() {
                return number;
            }

            public String getContent() {
                return content;
            }

            public String getRead() {
                return read;
            }

            public Integer getIslike() {
                return islike;
            }

            public void setIslike(Integer islike) {
                this.islike = islike;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getVal() {
                return val;
            }

            public int getRecords() {
                return records;
            }

            public double getDistance() {
                return distance;
            }

            public int getWay() {
                return way;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
