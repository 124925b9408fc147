/*
 * Binds the verifier form's back button, two input fields and submit text by id. Taps on both
 * clickable views go to the activity's shared onClick, which branches on the view id. unbind
 * clears the fields and detaches both listeners.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class AddHeXiaoActivity_ViewBinding implements Unbinder {
    private AddHeXiaoActivity target;

    private View viewImgBack;

    private View viewTextTijiao;

    public AddHeXiaoActivity_ViewBinding(AddHeXiaoActivity target) {
        // Binding against the decor view lets the ids be found anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public AddHeXiaoActivity_ViewBinding(final AddHeXiaoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a view missing from the layout
        // yields a readable error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edt_hz_name = Utils.findRequiredViewAsType(source, R.id.edt_hz_name, "field 'edt_hz_name'", EditText.class);
        target.edt_hz_phone = Utils.findRequiredViewAsType(source, R.id.edt_hz_phone, "field 'edt_hz_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_tijiao, "field 'text_tijiao' and method 'onClick'");
        target.text_tijiao = Utils.castView(view, R.id.text_tijiao, "field 'text_tijiao'", TextView.class);
        viewTextTijiao = view;
        // Same debounced forwarding as the back button; onClick tells the two apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddHeXiaoActivity target = this.target;
        // Guards against a double unbind: target is cleared before the fields, so a second call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.edt_hz_name = null;
        target.edt_hz_phone = null;
        target.text_tijiao = null;

        // Both listeners are detached so the views no longer reference the activity through them.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTextTijiao.setOnClickListener(null);
        viewTextTijiao = null;
    }
}
