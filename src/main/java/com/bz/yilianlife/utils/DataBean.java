package com.bz.yilianlife.utils;

/**
 * One goods row of the hot-search grid (SearchGoodsActivity builds it, SearchMsgAdapter shows it).
 */
public class DataBean {
    /** Goods name. */
    public String name;
    /** Name of the category the goods is listed under. */
    public String eng_name;
    /** Picture URL. */
    public String header;
    /** Sales count as text. */
    public String salesNumber;
    /** Price. */
    public double price;
    /** Price after coupon, as text; empty when there is none. */
    public String handPrice;

    public DataBean() {
    }

    public DataBean(String name, String eng_name, String header) {
        this.name = name;
        this.eng_name = eng_name;
        this.header = header;
    }
}
