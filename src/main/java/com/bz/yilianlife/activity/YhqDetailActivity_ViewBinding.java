/*
 * Looks up the coupon detail screen's nine text views by id and stores them in the activity's
 * fields; unbind sets them back to null. None of the views gets a listener here; the activity adds
 * its own click handling.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;

public class YhqDetailActivity_ViewBinding implements Unbinder {
    private YhqDetailActivity target;

    public YhqDetailActivity_ViewBinding(YhqDetailActivity target) {
        // Without a root view, the lookup searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public YhqDetailActivity_ViewBinding(YhqDetailActivity target, View source) {
        this.target = target;

        // Each lookup both finds and casts the view, failing with this description if the id is
        // missing or the view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
        target.tv_dixian = Utils.findRequiredViewAsType(source, R.id.tv_dixian, "field 'tv_dixian'", TextView.class);
        target.tv_ling = Utils.findRequiredViewAsType(source, R.id.tv_ling, "field 'tv_ling'", TextView.class);
    }

    @Override
    public void unbind() {
        YhqDetailActivity target = this.target;
        // A second call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvName = null;
        target.tvDiscount = null;
        target.tvType = null;
        target.tvReward = null;
        target.tvValue = null;
        target.tvTime = null;
        target.tv_use = null;
        target.tv_dixian = null;
        target.tv_ling = null;
    }
}
