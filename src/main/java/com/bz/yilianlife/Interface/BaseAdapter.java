package com.bz.yilianlife.Interface;

import android.content.Context;

/**
 * The same list adapter as {@link com.bz.yilianlife.base.BaseAdapter}, under the Interface
 * package where some adapters import it from.
 */
public abstract class BaseAdapter<T> extends com.bz.yilianlife.base.BaseAdapter<T> {

    public BaseAdapter(Context context) {
        super(context);
    }
}
