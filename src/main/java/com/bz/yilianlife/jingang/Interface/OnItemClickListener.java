/*
 * Callback for a tap on a list item, given the view and its position.
 */
package com.bz.yilianlife.jingang.Interface;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view ,int position);
}
