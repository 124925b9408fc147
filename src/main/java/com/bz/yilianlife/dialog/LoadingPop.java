/*
 * Shows a centred popup inflated from dialog_loading. It has no fields, listeners or logic beyond
 * what CenterPopupView provides.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPop extends CenterPopupView {

    public LoadingPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);



    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }
}
