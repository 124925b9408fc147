/*
 * Callback for a click on a view, given the item's position.
 */
package com.bz.yilianlife.Interface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
