/*
 * Read-only model of a response with an Integer code and a list of ShopDetailListBean service
 * entries. It also declares its own Serializable result type with like fields that have setters.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.List;

public class ZiXunYhListBean {
    /**
     * Boxed Integer, so getCode can return null, and unboxing it straight into an int would throw.
     */
    private Integer code;
    /**
     * The list holds ShopDetailListBean.ResultBean.ServiceListBean entries, not the ResultBean
     * declared below.
     */
    private List<ShopDetailListBean.ResultBean.ServiceListBean> result;

    public Integer getCode() {
        return code;
    }

    public List<ShopDetailListBean.ResultBean.ServiceListBean> getResult() {
        return result;
    }

    /**
     * islike and like have setters, so these two values can be changed in place after the entry is
     * built.
     */
    public static class ResultBean implements Serializable {
        private int islike;
        private String id;
        private Integer like;

        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public String getId() {
            return id;
        }

        public Integer getLike() {
            return like;
        }

        public void setLike(Integer like) {
            this.like = like;
        }
    }
}
