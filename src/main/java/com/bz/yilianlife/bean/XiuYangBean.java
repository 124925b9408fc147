/*
 * Public-field holder for one listing: name, distance, address, mark code, image, shopId, open
 * flag and its goods.
 */
package com.bz.yilianlife.bean;

import java.util.ArrayList;

public class XiuYangBean {
    public String name;
    public String distance;
    public String address;
    public int mark;//2-新品、3爆款、4-折扣、5-满减、6-包邮

    public String image;//如果不为空，说明有视频
    public String shopId;
    public boolean isOpen;
    public ArrayList<XiangMuBean> goodsList;
}
