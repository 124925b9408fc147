/*
 * Callback contract that receives the adapter position of a clicked file item.
 */
package com.bz.yilianlife.filepicker.adapter;

public interface OnFileItemClickListener {
    void click(int position);
}
