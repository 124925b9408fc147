/*
 * Builds the order-confirmation screen for one spec of a goods item and submits the order.
 * initView reads the goods id and spec index from the launching Intent, and initData asks the
 * presenter for the goods detail and the default address and refills visitor details saved by an
 * earlier submit. successInfo picks the seckill or normal (member or regular) unit price and the
 * matching layout, then requests account info. That callback stores points, balance and exchange
 * rates and calls getPrice, which fills the shared deduction fields and payPrice. Quantity
 * buttons, the three toggles and the coupon picker rerun getPrice; buy_submit validates input and
 * posts to one of three order endpoints, then opens the success or pay-type screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.MoRenAddressBean;
import com.bz.yilianlife.bean.SubmitOrderBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.p.DaoShopSubmitPresenter;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.v.DaoShopSubmitView;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.HorizontalGridView3;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;

public class DaoShopSubmitActivity extends BaseActivity implements DaoShopSubmitView {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSpecs)
    TextView tvSpecs;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.img_jia)
    ImageView img_jia;
    @BindView(R.id.img_jian)
    ImageView img_jian;
    @BindView(R.id.lin_address_msg)
    LinearLayout lin_address_msg;
    @BindView(R.id.lin_add_people)
    LinearLayout lin_add_people;
    @BindView(R.id.lin_people_msg)
    LinearLayout lin_people_msg;
    @BindView(R.id.rel_people_list)
    RelativeLayout rel_people_list;
    @BindView(R.id.text_add_address)
    TextView text_add_address;
    @BindView(R.id.relAddress)
    RelativeLayout relAddress;
    @BindView(R.id.text_address_detail)
    TextView text_address_detail;
    @BindView(R.id.text_people_msg)
    TextView text_people_msg;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;
    @BindView(R.id.hgridview_people)
    HorizontalGridView3 hgridview_people;
    @BindView(R.id.lin_yhq_use)
    LinearLayout lin_yhq_use;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.linShop)
    LinearLayout linShop;
    @BindView(R.id.qivImg)
    QMUIRadiusImageView qivImg;
    @BindView(R.id.rl_edit)
    LinearLayout rl_edit;
    @BindView(R.id.lin_yhq_no)
    LinearLayout lin_yhq_no;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvShopMobile)
    TextView tvShopMobile;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.text_people_name)
    EditText text_people_name;
    @BindView(R.id.text_people_phone)
    EditText text_people_phone;
    @BindView(R.id.lin_cx_msg)
    LinearLayout lin_cx_msg;
    @BindView(R.id.tvBwc)
    TextView tvBwc;
    @BindView(R.id.linBwc)
    LinearLayout linBwc;
    @BindView(R.id.ivBwc)
    ImageView ivBwc;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.ivBalance)
    ImageView ivBalance;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.ivPoints)
    ImageView ivPoints;
    @BindView(R.id.linPoints)
    LinearLayout linPoints;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.check_xiyi)
    CheckBox check_xiyi;
    @BindView(R.id.text_pay_xieyi)
    TextView text_pay_xieyi;


    /**
     * Created in initView; it answers through the DaoShopSubmitView callbacks successInfo,
     * successAddress, successAccountInfo and error.
     */
    private DaoShopSubmitPresenter mPresenter;
    /**
     * Set by successInfo; getPrice, SubmitGoods and the plus button read it, so they need the
     * goods detail to have arrived first.
     */
    public GoodsDetailBean.ResultBean resultBean;
    /**
     * specId is the seckill map's spec id for seckill specs and the spec's own id otherwise;
     * couponId may hold several comma-separated user coupon ids.
     */
    private String goods_name, specId, userAddressId, goods_id, couponId, card;
    /**
     * pos indexes specList; seckill is 1 for a seckill spec; type and orderType both copy
     * bean.getType(), where orderType 0 means delivery to an address and anything else an in-store
     * order.
     */
    private int pos, seckill, type, orderType;
    /**
     * Quantity; the minus button keeps it at 1 or more, and getPrice forces it back to 1 while the
     * free-meal option is on.
     */
    public int num = 1;
    /**
     * price is unit price times num; couponPrice, bonusPoints (money covered by points) and
     * balance (money taken from the account) are deductions; payPrice is what remains; money is
     * the user's available balance and orderMoney the minimum amount after coupon that allows
     * points.
     */
    private double orderMoney, payPrice, price, balance, bonusPoints, couponPrice, money;
    /**
     * Toggled by the linBwc, linBalance and linPoints rows; getPrice reads all three.
     */
    private boolean isBwc, isBalance, isPoints;
    /**
     * isMiao mirrors seckill == 1; isone is set while a submit request is in flight.
     */
    public boolean isMiao, isone;
    /**
     * points is the user's point total, integral the points per currency unit, orderCash the
     * percent of the amount points may cover, payPoint the points actually spent.
     */
    private int points, orderCash, integral, payPoint;


    @Override
    public int setCotentLayout() {
        return R.layout.activity_daoshop_submit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("提交订单");

        mPresenter = new DaoShopSubmitPresenter(this, this);

        // pos defaults to 0, the first spec, when the caller passes none.
        goods_id = getIntent().getStringExtra("goods_id");
        pos = getIntent().getIntExtra("pos", 0);
    }

    @Override
    public void initData() {
        // Both requests are asynchronous, so successInfo and successAddress can arrive in either
        // order.
        mPresenter.getGoodsDetail(goods_id);
        mPresenter.getAddress();

        // These keys are written at submit time after the agreement check, so a returning user
        // sees the last visitor name and phone.
        if (!StringUtil.isEmpty(SpUtils.getInstance().get("daodianname", ""))) {
            text_people_name.setText(SpUtils.getInstance().get("daodianname", ""));
        }
        if (!StringUtil.isEmpty(SpUtils.getInstance().get("daodiantel", ""))) {
            text_people_phone.setText(SpUtils.getInstance().get("daodiantel", ""));
        }
    }

    @Override
    public void successInfo(GoodsDetailBean.ResultBean bean) {
        resultBean = bean;
        goods_name = bean.getName();
        // specList.get(pos) needs pos to be a valid index into the spec list; every later spec
        // lookup uses the same index.
        seckill = bean.specList.get(pos).seckill;
        orderType = bean.getType();
        type = bean.getType();

        tvTitle.setText(bean.getShop().getName());
        Glide.with(this).load(bean.getImage()).apply(new RequestOptions().error(R.mipmap.default_image)).into(qivImg);
        tvName.setText(goods_name);

        // Seckill spec: price comes from seckillMap, and the free-meal, coupon and points rows and
        // the quantity editor are hidden in favour of the fixed one-item label.
        if (seckill == 1) {
            isMiao = true;
            specId = bean.specList.get(pos).seckillMap.getSpecId();
            price = bean.specList.get(pos).seckillMap.getPrice() * num;

            linBwc.setVisibility(View.GONE);
            lin_yhq_use.setVisibility(View.GONE);
            linPoints.setVisibility(View.GONE);
            tv_one.setVisibility(View.VISIBLE);
            rl_edit.setVisibility(View.GONE);

        } else {
            isMiao = false;
            linBwc.setVisibility(View.GONE);
            lin_yhq_no.setVisibility(View.VISIBLE);

//          会员与非会员价格不同
            specId = bean.specList.get(pos).getSpecId();
            // getMember() returning "1" selects the member price; for example a member price of 8
            // with num 1 gives price 8.
            if (getMember().equals("1")) {
                price = bean.specList.get(pos).getMemberPrice() * num;
            } else {
                price = bean.specList.get(pos).getPrice() * num;
            }

            // On the first call isBwc still holds its field default, since the invite check
            // further down sets it afterwards; the flag picks between the fixed one-item label and
            // the quantity editor.
            if (isBwc) {
                tv_one.setVisibility(View.VISIBLE);
                rl_edit.setVisibility(View.GONE);
            } else {
                tv_one.setVisibility(View.GONE);
                rl_edit.setVisibility(View.VISIBLE);
            }
        }

        // orderType 0 shows the delivery-address section; other types show the visitor fields and
        // the shop card filled from the goods' shop.
        if (orderType == 0) {
            lin_cx_msg.setVisibility(View.GONE);
            lin_address_msg.setVisibility(View.VISIBLE);
            linShop.setVisibility(View.GONE);
        } else {
            lin_address_msg.setVisibility(View.GONE);
            lin_cx_msg.setVisibility(View.VISIBLE);
            linShop.setVisibility(View.VISIBLE);

            tvShopName.setText(bean.getShop().getName());
            tvShopMobile.setText(bean.getShop().getMobile());
            tvShopAddress.setText(bean.getShop().getAddress());
        }


        // The total is sent as a string; the answer arrives in successAccountInfo, which runs
        // getPrice, so the prices set here are shown before any deduction.
        mPresenter.getAccountInfo(specId, price + "");
        tvPrice.setText("¥ " + DFUtils.getNumPrice(price));
        tvSpecs.setText(bean.getSpecList().get(pos).getName());
        tvPrice1.setText("¥ " + DFUtils.getNumPrice(price));


        // A spec invite count of 0 means the spec has no free-meal offer, so the
        // coupon-unavailable row stays visible and the option is off.
        if (bean.getSpecList().get(pos).getInvite() == 0) {
            linBwc.setVisibility(View.GONE);
            lin_yhq_no.setVisibility(View.VISIBLE);
            isBwc = false;
            ivBwc.setImageResource(R.drawable.unselect);
        } else {
            int number = bean.getSpecList().get(pos).getInvite();
            if (number == 0) {
                linBwc.setVisibility(View.GONE);
                lin_yhq_no.setVisibility(View.VISIBLE);
                isBwc = false;
                ivBwc.setImageResource(R.drawable.unselect);
            } else {
                int alreadyInviteNumber = bean.getAlreadyInviteNumber();
                // The offer applies once enough people are invited: with 3 required and 3 already
                // invited the row appears, isBwc turns on and payPrice becomes 0.
                if (alreadyInviteNumber >= number) {
                    //已经邀请
                    linBwc.setVisibility(View.VISIBLE);
                    lin_yhq_no.setVisibility(View.GONE);
                    isBwc = true;
                    ivBwc.setImageResource(R.drawable.selected);
                    tvBwc.setText("霸王餐（邀请" + number + "人可免单，已邀请" + bean.getAlreadyInviteNumber() + "人）");
                    payPrice = 0;
                } else {
                    linBwc.setVisibility(View.GONE);
                    lin_yhq_no.setVisibility(View.VISIBLE);
                    isBwc = false;
                    ivBwc.setImageResource(R.drawable.unselect);
                }
            }
            // Shows the amount to pay for now; getPrice overwrites it once account info arrives.
            tvPrice2.setText(DFUtils.getNumPrice(payPrice));

        }


    }

    @Override
    public void error(String msg) {
        showMessage(msg);
    }

    @Override
    public void successAddress(MoRenAddressBean.ResultBean bean) {
        // name and tel from the default address are what postOrder and SubmitGoods send for
        // delivery orders.
        userAddressId = bean.getId();
        name = bean.getName();
        tel = bean.getMobile();
        // An empty address id means the user has no default address, so the add-address prompt
        // replaces the address card.
        if (TextUtils.isEmpty(userAddressId)) {
            relAddress.setVisibility(View.GONE);
            text_add_address.setVisibility(View.VISIBLE);

        } else {
            relAddress.setVisibility(View.VISIBLE);
            text_add_address.setVisibility(View.GONE);

            // Province, city, area, street and detail are joined with no separator between them.
            String address = bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getStreetName() + bean.getAddress();
            text_address_detail.setText(address);
            text_people_msg.setText(name + "  " + tel);
        }
    }

    @Override
    public void successAccountInfo(JiFenYhqMsgBean.ResultBean bean) {
        // These values feed the points and balance steps in getPrice.
        points = bean.getPoints();
        money = bean.getMoney();
        orderMoney = bean.getOrderMoney();
        integral = bean.getIntegral();
        orderCash = bean.getOrderCash();
        // Coupon and points rows are only updated for non-seckill goods; getPrice still runs for
        // both.
        if (!isMiao) {
            // The server's default coupon selection becomes the current one, possibly several ids
            // joined by commas.
            couponId = bean.defaultCoupon;
            // With no default coupon the label only reports whether any usable or unusable coupons
            // exist, and couponPrice keeps its previous value.
            if (StringUtil.isEmpty(bean.defaultCoupon)) {
                if (bean.coupon.getOk().size() == 0 && bean.coupon.getNo().size() == 0) {
                    tvCoupon.setText("暂无可用优惠券");
                } else {
                    tvCoupon.setText("有可用优惠券");
                }
            } else {
                // With more than one item the default coupon is dropped: couponId is cleared and
                // couponPrice set to 0, so the user must choose a coupon again.
                if (num != 1) {
                    if (StringUtil.isEmpty(couponId)) {
                        couponPrice = 0;
                        tvCoupon.setText("暂无可用优惠券");
                    } else {
                        couponId = "";
                        couponPrice = 0;
                        tvCoupon.setText("有可用优惠券");
                    }
                } else {
                    //              定义计算用的优惠券id,价格
                    String[] ids = bean.defaultCoupon.split(",");
                    // Each default id is looked up in both the unusable and the usable lists and
                    // every match adds its discount; ids "a,b" with discounts 5 and 3 give
                    // couponPrice 8 and the label shows a minus sign before 8.
                    couponPrice = 0;
                    for (String id : ids) {
                        //        不可用的优惠券
                        for (JiFenYhqMsgBean.ResultBean.CouponBean.NoBean bean_no : bean.getCoupon().getNo()) {
                            if (bean_no.getUserCouponId().equals(id)) {
                                couponPrice += bean_no.getDiscount();
                            }
                        }
                        //        可用的优惠券
                        for (JiFenYhqMsgBean.ResultBean.CouponBean.OkBean bean_ok : bean.getCoupon().getOk()) {
                            if (bean_ok.getUserCouponId().equals(id)) {
                                couponPrice += bean_ok.getDiscount();
                            }
                        }
                    }
                    tvCoupon.setText("-" + (DFUtils.getNumPrice(couponPrice)));
                }
            }


            // The server's isPoints value 1 shows the points row; any other value hides it.
            if (bean.getIsPoints() == 1) {
                linPoints.setVisibility(View.VISIBLE);
            } else {
                linPoints.setVisibility(View.GONE);
            }
        }
        // Runs for every spec type so the labels and payPrice reflect the fresh account values.
        getPrice();
    }

    /**
     * Recomputes price from the spec and num, then applies coupon, then points, then balance,
     * storing bonusPoints, payPoint, balance and payPrice for postOrder; it reads resultBean, so
     * it must not run before successInfo.
     */
    private void getPrice() {
        double priceHasCoupon;//减去优惠券后的钱
        int get_points;
        double multiplePricePoins_price;
        double multiplePriceYuE;
        // Free meal: pay nothing, force one item and show zero deductions; price keeps its last
        // value.
        if (isBwc) {
            payPrice = 0;
            num = 1;
            tv_show_num.setText(num + "");
            multiplePriceYuE = 0;
            multiplePricePoins_price = 0;
        } else {
            // Same price rule as successInfo, so num changes from the plus and minus buttons take
            // effect here.
            if (isMiao) {
                price = resultBean.specList.get(pos).seckillMap.getPrice() * num;
            } else {
                if (getMember().equals("1")) {
                    price = resultBean.specList.get(pos).getMemberPrice() * num;
                } else {
                    price = resultBean.specList.get(pos).getPrice() * num;
                }
            }
//            第一步:总钱数减去优惠券
            priceHasCoupon = price - couponPrice;
//            第二步:按订单积分兑换比例计算可抵扣金额，积分不足时按用户积分折算
            multiplePricePoins_price = Double.parseDouble(DFUtils.getNumPrice(orderCash * priceHasCoupon / 100.0));
            // Points value is orderCash percent of the amount after coupon, rounded through
            // DFUtils; with orderCash 10 and 100 left that is 10, and integral 100 makes it cost
            // 1000 points.
            get_points = (int) (integral * multiplePricePoins_price);
            // Below orderMoney no points are allowed; otherwise a user short of points gets only
            // their share, e.g. 500 points at integral 100 cover 5, while payPoint later caps at
            // 500 through Math.min.
            if (priceHasCoupon >= orderMoney) {
                if (points < get_points) {
                    multiplePricePoins_price = (double) points / integral;
                }
            } else {
                bonusPoints = 0;
                payPoint = 0;
                get_points = 0;
                tvPoints.setText("可用积分抵扣0元");
                multiplePricePoins_price = 0;
            }

            // Points only count when toggled on; they are taken off the remaining amount so the
            // balance step covers just what is left.
            if (isPoints) {
                bonusPoints = multiplePricePoins_price;
                payPoint = Math.min(points, get_points);
                priceHasCoupon -= multiplePricePoins_price;
            } else {
                bonusPoints = 0;
                payPoint = 0;
            }

//            第三步:余额抵扣不超过剩余金额
            multiplePriceYuE = Math.min(money, priceHasCoupon);
            // Balance use is the smaller of the account balance and the remainder, e.g. balance 50
            // with 90 left gives 50.
            if (isBalance) {
                balance = Math.min(money, multiplePriceYuE);
            } else {
                balance = 0;
            }

            // Example: price 100, coupon 10, points 9 and balance 50 leave 31; a negative result,
            // possible when deductions exceed the price, is clamped to 0.
            payPrice = price - couponPrice - bonusPoints - balance;
            if (payPrice < 0) {
                payPrice = 0;
            }
        }
        // Deduction labels show a plain 0 when the computed amount is not positive, otherwise the
        // formatted value.
        tvPrice1.setText("¥ " + DFUtils.getNumPrice(price));
        tvPoints.setText("可用积分抵扣" + (multiplePricePoins_price > 0 ? DFUtils.getNumPrice(multiplePricePoins_price) : 0) + "元");
        tvBalance.setText("可用余额抵扣" + (multiplePriceYuE > 0 ? DFUtils.getNumPrice(multiplePriceYuE) : 0) + "元");
        tvPrice2.setText(DFUtils.getNumPrice(payPrice));

    }

    //提交订单成功，可以进行支付了
    @Override
    public void successOrder(SubmitOrderBean.ResultBean bean) {
        // A zero amount skips payment and opens the success screen with order id "0"; otherwise
        // the pay-type screen gets the order id, amount as a string, goods name and expiry time.
        if (payPrice == 0) {
            startActivity(new Intent(this, PaySuccessActivity.class).putExtra("money", payPrice).putExtra("order_id", "0"));
            finishActivity();
        } else {
            startActivity(new Intent(getApplicationContext(), PayTypeActivity.class).putExtra("orderno", bean.getOrderId()).putExtra("money", payPrice + "").putExtra("name", goods_name).putExtra("end_time", bean.getExpireTime()));
            finishActivity();
        }
    }

    /**
     * One handler for all clickable rows and buttons of the screen, dispatched on the view id.
     */
    @OnClick({R.id.buy_submit, R.id.img_jia, R.id.lin_address_msg, R.id.lin_add_people, R.id.lin_yhq_use, R.id.img_jian, R.id.linBalance, R.id.linPoints, R.id.linBwc, R.id.text_pay_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_submit:
                // Delivery orders need an address id; in-store orders read the visitor name and
                // phone from the edit fields and require both plus a valid mobile format.
                if (orderType == 0) {
                    if (TextUtils.isEmpty(userAddressId)) {
                        ToastUtils.showToast("收货人地址不能为空");
                        return;
                    }
                } else {
                    name = text_people_name.getText().toString();
                    tel = text_people_phone.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showMessage("到店人姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tel)) {
                        showMessage("到店人电话不能为空");
                        return;
                    }
                    if (!TextUtil.isMobile(tel)) {
                        showMessage("手机号格式不正确");
                        return;
                    }
                }
                // The payment agreement box must be ticked; only then are name and tel saved so
                // initData can refill them next time.
                if (!check_xiyi.isChecked()) {
                    ToastUtils.showToast("请阅读商家平台支付协议");
                    return;
                } else {
                    SpUtils.getInstance().put("daodianname", name);
                    SpUtils.getInstance().put("daodiantel", tel);
                }
                // Seckill specs go through SubmitGoods; normal and free-meal orders go through
                // postOrder guarded by isone.
                if (seckill == 1) {
                    SubmitGoods();
                } else {
                    // isone blocks a second tap while a normal order request is in flight.
                    // onSuccess and onError clear it when the request ends.
                    if (isone) {
                        ToolsUtils.toast(getBaseContext(), "请勿重复提交");
                    } else {
                        isone = true;
                        postOrder(isBwc, num, price, orderType, specId, name, tel, userAddressId, balance, bonusPoints, payPoint, payPrice, card, couponId, couponPrice);
                    }
                }
                break;
            // Adding items is refused for free meal, seckill and goods of type 2; otherwise num
            // grows, the minus icon switches to its active image, and the new total is priced and
            // sent for fresh account info, whose callback drops the default coupon once num
            // exceeds 1.
            case R.id.img_jia:
                if (isBwc) {
                    showMessage("霸王餐只能购买一件");
                } else {
                    if (isMiao) {
                        showMessage("秒杀商品只能购买一件");
                    } else {
                        if (resultBean.getType() == 2) {
                            showMessage("该商品为多次核销商品只能购买一件");
                        } else {
                            num += 1;
                            img_jian.setImageResource(R.mipmap.lvsejianhao);
                            tv_show_num.setText(num + "");
                            getPrice();
                            mPresenter.getAccountInfo(specId, price + "");
                        }
                    }
                }
                break;
            // Flips balance use and reprices.
            case R.id.linBalance:
                isBalance = !isBalance;
                if (isBalance) {
                    ivBalance.setImageResource(R.drawable.selected);
                } else {
                    ivBalance.setImageResource(R.drawable.unselect);
                }
                getPrice();
                break;
            // Either direction clears coupon, points and balance selections and their icons;
            // turning the option on also hides the coupon-unavailable row, turning it off shows it
            // again.
            case R.id.linBwc:
                isBwc = !isBwc;
                if (isBwc) {
                    ivBwc.setImageResource(R.drawable.selected);

                    lin_yhq_no.setVisibility(View.GONE);

                    couponPrice = 0;
                    bonusPoints = 0;
                    balance = 0;
                    isBalance = false;
                    isPoints = false;
                    couponId = "";
                    tvCoupon.setText("有可用优惠券");

                    ivBalance.setImageResource(R.drawable.unselect);
                    ivPoints.setImageResource(R.drawable.unselect);
                } else {
                    ivBwc.setImageResource(R.drawable.unselect);
                    ivBalance.setImageResource(R.drawable.unselect);
                    ivPoints.setImageResource(R.drawable.unselect);
                    lin_yhq_no.setVisibility(View.VISIBLE);

                    couponPrice = 0;
                    bonusPoints = 0;
                    balance = 0;
                    couponId = "";
                    isBalance = false;
                    isPoints = false;
                    tvCoupon.setText("有可用优惠券");
                }

                getPrice();
                break;
            // Flips points use and reprices.
            case R.id.linPoints:
                isPoints = !isPoints;
                if (isPoints) {
                    ivPoints.setImageResource(R.drawable.selected);
                } else {
                    ivPoints.setImageResource(R.drawable.unselect);
                }
                getPrice();
                break;
            // Quantity never drops below 1; on reaching 1 the minus icon returns to its inactive
            // image, then the total is repriced and account info requested again.
            case R.id.img_jian:
                if (num == 1) {
                    showMessage("至少购买一件");
                } else {
                    num -= 1;
                    tv_show_num.setText(num + "");
                    if (num == 1) {
                        img_jian.setImageResource(R.drawable.jian_img);
                    }

                    getPrice();
                    mPresenter.getAccountInfo(specId, price + "");
                }
                break;
            // Request code 10102 is matched in onActivityResult to load the chosen address.
            case R.id.lin_address_msg:
                startActivityForResult(new Intent(getApplicationContext(), AddressGuanLiActivity.class).putExtra("type", 1), 10102);
                break;
            case R.id.lin_add_people:
                startActivityForResult(new Intent(getApplicationContext(), AddPeopleActivity.class), 10060);
                break;
            // Opens the coupon picker with the spec id, current price, coupon amount and
            // selection; its result comes back under request code 10070.
            case R.id.lin_yhq_use:
                //              使用可用的优惠券,不可用的优惠券
                startActivityForResult(new Intent(getApplicationContext(), UseYhqListActivity.class).putExtra("type", "2").putExtra("ticketId", specId).putExtra("all_price", price).putExtra("yhq_money", couponPrice).putExtra("couponId", couponId), 10070);
                break;
            case R.id.text_pay_xieyi:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "支付协议"));
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both submit paths; filled from the default address, the visitor fields or the
     * address picker, whichever ran last.
     */
    private String name, tel;

    /**
     * Parameters shadow the fields of the same names, so the request uses the values passed in;
     * free-meal orders go to the overlord endpoint with no deduction fields, others to the normal
     * endpoint with balance, points, pay amount, card and coupon.
     */
    public void postOrder(boolean isBwc, int num, double price, int orderType, String specId, String name, String phone, String userAddressId, double balance, double bonusPoints, int payPoint, double payPrice, String card, String couponId, double couponPrice) {
        showLoad();
        HashMap<String, String> data = new HashMap<>();
        //              commodityNumber(商品数量)/orderPrice(订单金额)/orderType(订单类型) / specId(规格id ,店铺中是 商品id)  / name(收货人姓名)/ tel(收货人联系方式) / userAddressId(地址id)
        data.put("commodityNumber", num + "");
        // Amounts are formatted through DFUtils before sending.
        data.put("orderPrice", DFUtils.getNumPrice(price));
        data.put("orderType", String.valueOf(orderType));
        data.put("specId", specId);
        data.put("name", name);
        data.put("tel", phone);
        data.put("userAddressId", userAddressId);
        String url;

        if (isBwc) {
            url = "api/allOrder/addOverlordOrder";
        } else {
            data.put("balance", DFUtils.getNumPrice(balance));// 余额
            data.put("bonusPoints", DFUtils.getNumPrice(bonusPoints));//积分抵扣
            data.put("payPoint", String.valueOf(payPoint));//使用积分个数
            data.put("payPrice", DFUtils.getNumPrice(payPrice));//需支付金额
            data.put("card", card);
            if (!StringUtil.isEmpty(couponId)) {
                // A leading comma is stripped, so ",a,b" is sent as "a,b"; an empty couponId
                // leaves the key out, while couponPrice is always sent.
                if (couponId.startsWith(",")) {
                    data.put("couponId", couponId.substring(1));
                } else {
                    data.put("couponId", couponId);
                }
            }
            data.put("couponPrice", DFUtils.getNumPrice(couponPrice));//优惠抵扣
            url = "api/allOrder/normalOrder";
        }

        //        提交详细订单
        postDataNew(url, data, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The in-flight flag is cleared on both success and error so the user can submit
                // again.
                isone = false;
                dismissLoad();
                // A non-success code shows the server message instead of navigating.
                SubmitOrderBean allDataBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                if (allDataBean.getCode() == Constants.SUCCESS_CODE) {
                    successOrder(allDataBean.getResult());
                } else {
                    error(allDataBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isone = false;
            }
        });
    }

    //    对商品秒杀的提交
    private void SubmitGoods() {
        // Seckill submit: sends the seckillMap id rather than specId, a fixed quantity of 1 and
        // amounts as plain double strings, plus the address id for delivery or name and tel
        // otherwise.
        if (isone) {
            ToolsUtils.toast(getBaseContext(), "请勿重复提交");
        } else
        {
            HashMap<String, String> data_map = new HashMap<>();
            data_map.put("id", resultBean.getSpecList().get(pos).seckillMap.id);//不是specId，用的是seckillMap里面的id
            data_map.put("balance", balance + "");
            data_map.put("commodityNumber", "1");
            data_map.put("orderPrice", price + "");
            data_map.put("orderType", orderType + "");
            data_map.put("payPrice", payPrice + "");

            if (orderType == 0) {
                data_map.put("userAddressId", userAddressId);
            } else {
                data_map.put("name", name);
                data_map.put("tel", tel);
            }
            // Set just before the request so a second tap during it is refused.
            isone = true;
            postDataNew("api/allOrder/addSpikeOrder", data_map, new StringCallbackDialog(this) {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isone = false;
                }

                @Override
                public void onSuccess(Response response) {
                    isone = false;
                    SubmitOrderBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                    // The server message is shown before the code check; on success the flow
                    // matches successOrder, except that on the pay-type path this activity is left
                    // open.
                    showMessage(bean.getMessage());
                    if (bean.getCode() == Constants.SUCCESS_CODE) {
                        if (payPrice == 0) {
                            startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class).putExtra("money", payPrice).putExtra("order_id", "0"));
                            finishActivity();
                        } else {
                            startActivity(new Intent(getApplicationContext(), PayTypeActivity.class).putExtra("orderno", bean.getResult().getOrderId()).putExtra("money", payPrice + "").putExtra("name", goods_name).putExtra("end_time", bean.getResult().getExpireTime()));
                        }
                    } else {
                        showMessage(bean.getMessage());
                    }
                }
            });
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, as when the picker is closed without choosing, changes nothing.
        if (data != null) {
            switch (requestCode) {
                // The picked address replaces the address id, name and phone used for delivery
                // orders.
                case 10102:
                    text_add_address.setVisibility(View.GONE);
                    relAddress.setVisibility(View.VISIBLE);
                    userAddressId = data.getStringExtra("address_id");
                    name = data.getStringExtra("name");
                    tel = data.getStringExtra("phone");
                    text_address_detail.setText(data.getStringExtra("address"));
                    text_people_msg.setText(name + "  " + tel);
                    break;
                case 10070:
                    // Picked coupon amount is capped at price, e.g. 30 against a price of 20
                    // becomes 20; 0 shows the generic label, and getPrice then recalculates the
                    // deductions.
                    couponId = data.getStringExtra("yhq_id");
                    couponPrice = data.getDoubleExtra("yhq_money", 0);
                    couponPrice = couponPrice >= price ? price : couponPrice;
                    if (couponPrice == 0) {
                        tvCoupon.setText("有可用优惠券");
                    } else {
                        tvCoupon.setText("-" + DFUtils.getNumPrice(couponPrice));
                    }
                    getPrice();
                    break;
            }
        }
    }


}
