/*
 * Two callbacks: one with two positions, one with one position.
 */
package com.bz.yilianlife.Interface;

import android.view.View;

public interface OnItemClickListener5 {
    void onCarItemClick(View view, int position, int position1);

    void onItemClick(View view, int position);
}
