/*
 * Flat record for one listed item, mixing string ids and text with int counters and a double
 * distance.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:搜索|收藏
 */
public class CollectBeans {

    public String id;
    public String shopId;
    public String name;
    public String brief;
    public String image;
    public String goodsId;
    public int sales;
    public int type;
    public double distance;
    public String address;
    public int seckill;
    public int overlord;
    public String title;
    public int pointsProducts;
    public int status;
    public int mark;
    /**
     * Starts false and changes only when a caller sets it.
     */
    public boolean isSelect;//是否选中
}
