/*
 * Binds the delete-success screen's back image to its field and forwards its clicks to the
 * activity's onClick, which checks the id before finishing. unbind reverses both steps and may be
 * called only once.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class DeleteSuccessActivity_ViewBinding implements Unbinder {
    private DeleteSuccessActivity target;

    /**
     * Kept apart from target.img_back so that unbind can still remove the listener after that
     * field is cleared.
     */
    private View viewImgBack;

    public DeleteSuccessActivity_ViewBinding(DeleteSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteSuccessActivity_ViewBinding(final DeleteSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteSuccessActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
