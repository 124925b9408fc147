/*
 * Callbacks a screen implements to receive goods detail, address, submitted order and account
 * info, each as a ResultBean, or an error message when a request fails.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.MoRenAddressBean;
import com.bz.yilianlife.bean.SubmitOrderBean;

public interface DaoShopSubmitView {
    void successInfo(GoodsDetailBean.ResultBean resultBean);

    void successAddress(MoRenAddressBean.ResultBean resultBean);

    void successOrder(SubmitOrderBean.ResultBean resultBean);

    void successAccountInfo(JiFenYhqMsgBean.ResultBean resultBean);
    void error(String msg);
}
