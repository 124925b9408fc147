/*
 * Holds a code and a list of named groups, each with its own mapList of goods entries. Callers
 * walk two levels: getResult, then getMapList on each group, and either list may be null.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class AllHotGoodsBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<MapListBean> mapList;
        private String name;

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public String getName() {
            return name;
        }

        public static class MapListBean {
            /**
             * id is public and also has getId. specId, salesNumber and handPrice have no getter
             * and are read as public fields.
             */
            public String id;
            private String name;
            private int mark;
            public String specId;
            private String image;
            public String salesNumber;
            /**
             * price is a primitive double, so a missing value reads 0.0, not null, while handPrice
             * is kept as text.
             */
            private double price;
            public String handPrice;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getMark() {
                return mark;
            }

            public String getImage() {
                return image;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
