/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity. It also routes clicks from the back, region, street and add views to the activity's
 * onClick. References to those four clickable views are kept so that unbind can detach their
 * listeners and clear every field, after which a second unbind is refused.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class BianJiAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null to detect a repeated call.
     */
    private BianJiAddressActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View imgBackView;
    private View textDetailView;
    private View textJiedaoView;
    private View btnAddView;

    public BianJiAddressActivity_ViewBinding(BianJiAddressActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BianJiAddressActivity_ViewBinding(final BianJiAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, so layout ids
        // and field names must stay in step.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
        // onClick, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.edit_person_name = Utils.findRequiredViewAsType(source, R.id.edit_person_name, "field 'edit_person_name'", EditText.class);
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_detail, "field 'text_detail' and method 'onClick'");
        target.text_detail = Utils.castView(view, R.id.text_detail, "field 'text_detail'", TextView.class);
        textDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_jiedao, "field 'text_jiedao' and method 'onClick'");
        target.text_jiedao = Utils.castView(view, R.id.text_jiedao, "field 'text_jiedao'", TextView.class);
        textJiedaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit_address_detail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'edit_address_detail'", EditText.class);
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BianJiAddressActivity target = this.target;
        // Refuses a second unbind, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field on the activity.
        target.img_back = null;
        target.text_title = null;
        target.edit_person_name = null;
        target.edit_phone = null;
        target.text_detail = null;
        target.text_jiedao = null;
        target.edit_address_detail = null;
        target.switch_button = null;
        target.btn_add = null;

        // Listeners are removed through the stored view references, because the activity's fields
        // are already null at this point.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        textDetailView.setOnClickListener(null);
        textDetailView = null;
        textJiedaoView.setOnClickListener(null);
        textJiedaoView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
