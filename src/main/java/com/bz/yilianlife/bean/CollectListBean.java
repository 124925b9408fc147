/*
 * Holds a code and one result that wraps the entry list, so entries are reached as
 * getResult().getList(). Either step may return null, so both need a check.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class CollectListBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * ischecked starts false and is the only field with a setter, so it is the one value
             * callers change on a loaded entry.
             */
            private boolean ischecked;
            private String id;
            /**
             * status, pointsProducts, seckill and specId are public with no getters and are read
             * directly. The private strings go through getters.
             */
            public int status;
            public int pointsProducts;
            private String goodsId;
            private String title;
            public int seckill;
            public String specId;
            private String image;
            private String brief;
            /**
             * sales and distance are kept as text, so any sorting or arithmetic on them needs
             * parsing first.
             */
            private String sales;
            private String distance;

            public boolean isIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getBrief() {
                return brief;
            }

            public String getSales() {
                return sales;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
