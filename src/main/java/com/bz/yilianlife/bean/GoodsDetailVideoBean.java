/*
 * Immutable pair of an int kind and a URL, set once through the constructor and then only read.
 */
package com.bz.yilianlife.bean;

import java.io.Serializable;

public class GoodsDetailVideoBean implements Serializable {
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
