/*
 * Sets up a custom window title bar for an activity and wraps its views. The constructor must run
 * where the activity would call setContentView: it requests the custom title feature, sets the
 * content layout, installs the title layout and looks up the title views, and every other method
 * depends on those lookups. Setters then change the texts, swap the text title for a two-button
 * radio switch, swap the right text for an image, or replace click handlers.
 */
package com.bz.yilianlife.Web;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bz.yilianlife.R;

public class MyTitleBar {
    private TextView left_titlebar;
    private TextView title_titlebar;
    private TextView right_titlebar;
    private ImageView right_image;
    public ImageView right_image_2;
    private RadioGroup title_radio_group;
    private RadioButton title_radio_left;
    private RadioButton title_radio_right;

    private OnTitleRadioCheckedListener onTitleRadioCheckedListener = null;

    /**
     * contentViewid is the activity's own layout; the title bar layout is always
     * activity_title_bar.
     */
    public MyTitleBar(final Activity activity, int contentViewid) {
        //自定义标题需在setContentView之前请求
        activity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        activity.setContentView(contentViewid);
        // The title views come from this layout, so the lookups below must follow it.
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_title_bar);
        left_titlebar = (TextView) activity.findViewById(R.id.left_titlebar);
        // By default the left text closes the activity; setLeftOnClickListener replaces this
        // handler.
        left_titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        title_titlebar = (TextView) activity.findViewById(R.id.title_titlebar);
        right_titlebar = (TextView) activity.findViewById(R.id.right_titlebar);
        right_image = (ImageView) activity.findViewById(R.id.right_image);
        right_image_2 = (ImageView) activity.findViewById(R.id.right_image_2);
        title_radio_group = (RadioGroup) activity.findViewById(R.id.title_radio_group);
        title_radio_left = (RadioButton) activity.findViewById(R.id.title_radio_left);
        title_radio_right = (RadioButton) activity.findViewById(R.id.title_radio_right);
    }

    public void setTitle(String title) {
        title_titlebar.setText(title);
    }


    /**
     * Hides the text title and shows the radio group instead. The listener must not be null, since
     * each change to either button calls it, and any other checked id is ignored.
     */
    public void setUseTitleRadio(String left, String right, final OnTitleRadioCheckedListener listener) {
        title_titlebar.setVisibility(View.GONE);
        title_radio_group.setVisibility(View.VISIBLE);
        title_radio_left.setText(left);
        title_radio_right.setText(right);
        title_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.title_radio_left) {
                    listener.leftChecked();
                } else if (checkedId == R.id.title_radio_right) {
                    listener.rightChecked();
                }
            }
        });
    }


    public void setLeftText(String left) {
        left_titlebar.setText(left);
    }

    public void setRightText(String right) {
        right_titlebar.setText(right);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        left_titlebar.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        right_titlebar.setOnClickListener(listener);
    }

    /**
     * Hides the right text and shows the image in its place with its own click handler.
     */
    public void setUseRightImage(int resId, View.OnClickListener listener) {
        right_titlebar.setVisibility(View.GONE);
        right_image.setImageResource(resId);
        right_image.setVisibility(View.VISIBLE);
        right_image.setOnClickListener(listener);
    }

    /**
     * Works like setUseRightImage but for the second image; both hide the same right text, so the
     * two can be used together.
     */
    public void setUseRightImage_2(int resId, View.OnClickListener listener) {
        right_titlebar.setVisibility(View.GONE);
        right_image_2.setImageResource(resId);
        right_image_2.setVisibility(View.VISIBLE);
        right_image_2.setOnClickListener(listener);
    }

    public ImageView getRight_image() {
        return right_image;
    }

    public RadioButton getTitle_radio_left() {
        return title_radio_left;
    }

    public RadioButton getTitle_radio_right() {
        return title_radio_right;
    }

    /**
     * Called from setUseTitleRadio's change listener when the left or right button becomes
     * checked.
     */
    public interface OnTitleRadioCheckedListener {
        void leftChecked();

        void rightChecked();
    }

}
