// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written from this app's calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Row click on an LRecyclerViewAdapter; position counts data rows only (no header rows). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
