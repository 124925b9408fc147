/*
 * Shows a ticket's purchase notes as a bottom sheet popup, with one labelled row per note field.
 * The caller passes the note bean to the constructor. When XPopup creates the popup, onCreate
 * binds the views through ButterKnife and fills each row from the bean, hiding any row whose text
 * is empty. A null bean hides the whole content container instead. A click on the close icon
 * reaches onViewClicked, which dismisses the popup.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.utils.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class XuZhiPop extends  BottomPopupView {

    /**
     * The bean is only stored here and is read once in onCreate, so replacing it after the popup
     * has been created does not refresh the rows.
     */
    public XuZhiPop(Context context, MenPiaoDetailBean.ResultBean.NoteBean bean) {
        super(context);
        this.bean=bean;
    }

    /**
     * XPopup inflates this layout as the popup's content, so it must contain every id the binding
     * class looks up, or binding fails when the popup is created.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_xuzhi;
    }
    /**
     * Null is allowed: onCreate then hides the whole content container rather than failing.
     */
    public MenPiaoDetailBean.ResultBean.NoteBean bean;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every view field below is null until this call assigns it, so no row can be read or
        // changed before it.
        ButterKnife.bind(this);
        // For a non-null bean the container is shown, and most rows below follow the same rule:
        // hidden when their field is empty, otherwise shown with the field's text exactly as the
        // bean holds it.
        if (bean!=null){
            ll_all.setVisibility(View.VISIBLE);

            //有效时间
            if (StringUtil.isEmpty(bean.delayType)){
                ll_youxiaoshijian.setVisibility(View.GONE);
            }else {
                ll_youxiaoshijian.setVisibility(View.VISIBLE);
                tv_youxiaoshijian.setText(bean.delayType);
            }
            //提前预定
            if (StringUtil.isEmpty(bean.reserve)){
                ll_tiqianyuding.setVisibility(View.GONE);
            }else {
                ll_tiqianyuding.setVisibility(View.VISIBLE);
                tv_tiqianyuding.setText(bean.reserve);
            }
            //取票限制
            if (StringUtil.isEmpty(bean.printTicketLimit)){
                ll_qupiaoxianzhi.setVisibility(View.GONE);
            }else {
                ll_qupiaoxianzhi.setVisibility(View.VISIBLE);
                tv_qupiaoxianzhi.setText(bean.printTicketLimit);
            }
            //验证日期 验证时间
            if (StringUtil.isEmpty(bean.checkDate)&&StringUtil.isEmpty(bean.checkTime)){
                ll_yanzhengriqi.setVisibility(View.GONE);
            }else {
                ll_yanzhengriqi.setVisibility(View.VISIBLE);
                // Date goes on the first line and time on the second, e.g. "Mon-Fri" and
                // "9:00-17:00" become two lines in one TextView; an empty one is left out.
                tv_yanzhengriqi.setText(StringUtil.isEmpty(bean.checkDate)?bean.checkTime
                        :StringUtil.isEmpty(bean.checkTime)?bean.checkDate
                        :bean.checkDate+"\n"+bean.checkTime);
            }
            //延期验证
            if (StringUtil.isEmpty(bean.delayTime)){
                ll_yanzhengshijian.setVisibility(View.GONE);
            }else {
                ll_yanzhengshijian.setVisibility(View.VISIBLE);
                tv_yanzhengshijian.setText(bean.delayTime);
            }
            //退票规则
            if (StringUtil.isEmpty(bean.refundRule)){
                ll_tuipiaoguize.setVisibility(View.GONE);
            }else {
                ll_tuipiaoguize.setVisibility(View.VISIBLE);
                tv_tuipiaoguize.setText(bean.refundRule);
            }
            //改签规则
            if (StringUtil.isEmpty(bean.endorse)){
                ll_gaiqianguize.setVisibility(View.GONE);
            }else {
                ll_gaiqianguize.setVisibility(View.VISIBLE);
                tv_gaiqianguize.setText(bean.endorse);
            }
           //手续费
            if (StringUtil.isEmpty(bean.refundCostMoney)){
                ll_shouxufei.setVisibility(View.GONE);
            }else {
                ll_shouxufei.setVisibility(View.VISIBLE);
                tv_shouxufei.setText(bean.refundCostMoney);
            }
            //下单数量
            if (StringUtil.isEmpty(bean.buyLimit)){
                ll_xiadanshuliang.setVisibility(View.GONE);
            }else {
                ll_xiadanshuliang.setVisibility(View.VISIBLE);
                tv_xiadanshuliang.setText(bean.buyLimit);
            }
            //实名信息
            if (StringUtil.isEmpty(bean.authInfo)){
                ll_shimingxinxi.setVisibility(View.GONE);
            }else {
                ll_shimingxinxi.setVisibility(View.VISIBLE);
                tv_shimingxinxi.setText(bean.authInfo);
            }
            //使用年龄
            if (StringUtil.isEmpty(bean.ageLimit)){
                ll_shiyongnianling.setVisibility(View.GONE);
            }else {
                ll_shiyongnianling.setVisibility(View.VISIBLE);
                tv_shiyongnianling.setText(bean.ageLimit);
            }
            //票说明
            if (StringUtil.isEmpty(bean.notes)){
                ll_piaoshuoming.setVisibility(View.GONE);
            }else {
                ll_piaoshuoming.setVisibility(View.VISIBLE);
                tv_piaoshuoming.setText(bean.notes);
            }


            if (StringUtil.isEmpty(bean.delayType)){
                ll_youxiaoshijian.setVisibility(View.GONE);
            }else {
                ll_youxiaoshijian.setVisibility(View.VISIBLE);
                tv_youxiaoshijian.setText(bean.delayType);
            }
            if (StringUtil.isEmpty(bean.delayType)){
                ll_youxiaoshijian.setVisibility(View.GONE);
            }else {
                ll_youxiaoshijian.setVisibility(View.VISIBLE);
                tv_youxiaoshijian.setText(bean.delayType);
            }
            if (StringUtil.isEmpty(bean.delayType)){
                ll_youxiaoshijian.setVisibility(View.GONE);
            }else {
                ll_youxiaoshijian.setVisibility(View.VISIBLE);
                tv_youxiaoshijian.setText(bean.delayType);
            }


            if (StringUtil.isEmpty(bean.delayType)){
                ll_youxiaoshijian.setVisibility(View.GONE);
            }else {
                ll_youxiaoshijian.setVisibility(View.VISIBLE);
                tv_youxiaoshijian.setText(bean.delayType);
            }


        }else {
            // With no bean, none of the rows are touched, but their shared container is hidden, so
            // none of them appear.
            ll_all.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_youxiaoshijian)
    LinearLayout ll_youxiaoshijian;
    @BindView(R.id.tv_youxiaoshijian)
    TextView tv_youxiaoshijian;
    @BindView(R.id.ll_tiqianyuding)
    LinearLayout ll_tiqianyuding;
    @BindView(R.id.tv_tiqianyuding)
    TextView tv_tiqianyuding;
    @BindView(R.id.ll_yanzhengriqi)
    LinearLayout ll_yanzhengriqi;
    @BindView(R.id.tv_yanzhengriqi)
    TextView tv_yanzhengriqi;
    @BindView(R.id.ll_yanzhengshijian)
    LinearLayout ll_yanzhengshijian;
    @BindView(R.id.tv_yanzhengshijian)
    TextView tv_yanzhengshijian;
    @BindView(R.id.ll_tuipiaoguize)
    LinearLayout ll_tuipiaoguize;
    @BindView(R.id.tv_tuipiaoguize)
    TextView tv_tuipiaoguize;
    @BindView(R.id.ll_gaiqianguize)
    LinearLayout ll_gaiqianguize;
    @BindView(R.id.tv_gaiqianguize)
    TextView tv_gaiqianguize;
    @BindView(R.id.ll_shouxufei)
    LinearLayout ll_shouxufei;
    @BindView(R.id.tv_shouxufei)
    TextView tv_shouxufei;
    @BindView(R.id.ll_xiadanshuliang)
    LinearLayout ll_xiadanshuliang;
    @BindView(R.id.tv_xiadanshuliang)
    TextView tv_xiadanshuliang;
    @BindView(R.id.ll_shimingxinxi)
    LinearLayout ll_shimingxinxi;
    @BindView(R.id.tv_shimingxinxi)
    TextView tv_shimingxinxi;
    @BindView(R.id.ll_shiyongnianling)
    LinearLayout ll_shiyongnianling;
    @BindView(R.id.tv_shiyongnianling)
    TextView tv_shiyongnianling;
    @BindView(R.id.ll_qupiaoxianzhi)
    LinearLayout ll_qupiaoxianzhi;
    @BindView(R.id.tv_qupiaoxianzhi)
    TextView tv_qupiaoxianzhi;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_piaoshuoming)
    LinearLayout ll_piaoshuoming;
    @BindView(R.id.tv_piaoshuoming)
    TextView tv_piaoshuoming;
    public String content;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_old_money)
    TextView tv_old_money;
    @BindView(R.id.tv_yuding)
    TextView tv_yuding;

    /**
     * Only the close icon is wired to this handler, so the switch has a single case and any other
     * id has no effect.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close icon is the only control in this class that closes the popup.
                dismiss();
                break;
        }
    }
}
