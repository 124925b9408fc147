/*
 * Callbacks for a notice list: the list itself, marking one or all notices read, deleting, and
 * errors.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.jingang.bean.NoticeListData;

import java.util.List;

public interface NoticeView {
    void successNoticeList(List<NoticeListData.ResultBean> resultBean);
    /**
     * position, like pos below, tells the implementation which list entry the read or delete
     * result belongs to.
     */
    void successNoticeRead(String msg, int position);
    void successNoticeReadAll(String msg);
    void successNoticeDel(String msg, int pos);
    void successNoticeReadDel(String msg);
    void error(String msg);

}
