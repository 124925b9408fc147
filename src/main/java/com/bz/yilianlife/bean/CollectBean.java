/*
 * Response envelope whose result holds an int number alongside a list of CollectBeans items.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

/**
 * @Title:搜索|收藏
 */
public class CollectBean {

    public int code;
    public long timestamp;
    public boolean success;
    public String message;
    public ResultBean result;

    public class ResultBean {

        public int number;
        public ArrayList<CollectBeans> list;
    }

}
