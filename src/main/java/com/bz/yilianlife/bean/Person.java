/*
 * Contact entry that computes a pinyin spelling of its name once, at construction, and derives a
 * header from the first pinyin character.
 */
package com.bz.yilianlife.bean;

import com.bz.yilianlife.utils.PinYinUtils;

/**
 * @Title:好友拼音
 */
public class Person {
    private String name;
    private String pinyin;
    private String headerWord;
    private String actor_id;
    public String config;

    /**
     * Starts false and changes only through setIstrue.
     */
    private boolean istrue = false;

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }

    public Person(String name, String actor_id, String config) {
        this.name = name;
        this.actor_id = actor_id;
        this.config = config;
        this.pinyin = PinYinUtils.getPinYinAllChar(name, 1);
        // Uppercases the first pinyin character and keeps it only if PinYinUtils.abc contains it,
        // else uses "#"; a pinyin starting with "w" gives "W" when abc holds that letter. An empty
        // pinyin makes substring throw StringIndexOutOfBoundsException.
        this.headerWord = PinYinUtils.abc.contains(pinyin.substring(0, 1).toUpperCase()) ? pinyin.substring(0, 1).toUpperCase() : "#";
    }
    public Person(String name, String actor_id,String img, String config) {
        this.name = name;
        this.actor_id = actor_id;
        this.config = config;
        this.pinyin = PinYinUtils.getPinYinAllChar(name, 1);
        // Unlike the other constructor, headerWord here is the raw first pinyin character, neither
        // uppercased nor replaced with "#".
        headerWord = pinyin.substring(0, 1);
        this.img=img;
    }


    public String getPinyin() {
        return pinyin;
    }

    public String getName() {
        return name;
    }

    /**
     * Does not recompute pinyin or headerWord, so they keep describing the name given to the
     * constructor.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderWord() {
        return headerWord;
    }

    public String getActor_id() {
        return actor_id;
    }

    public void setActor_id(String actor_id) {
        this.actor_id = actor_id;
    }
}
