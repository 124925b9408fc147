package com.bz.yilianlife.bean;

public class GoodsDetailVideoBean {
    private int type;
    private String url;
    public GoodsDetailVideoBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
