/*
 * Callbacks through which sign-in reward, address and join results, or an error message, are
 * handed back to a screen.
 */
package com.bz.yilianlife.jingang.v;

import com.bz.yilianlife.jingang.bean.SignRewardListData;

public interface ClockInView {
    void successSignReward(SignRewardListData.ResultBean resultBean);

    void successAddress(String msg);

    void successJion(String msg, int type);

    void error(String msg);
}
