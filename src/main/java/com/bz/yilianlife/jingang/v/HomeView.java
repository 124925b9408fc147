/*
 * Callbacks through which the home screen receives its data, one method per kind of result, such
 * as banners, navigation, goods lists, houses and member data, plus an error text. Most deliver
 * lists of ResultBean, so an implementation receives each section separately and in whatever order
 * the results arrive.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.bean.BannerBean;
import com.bz.yilianlife.bean.BwcMsgBean;
import com.bz.yilianlife.bean.IndexDaoHangBean;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.bean.MoRenMsgBean;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.bean.ShangQuanShopBean;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.bean.ZhouBianYouBean;

import java.util.List;

public interface HomeView {
    void successDefaultSub(MoRenMsgBean.ResultBean resultBean);
    /**
     * The int position comes back with the member data, so the implementation can match the result
     * to the position it was asked for.
     */
    void successMember(UserMsgBean.ResultBean resultBean, int position);
    void successMsGoods(List<MiaoShaGoodsBean.ResultBean> resultBean);
    void successHouse(List<MyHouseListBean.ResultBean> resultBean);
    void successNavigation(List<IndexDaoHangBean.ResultBean> rows);
    void successBanner(List<BannerBean.ResultBean> resultBean);
    void successSecoundBanner(List<BannerBean.ResultBean> resultBean);
    void successShangq(ShangQuanShopBean.ResultBean resultBean);
    void successZhoub(List<ZhouBianYouBean.ResultBean> resultBean);
    void successGoods(List<TuiJianGoodsBean.ResultBean> resultBean);
    void successAdvertisement(List<BwcMsgBean.ResultBean> resultBean);
    /**
     * total is a boxed Integer, so an implementation must allow for null before unboxing it.
     */
    void successNoticeLists(Integer total);
    void successOpen(String msg);
    void error(String msg);
}
