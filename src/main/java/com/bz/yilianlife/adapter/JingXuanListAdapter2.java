/*
 * Binds recommended goods with BaseQuickAdapter, using the same row layout as JingXuanListAdapter
 * but with a coupon rule added. A non-empty coupon replaces the struck-through old price.
 * Otherwise the old price is shown only when it is non-null and non-zero. The current price,
 * distance, label text and label background follow the same rules as the list adapter.
 */
package com.bz.yilianlife.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.view.RecImageView;
import com.bz.yilianlife.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

public class JingXuanListAdapter2 extends BaseQuickAdapter<TuiJianGoodsBean.ResultBean, BaseViewHolder> {

    public JingXuanListAdapter2() {
        super(R.layout.item_jingxuan_list_jingqu);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianGoodsBean.ResultBean bean) {
        TextView tv_yhq = helper.getView(R.id.tv_yhq);
        TextView text_tf = helper.getView(R.id.text_tf);

        FrameLayout flItem = helper.getView(R.id.flItem);
        RecImageView rivItemImg = helper.getView(R.id.rivItemImg);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_price = helper.getView(R.id.text_price);
        TextView text_old_price = helper.getView(R.id.text_old_price);
        TextView text_address_far = helper.getView(R.id.text_address_far);
        TextView text_biaoqian = helper.getView(R.id.text_biaoqian);
        Glide.with(mContext).load(bean.getImage()).into(rivItemImg);
        text_title.setText(bean.getName());

        // String concatenation turns a null old price into the text "null", which is not empty, so
        // the null check below is what guards the parse.
        String oldPriceText = bean.getOldPrice() + "";

        // Coupon and old price are never shown together: a coupon hides the old price line, and no
        // coupon hides tv_yhq.
        if (StringUtil.isEmpty(bean.coupon)){
            tv_yhq.setVisibility(View.GONE);
            text_old_price.setVisibility(View.VISIBLE);
            // oldPriceText is parsed back from the concatenated number, so its formatting follows
            // Java's default number-to-string rules.
            if (!StringUtil.isEmpty(oldPriceText) && bean.getOldPrice() != null && bean.getOldPrice() != 0) {
                text_old_price.setVisibility(View.VISIBLE);
                text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                text_old_price.setText("原价:" + DFUtils.getNumPrice(Double.parseDouble(oldPriceText)) + "元");
            } else {
                text_old_price.setVisibility(View.GONE);
            }
        }else {
            tv_yhq.setVisibility(View.VISIBLE);
            text_old_price.setVisibility(View.GONE);
            tv_yhq.setText(bean.coupon);
        }


        // A non-empty handPrice wins and must be numeric; otherwise members get memberPrice unless
        // it is -1, and everyone else gets the list price.
        if (!StringUtil.isEmpty(bean.handPrice)) {
            text_tf.setText("券后¥ ");
            text_price.setText(DFUtils.getNumPrice(Double.parseDouble(bean.handPrice)));
        } else {
            text_tf.setText("¥ ");
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                if (bean.getMemberPrice() == -1) {
                    text_price.setText(DFUtils.getNumPrice(bean.getPrice()));
                } else {
                    text_price.setText(DFUtils.getNumPrice(bean.getMemberPrice()));
                }
            } else {
                text_price.setText(DFUtils.getNumPrice(bean.getPrice()));
            }
        }
        //设置 距离
        text_address_far.setText(bean.getDistance() + "km");
        if (bean.getLabelName() == null) {
            text_biaoqian.setText(bean.getLabel());
        } else {
            text_biaoqian.setText(bean.getLabelName());
        }

        // Hidden only when both labels are null, and shown again otherwise, so a recycled row
        // shows its label.
        if (bean.getLabelName() == null && bean.getLabel() == null) {
            text_biaoqian.setVisibility(View.GONE);
        } else {
            text_biaoqian.setVisibility(View.VISIBLE);
        }
        //标签背景色
        switch (helper.getAdapterPosition() % 3) {
            case 0:
                text_biaoqian.setBackgroundResource(R.drawable.shape_jb_6_0);
                break;
            case 1:
                text_biaoqian.setBackgroundResource(R.drawable.shape_jb_6_1);
                break;
            case 2:
                text_biaoqian.setBackgroundResource(R.drawable.shape_jb_6_2);
                break;
        }

    }
}
