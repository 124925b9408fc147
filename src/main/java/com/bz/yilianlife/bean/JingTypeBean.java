/*
 * Serializable envelope, so the whole list of type entries can be put into an Intent or Bundle
 * extra.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JingTypeBean implements Serializable {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ArrayList<ResultBean> result;

    /**
     * Static and Serializable, so entries can be built and serialized without an enclosing
     * JingTypeBean; isSelect starts false.
     */
    public static class ResultBean implements Serializable {

        public String id;
        public String name;
        public String image;
        public int isFree;
        public boolean isSelect;//是否选中
    }
}
