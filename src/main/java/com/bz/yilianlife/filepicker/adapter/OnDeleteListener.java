/*
 * Callback contract that receives the adapter position of an item to delete.
 */
package com.bz.yilianlife.filepicker.adapter;

public interface OnDeleteListener {
    void delete(int position);
}
