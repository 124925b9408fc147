/*
 * Binds MyFaceListBean results into item_myface_list rows through BaseQuickAdapter. Each row loads
 * the item's image URL into a rounded view with Glide and a cross-fade, and shows a remark panel
 * only for push status 99. Taps on the delete text reach the quick adapter's item-child click
 * listener. checkposition starts at -1, which matches no row index, and convert never reads it.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyFaceListBean;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFaceMsgAdapter extends BaseQuickAdapter<MyFaceListBean.ResultBean, BaseViewHolder> {
    private int checkposition = -1;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }
    XiaoQuOpenMenAdapter adapter;
    List<String> list = new ArrayList<>();
    public MyFaceMsgAdapter(List<MyFaceListBean.ResultBean> datas) {
        super(R.layout.item_myface_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFaceListBean.ResultBean item) {

          TextView text_question_msg = helper.getView(R.id.text_question_msg);
          LinearLayout lin_face_num = helper.getView(R.id.lin_face_num);

          // Status 99 shows the panel and sets the remark text. Any other status hides the panel,
          // which also clears a visible panel left by a recycled row, but the old remark text
          // stays in the hidden view.
          if (item.getPushStatus() == 99){
              lin_face_num.setVisibility(View.VISIBLE);
              text_question_msg.setText(item.getRemark());
          }else {
              lin_face_num.setVisibility(View.GONE);
          }
      String imgurl = item.getUrl();
          // Glide binds the load to mContext. The view with id iv_header must be a
          // RikkaRoundRectView or the cast throws.
          Glide.with(mContext).load(imgurl).transition(new DrawableTransitionOptions().crossFade()).into((RikkaRoundRectView)helper.getView(R.id.iv_header));

          // Registers the delete text so that taps on it go to the adapter's item-child click
          // listener rather than the row click.
          helper.addOnClickListener(R.id.text_delete);

  }
}
