/*
 * Binds nothing, because GuideActivity has no annotated views or handlers, so both constructors
 * and unbind do no work.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class GuideActivity_ViewBinding implements Unbinder {
    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target);
    }

    @UiThread
    @Deprecated
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        // Only the source view's context is used here.
        this(target, source.getContext());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, Context context) {
    }

    @Override
    public void unbind() {
    }
}
