/*
 * Pairs a name with an isSelect flag that starts false.
 */
package com.bz.yilianlife.bean;

/**
 * @Title:选择
 */
public class ChooseBean {
    public String name;
    public boolean isSelect;
}
