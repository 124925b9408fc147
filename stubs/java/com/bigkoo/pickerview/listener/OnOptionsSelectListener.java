// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The three positions picked, one per column; single-column pickers give 0 for the others. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
