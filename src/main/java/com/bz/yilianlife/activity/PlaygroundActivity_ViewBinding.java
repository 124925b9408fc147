/*
 * ButterKnife view binding for PlaygroundActivity: the constructor looks up the four required
 * views in the source view and stores them in the activity's fields. It also routes img_back
 * clicks through a debouncing listener to target.onClick. unbind clears those fields and the
 * listener once, and a second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlaygroundActivity_ViewBinding implements Unbinder {
    private PlaygroundActivity target;

    /**
     * Kept so unbind can detach the click listener it attached.
     */
    private View viewImgBack;

    public PlaygroundActivity_ViewBinding(PlaygroundActivity target) {
        // Binds against the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PlaygroundActivity_ViewBinding(final PlaygroundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if img_back is absent from the layout.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_recommend_playlist = Utils.findRequiredViewAsType(source, R.id.rv_recommend_playlist, "field 'rv_recommend_playlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlaygroundActivity target = this.target;
        // target is nulled below, which makes a repeated unbind detectable here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.rv_recommend_playlist = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
