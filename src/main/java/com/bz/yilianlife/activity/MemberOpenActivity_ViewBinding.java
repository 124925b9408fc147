/*
 * Binds a MemberOpenActivity's views to its fields and wires its clicks, following ButterKnife's
 * Unbinder contract. The constructor looks up each view by resource ID in a source view, which is
 * the window's decor view by default, and stores it on the target. It also attaches debouncing
 * click listeners, and every one of them forwards to the target's onViewClicked. The clickable
 * views are kept here so unbind can detach their listeners later. unbind may succeed only once: it
 * clears the target's fields and listeners, and a second call throws.
 */
package com.bz.yilianlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.yilianlife.R;
import com.bz.yilianlife.jingang.view.MarqueeView;

public class MemberOpenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. unbind sets it to null, and a second unbind checks for that
   * null and rejects the call.
   */
  private MemberOpenActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Except for
   * lin_open_member, the activity has no field for them.
   */
  private View ivBackView;
  private View tvGuizeView;
  private View rlBaojieView;
  private View rlJiadianView;
  private View rlZsGoodsView;
  private View rlZsYhqView;
  private View linOpenMemberView;

  public MemberOpenActivity_ViewBinding(MemberOpenActivity target) {
    // Uses the window's decor view as the search root, so every required ID must already be in the
    // layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberOpenActivity_ViewBinding(final MemberOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or if the view is not of the
    // given class. The quoted string is used only in that error message.
    target.linCoupon = Utils.findRequiredViewAsType(source, R.id.linCoupon, "field 'linCoupon'", LinearLayout.class);
    target.recycler_member_yhq = Utils.findRequiredViewAsType(source, R.id.recycler_member_yhq, "field 'recycler_member_yhq'", RecyclerView.class);
    target.rv_zhuanxiang = Utils.findRequiredViewAsType(source, R.id.rv_zhuanxiang, "field 'rv_zhuanxiang'", RecyclerView.class);
    target.text_time_sq = Utils.findRequiredViewAsType(source, R.id.text_time_sq, "field 'text_time_sq'", TextView.class);
    target.text_jifen_bei = Utils.findRequiredViewAsType(source, R.id.text_jifen_bei, "field 'text_jifen_bei'", TextView.class);
    target.img_heika = Utils.findRequiredViewAsType(source, R.id.img_heika, "field 'img_heika'", ImageView.class);
    target.text_open_price = Utils.findRequiredViewAsType(source, R.id.text_open_price, "field 'text_open_price'", TextView.class);
    target.text_open_name = Utils.findRequiredViewAsType(source, R.id.text_open_name, "field 'text_open_name'", MarqueeView.class);
    target.lin_no_member = Utils.findRequiredViewAsType(source, R.id.lin_no_member, "field 'lin_no_member'", LinearLayout.class);
    target.text_jiage = Utils.findRequiredViewAsType(source, R.id.text_jiage, "field 'text_jiage'", TextView.class);
    // lin_open_member is both a field and a click target. It is found once and cast into the
    // field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_open_member, "field 'lin_open_member' and method 'onViewClicked'");
    target.lin_open_member = Utils.castView(view, R.id.lin_open_member, "field 'lin_open_member'", LinearLayout.class);
    linOpenMemberView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click shares one handler, so that handler has to tell the views apart by v's
        // ID.
        target.onViewClicked(v);
      }
    });
    target.linGoods = Utils.findRequiredViewAsType(source, R.id.linGoods, "field 'linGoods'", LinearLayout.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.tv_shangpin = Utils.findRequiredViewAsType(source, R.id.tv_shangpin, "field 'tv_shangpin'", TextView.class);
    // ivBack and the views after it are only click targets, so only the raw View is stored and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'onViewClicked'");
    tvGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baojie, "method 'onViewClicked'");
    rlBaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiadian, "method 'onViewClicked'");
    rlJiadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zs_goods, "method 'onViewClicked'");
    rlZsGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zs_yhq, "method 'onViewClicked'");
    rlZsYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberOpenActivity target = this.target;
    // A second unbind ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linCoupon = null;
    target.recycler_member_yhq = null;
    target.rv_zhuanxiang = null;
    target.text_time_sq = null;
    target.text_jifen_bei = null;
    target.img_heika = null;
    target.text_open_price = null;
    target.text_open_name = null;
    target.lin_no_member = null;
    target.text_jiage = null;
    target.lin_open_member = null;
    target.linGoods = null;
    target.nsv_view = null;
    target.tv_yhq = null;
    target.tv_shangpin = null;

    // Detaching the listeners matters because the anonymous listeners capture target. Without
    // this, the views would still reach the activity through them.
    linOpenMemberView.setOnClickListener(null);
    linOpenMemberView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
    rlBaojieView.setOnClickListener(null);
    rlBaojieView = null;
    rlJiadianView.setOnClickListener(null);
    rlJiadianView = null;
    rlZsGoodsView.setOnClickListener(null);
    rlZsGoodsView = null;
    rlZsYhqView.setOnClickListener(null);
    rlZsYhqView = null;
  }
}
