/*
 * One goods record with id, name, image, three prices, a distance and label texts, filled
 * reflectively because it has no setters.
 */
package com.bz.yilianlife.jingang.bean;

public class RecommendGoodsData {
    private int mark;
    private String id;
    private String name;
    /**
     * specId, coupon and handPrice are public with no getters.
     */
    public String specId;
    private String image;
    private double memberPrice;
    private double price;
    /**
     * distance is text here, while the list records in BwcData keep it as a double.
     */
    private String distance;
    private double oldPrice;
    public String coupon;
    public String handPrice;
    private String labelName;
    private String label;

    public int getMark() {
        return mark;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getDistance() {
        return distance;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabel() {
        return label;
    }
}
