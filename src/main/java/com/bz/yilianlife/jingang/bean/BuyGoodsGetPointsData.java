/*
 * Holds one goods entry with name, id, image, stock, prices and points amounts. The public fields
 * specId, coupon, handPrice and returnPoints have no getters and are read directly, while the
 * private fields can only be read through their getters.
 */
package com.bz.yilianlife.jingang.bean;

public class BuyGoodsGetPointsData {
    private String name;
    private String id;
    public String specId;
    private String image;
    private String stock;
    private double oldPrice;
    public String coupon;
    public String handPrice;
    private double price;
    public int returnPoints;
    private double points;
    private double money;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getStock() {
        return stock;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getPoints() {
        return points;
    }

    public double getMoney() {
        return money;
    }
}
