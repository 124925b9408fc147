/*
 * Holds a category id, its display name and whether it is selected.
 */
package com.bz.yilianlife.adapter;

public class JiFenTypeBean {
    public String categoryId;
    public String name;
    public boolean isSelect;
}
