/*
 * Binds the four switch images of the notification settings screen into the activity's fields and
 * routes their clicks, plus clicks on img_back, to onViewClicked through debouncing listeners.
 * unbind clears the fields and the five listeners, and a second call throws IllegalStateException.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class MsgSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MsgSetActivity target;
    /**
     * Kept so unbind can remove each listener after the activity's own fields are nulled.
     */
    private View ivType0View;
    private View ivType1View;
    private View ivType2View;
    private View ivType3View;
    private View imgBackView;

    public MsgSetActivity_ViewBinding(MsgSetActivity target) {
        // Uses the window's decor view as the root, so ids are found across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MsgSetActivity_ViewBinding(final MsgSetActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not an ImageView throws here, naming the field in the
        // message.
        view = Utils.findRequiredView(source, R.id.ivType0, "field 'ivType0' and method 'onViewClicked'");
        target.ivType0 = Utils.castView(view, R.id.ivType0, "field 'ivType0'", ImageView.class);
        ivType0View = view;
        // Rapid repeated taps are ignored until the previous click has been dispatched, so one
        // quick double tap does not send two updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivType1, "field 'ivType1' and method 'onViewClicked'");
        target.ivType1 = Utils.castView(view, R.id.ivType1, "field 'ivType1'", ImageView.class);
        ivType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivType2, "field 'ivType2' and method 'onViewClicked'");
        target.ivType2 = Utils.castView(view, R.id.ivType2, "field 'ivType2'", ImageView.class);
        ivType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivType3, "field 'ivType3' and method 'onViewClicked'");
        target.ivType3 = Utils.castView(view, R.id.ivType3, "field 'ivType3'", ImageView.class);
        ivType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // img_back gets only a listener, since the activity has no field for it, and its
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MsgSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four switch images are fields; img_back's listener is still removed below
        // through imgBackView.
        target.ivType0 = null;
        target.ivType1 = null;
        target.ivType2 = null;
        target.ivType3 = null;

        // Each listener captures the activity, so detaching it drops the view's reference to the
        // screen.
        ivType0View.setOnClickListener(null);
        ivType0View = null;
        ivType1View.setOnClickListener(null);
        ivType1View = null;
        ivType2View.setOnClickListener(null);
        ivType2View = null;
        ivType3View.setOnClickListener(null);
        ivType3View = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
