package com.bz.yilianlife.bean;

/**
 * Item fields; per the existing notes, flag 1 is ordinary and 2 is advanced membership, and
 * collect 1 means collected, 2 not.
 */
public class XiangMuBean {
    public String name;
    public String salesNumber;
    public String labelName;//新品爆款等
    public String coupon;//卖家工具--优惠券
    public String handPrice;//四个汉字价格扣减

    public int flag;//会员属性 1-普通，2高级
    public String distance;//2.3km
    public int collect;//是否收藏 1 是 2否
    public String color;//001,红色002，蓝色003
    public String content;//商品描述
    public String endTime;//预售商品结束时间
    /**
     * Presale tag: 1 is ordinary presale, 2 is the other presale kind noted beside it.
     */
    public int mark;//预售标签，1-普通预售，2-支持无效退款
    public double memberPrice;
    public int returnPoints;
    public double oldPrice;
    public double price;
    public String id;
    public String image;
}
