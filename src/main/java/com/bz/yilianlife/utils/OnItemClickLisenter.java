/*
 * Single-method callback that receives an item position as an int.
 */
package com.bz.yilianlife.utils;

public interface OnItemClickLisenter {
    void onItemClick(int position);
}
