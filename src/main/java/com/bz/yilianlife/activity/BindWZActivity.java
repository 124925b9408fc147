/*
 * Shows the WeChat or Alipay account bound to the user and lets the user replace it. The intent
 * extra "type" picks the provider. initData sets the labels, registers for EventBus events and
 * loads the account security info to show the nickname and avatar. For WeChat, loginWeixin sends
 * an auth request; the returned code arrives as a FirstEvent and is exchanged in turn for an
 * access token, then the user's profile, then a server call to replaceUserWx, which finishes the
 * screen on success. For Alipay, openAuthScheme runs an OpenAuthTask; on success the auth code
 * goes to appBindAli and the account info is reloaded.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AccountMsgBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.WXAccessTokenInfo;
import com.bz.yilianlife.bean.WXUserInfo;
import com.bz.yilianlife.bean.WxErrorBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.view.FirstEvent;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindWZActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_change)
    TextView tv_change;

    /**
     * 1 selects WeChat and any other value selects Alipay; it defaults to 1 when the extra is
     * absent.
     */
    public int type;
    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
    }

    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_bindwz;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tv_change.setText("更换微信");
            setTvTitle("绑定微信");
        } else {
            setTvTitle("绑定支付宝");
            tv_change.setText("更换支付宝");
        }
        // Registration is needed to receive the FirstEvent carrying the WeChat auth code;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        getAccount();
    }

    @OnClick(R.id.tv_change)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_change) {
            if (type == 1) {
                loginWeixin();
            } else {
                openAuthScheme();
            }
        }
    }

    /**
     * 账号安全
     */
    public void getAccount() {
        // On SUCCESS_CODE the result is shown through setUI; otherwise the server's message is
        // shown and the UI is left unchanged.
        getUserMsg("api/appUser/getUserSecurity", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                AccountMsgBean sfzOrCardId = new GsonUtils().gsonToBean(response.body().toString(), AccountMsgBean.class);
                if (sfzOrCardId.getCode() == Constants.SUCCESS_CODE) {
                    setUI(sfzOrCardId.getResult());
                } else {
                    showMessage(sfzOrCardId.getMessage());
                }
            }
        });
    }

    private void setUI(AccountMsgBean.ResultBean result) {
        // The same two views show either provider's nickname and avatar, chosen by type.
        if (type == 1) {
            tv_name.setText("微信昵称：" + result.getWechatNickName());
            TextUtil.getImagePath(this, result.avatar, iv_head, 1);
        } else {
            tv_name.setText("支付宝昵称：" + result.getAlipayNickName());
            TextUtil.getImagePath(this, result.aliPayAvatar, iv_head, 1);
        }
    }

    /**
     * Created on the first loginWeixin call and reused for later calls.
     */
    private IWXAPI iwxapi;//微信api

    public void loginWeixin() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId, true);
        }
        // If the client app is missing, no request is sent.
        if (!iwxapi.isWXAppInstalled()) {
            showMessage("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is what later allows the token to read the profile in getUserInfo.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        iwxapi.sendReq(req);
    }

    /**
     * Without a threadMode this runs on the posting thread; it only starts an asynchronous
     * request.
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        if (event != null) {
            Log.d(tag, "-----------------");
            // The event's name field carries the authorization code.
            getAccessToken(event.getName());
        }
    }

    private void getAccessToken(String code) {
        // Exchanges the one-time code for an access token and openid; the request is tagged with
        // this activity.
        String URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Constants.Wx_AppId + "&secret=" + Constants.Wx_AppSecret + "&code=" + code + "&grant_type=authorization_code";
        OkGo.<String>get(URL)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        processGetAccessTokenResult(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showMessage("登录失败");
                    }
                });
    }

    private void processGetAccessTokenResult(String response) {
        Log.d(tag, "-----------");
        // Success is judged only by text: a body containing either "errcode" or "errmsg" anywhere
        // counts as a failure.
        if (validateSuccess(response)) {
            WXAccessTokenInfo wxAccessTokenInfo = GsonUtils.gsonIntance().gsonToBean(response, WXAccessTokenInfo.class);
            // The token and openid from this step are the inputs for the profile request.
            getUserInfo(wxAccessTokenInfo.getAccess_token(), wxAccessTokenInfo.getOpenid());
        } else {
            WxErrorBean wxErrorBean = GsonUtils.gsonIntance().gsonToBean(response, WxErrorBean.class);
            Log.d(tag, wxErrorBean.toString());
            showMessage("错误信息: " + wxErrorBean.getErrmsg());
        }
    }

    private void getUserInfo(final String token, String openId) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId;
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d(tag, "---------用戶信息--------" + response.body());
                        WXUserInfo wxUserInfo = GsonUtils.gsonIntance().gsonToBean(response.body(), WXUserInfo.class);
                        Log.e("111111", "用户信息获取结果：" + wxUserInfo.toString());
                        // The avatar URL, nickname, openid and unionid are forwarded; the openid
                        // travels in the parameter named shouji and is sent as "openId".
                        postWxTelBind(wxUserInfo.getHeadimgurl(), wxUserInfo.getNickname(), wxUserInfo.getOpenid(), wxUserInfo.getUnionid());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showMessage("获取用户信息失败");
                    }
                });

    }

    public void postWxTelBind(String touxiangImg, String name, String shouji, String unionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", touxiangImg);
        map.put("nickName", name);
        map.put("openId", shouji);
        // The session token from getToken is added to the WeChat profile data.
        map.put("token", getToken());
        map.put("unionId", unionId);
        postDataNew("api/appLogin/replaceUserWx", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                MessageBean sfzOrCardId = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server message is shown in every case, but the screen closes only on
                // SUCCESS_CODE.
                showMessage(sfzOrCardId.getMessage());
                if (sfzOrCardId.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }


    /**
     * A plain substring test with no JSON parsing; for example, a body that holds only an errmsg
     * key still returns false.
     */
    private boolean validateSuccess(String response) {
        return !response.contains("errcode") && !response.contains("errmsg");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 去绑定支付宝
     */
    public void toBingZfb(String authCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", authCode);
        // The user id comes from getUserId_2 and is sent with the Alipay auth code.
        map.put("userId", getUserId_2());
        postDataNew("api/appWithdraw/appBindAli", map, new StringCallbackDialog(BindWZActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean userInfoBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                if (userInfoBean.getCode() == Constants.SUCCESS_CODE) {
                    // Reloading the account refreshes the shown nickname and avatar; the message
                    // is shown whether or not the bind succeeded.
                    getAccount();
                }
                showMessage(userInfoBean.getMessage());
            }
        });
    }

    public void openAuthScheme() {
        Map<String, String> params = new HashMap<>();
        // The authorization URL carries the Alipay app id and the auth_user scope.
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + Constants.ALIPAY_APPID + "&scope=auth_user&state=init");

        WeakReference<Context> mContext = new WeakReference<>(this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {
                        // If the weak reference has been cleared, the result is dropped.
                        if (mContext.get() == null) return;
                        Log.e("1111112", "i = " + i + "\n  " + "s = " + s);
                        // Result codes not listed here are ignored without a message.
                        switch (i) {
                            case OpenAuthTask.SYS_ERR:
                                showMessage("其它错误，如参数传递错误。");
                                break;
                            case OpenAuthTask.NOT_INSTALLED:
                                showMessage("请您安装支付宝");
                                break;
                            case OpenAuthTask.Duplex:
                                showMessage("3 s 内快速发起了多次支付 / 授权调用。稍后重试即可。");
                                break;
                            case OpenAuthTask.OK:
                                // The auth code is read from the result bundle, and the bind
                                // request is started on the UI thread.
                                BindWZActivity.this.runOnUiThread(() -> toBingZfb(bundle.getString("auth_code")));
                                break;
                        }
                    }
                }, true);
    }



}
