/*
 * Binds the face-photo screen's views to the activity's fields by id and sends taps on the submit
 * text to its onClick; unbind undoes both. The one-argument constructor binds against the window's
 * decor view. A view missing from the layout, or of the wrong type, fails at bind time through
 * findRequiredView and castView.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class AddFacePhotoActivity_ViewBinding implements Unbinder {
    private AddFacePhotoActivity target;

    private View viewTextSubmitFace;

    public AddFacePhotoActivity_ViewBinding(AddFacePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFacePhotoActivity_ViewBinding(final AddFacePhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_submit_face, "field 'text_submit_face' and method 'onClick'");
        target.text_submit_face = Utils.castView(view, R.id.text_submit_face, "field 'text_submit_face'", TextView.class);
        viewTextSubmitFace = view;
        // Taps pass through ButterKnife's debouncing listener before reaching onClick, which
        // filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edt_yz_name = Utils.findRequiredViewAsType(source, R.id.edt_yz_name, "field 'edt_yz_name'", EditText.class);
        target.edt_yz_phone = Utils.findRequiredViewAsType(source, R.id.edt_yz_phone, "field 'edt_yz_phone'", EditText.class);
        target.edt_yz_address = Utils.findRequiredViewAsType(source, R.id.edt_yz_address, "field 'edt_yz_address'", EditText.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddFacePhotoActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_submit_face = null;
        target.edt_yz_name = null;
        target.edt_yz_phone = null;
        target.edt_yz_address = null;
        target.lRecyclerView = null;

        // The click listener is detached so the view no longer references the activity through it.
        viewTextSubmitFace.setOnClickListener(null);
        viewTextSubmitFace = null;
    }
}
