/*
 * Callback reporting a clicked view with three position values.
 */
package com.bz.yilianlife.Interface;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int position, int position1, int position2);
}
