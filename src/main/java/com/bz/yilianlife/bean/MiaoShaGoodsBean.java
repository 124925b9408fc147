/*
 * Models a list response made of a code, a message and result entries. Each entry holds a start
 * time, an end time, a local date and a list of goods items. Each goods item has an id, title,
 * image and price. The private fields have no setters, so they can only be filled by
 * reflection-based deserialization. Only the two flags in each entry can be changed afterwards.
 */
package com.bz.yilianlife.bean;

import java.util.List;

public class MiaoShaGoodsBean {
    private int code;
    private List<ResultBean> result;
    private String message;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String startTime;
        private String localDate;
        private String endTime;
        private List<SeckillListBean> seckillList;
        /**
         * Both flags have setters and no getters, so callers can change them after parsing. They
         * read false when absent from the response.
         */
        private boolean isstart;
        private boolean check;

        public String getStartTime() {
            return startTime;
        }

        public String getLocalDate() {
            return localDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<SeckillListBean> getSeckillList() {
            return seckillList;
        }

        public void setIsstart(boolean isstart) {
            this.isstart = isstart;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class SeckillListBean {
            private String id;
            private String title;
            /**
             * specId and goodsName are public and have no getters, so callers read them directly
             * as fields.
             */
            public String specId;
            private String img;
            public String goodsName;
            /**
             * price is a boxed Double, so getPrice returns null when absent. Unboxing that null
             * into a double throws NullPointerException.
             */
            private Double price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public Double getPrice() {
                return price;
            }
        }
    }
}
