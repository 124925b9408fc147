/*
 * Callbacks for an order detail screen covering loading, cancelling, refund and confirmation, or
 * an error message.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.bean.DetailOrderBean;
import com.bz.yilianlife.bean.TuiKuanMsgBean;

public interface OrderInfoView {
    void successInfo(DetailOrderBean.ResultBean resultBean);
    void successCancel(String msg);
    /**
     * Unlike the other callbacks, this one receives the whole TuiKuanMsgBean rather than a message
     * string or ResultBean.
     */
    void successRefund(TuiKuanMsgBean msg);
    void successConfirm(String msg);
    void error(String msg);
}
