/*
 * Binds a list of places, each with a name, address, distance, image and an inner list of offers
 * shown in a nested recycler view. A collapsed card shows at most the first two offers plus a
 * count of the rest; an expanded card shows all of them. The choice is stored in each item's
 * isOpen flag, so it survives rebinding and scrolling. Tapping the more bar flips the flag and
 * rebinds the card. Tapping an offer opens a detail screen chosen by the place's mark.
 */
package com.bz.yilianlife.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.bean.XiangMuBean;
import com.bz.yilianlife.bean.XiuYangBean;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.view.RoundAngleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class XiuYangAdapter extends BaseQuickAdapter<XiuYangBean, BaseViewHolder> {

    public XiuYangAdapter() {
        super(R.layout.ui_item_xiuyan);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiuYangBean item) {
        RoundAngleImageView iv_image = helper.getView(R.id.iv_image);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_address, item.address);
        // The distance is shown with a leading less-than sign; for example, 3 becomes "<3km".
        helper.setText(R.id.tv_distance, "<" + item.distance + "km");

        ImageView iv_xiasanjiao = helper.getView(R.id.iv_xiasanjiao);

        TextUtil.getImagePath(mContext, item.image, iv_image, 2);
        // 收起时只展示前两个项目
        ArrayList<XiangMuBean> list = new ArrayList();
        // Worked example: five offers produce a two-entry trimmed list and a more text counting 3.
        // Two or fewer offers are copied into the list whole, and the more bar is hidden.
        if (item.goodsList.size() > 2) {
            helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_more, "更多" + (item.goodsList.size() - 2) + "个优惠");
            for (int i = 0; i < 2; i++) {
                list.add(item.goodsList.get(i));
            }

        } else {
            list.addAll(item.goodsList);
            helper.getView(R.id.ll_more).setVisibility(View.GONE);
        }
        // A new layout manager and inner adapter are created on every bind. The nested list
        // therefore never keeps offers from the card that a recycled row showed before.
        LinearLayoutManager liner2 = new LinearLayoutManager(mContext);
        XiangMuAdapter sousuoXiangMuAdapter = new XiangMuAdapter();

        recyclerView.setLayoutManager(liner2);
        recyclerView.setAdapter(sousuoXiangMuAdapter);
        // isOpen chooses between the full list and the trimmed one. While the card is open, the
        // bar reads as the hide text and the down arrow is hidden; while it is closed, the bar
        // shows the remaining count with the arrow. For two or fewer offers the bar is hidden, so
        // its label is not seen.
        if (item.isOpen) {
            sousuoXiangMuAdapter.replaceData(item.goodsList);
            helper.setText(R.id.tv_more, "隐藏");

            iv_xiasanjiao.setVisibility(View.GONE);
        } else {
            sousuoXiangMuAdapter.replaceData(list);
            helper.setText(R.id.tv_more, "更多" + (item.goodsList.size() - 2) + "个优惠");
            iv_xiasanjiao.setVisibility(View.VISIBLE);

        }
        // Offer taps are routed by mark. A mark of 0 opens the goods detail with the tapped
        // offer's id and name and an empty specId. A mark of 1 opens the scenic detail with the
        // offer id and type 1. Any other value opens the same screen with the place's shopId and
        // type 0. FLAG_ACTIVITY_NEW_TASK lets the start work even when mContext is not an
        // activity.
        sousuoXiangMuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (item.mark == 0) {
                    mContext.startActivity(new Intent(mContext, PuTongGoodsDetailActivity.class)
                            .putExtra("goods_id", sousuoXiangMuAdapter.getData().get(position).id)
                            .putExtra("goods_name", sousuoXiangMuAdapter.getData().get(position).name).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("specId", "")
                    );

                }
                // 跳转景区详情
                else if (item.mark == 1) {

                    mContext.startActivity(new Intent(mContext, JingQuDetailActivity2.class)
                            .putExtra("id", sousuoXiangMuAdapter.getData().get(position).id).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("type", 1)
                    );
                }
                // 跳转门店详情
                else {
                    mContext.startActivity(new Intent(mContext, JingQuDetailActivity2.class)
                            .putExtra("id", item.shopId).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("type", 0)
                    );
                }

            }
        });
        // The toggle swaps the inner data at once and then asks for this card to be rebound. The
        // rebind redraws the label, the arrow and the inner list from the new isOpen value, using
        // the card's current layout position.
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isOpen = !item.isOpen;
                if (item.isOpen) {
                    sousuoXiangMuAdapter.replaceData(item.goodsList);
                    notifyItemChanged(helper.getLayoutPosition());
                } else {
                    sousuoXiangMuAdapter.replaceData(list);
                    notifyItemChanged(helper.getLayoutPosition());

                }
            }
        });
    }


}
