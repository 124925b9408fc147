/*
 * Shows a centred popup from the ui_pop_loading layout and has no behaviour of its own. The bind
 * in onCreate has no annotated fields to fill.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadPop extends CenterPopupView {


    public LoadPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);



    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_loading;
    }


}
