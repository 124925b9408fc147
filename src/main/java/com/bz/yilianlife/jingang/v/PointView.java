/*
 * Callbacks for points, like and unlike results keyed by list position, service lists and goods
 * lists.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.jingang.bean.BuyGoodsGetPointsData;

import java.util.ArrayList;
import java.util.List;

public interface PointView {
    void successPoint(int point);
    void successLike(String msg, int pos);
    void successLikeCancel(String msg, int pos);
    void succesInfos(List<ShopDetailListBean.ResultBean.ServiceListBean> services);
    /**
     * Takes the concrete ArrayList type, so callers must pass an ArrayList rather than any List.
     */
    void successGoods(ArrayList<BuyGoodsGetPointsData> goodsLists);
}
