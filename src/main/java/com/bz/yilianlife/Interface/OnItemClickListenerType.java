/*
 * Callback reporting a clicked view and two position values.
 */
package com.bz.yilianlife.Interface;

import android.view.View;

public interface OnItemClickListenerType {
    void onItemClick(View view, int position1, int position2);
}
