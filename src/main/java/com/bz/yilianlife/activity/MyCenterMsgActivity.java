/*
 * Shows the signed-in user's profile and offers a confirmed logout. Each resume posts to the
 * profile endpoint and fills the avatar, name and account text. Two settings rows are hidden when
 * the returned auth value is 0. A code of -1 from either request clears the local login and sends
 * the user to LoginActivity. The logout button shows a confirmation dialog and, only when
 * confirmed, calls CancleLogin, which posts the logout request and on success clears the login and
 * the activity stack.
 */
package com.bz.yilianlife.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MsgBean;
import com.bz.yilianlife.bean.MyMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.bz.yilianlife.utils.IAlertDialog;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.Map;

public class MyCenterMsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_user_content)
    TextView text_user_content;
    @BindView(R.id.rel_set)
    RelativeLayout rel_set;
    @BindView(R.id.rel_approval_set)
    RelativeLayout rel_approval_set;
    @BindView(R.id.rel_approval)
    RelativeLayout rel_approval;
    @BindView(R.id.rel_note_set)
    RelativeLayout rel_note_set;
    @BindView(R.id.btn_cancle)
    Button btn_cancle;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_my_center_msg;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * All six bound views route clicks here, but only the back, range-setting and logout views
     * have a case in the switch.
     */
    @OnClick({R.id.img_back, R.id.rel_set, R.id.rel_approval_set, R.id.rel_approval, R.id.rel_note_set, R.id.btn_cancle})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.rel_set:
                goToActivity(SetRangeActivity.class);
                break;
            case R.id.btn_cancle:
                exitSystem();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on every resume, so changes made on a settings screen show when
        // the user comes back.
        MyMsgContent();
    }

//获取个人信息

    public void MyMsgContent() {
        // The request carries an empty parameter map; the user is identified by whatever postData
        // adds itself.
        Map<String, String> map = new HashMap<>();
        postData("/app/user/index",
                map, new StringCallbackDialog(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyMsgBean.class);
                        // Only code 0 updates the screen; -1 and -2 are handled below and any
                        // other code is ignored.
                        if (bean.getCode() == 0) {
                            String content = bean.getData().getAccount();
                            String name = bean.getData().getName();
                            String image = bean.getData().getHead_img();
                            bean.getData().getSex();
                            int auth = bean.getData().getAuth();
                            //认证状态码
                            if (auth == 0) {
                                rel_set.setVisibility(View.GONE);
                                rel_approval_set.setVisibility(View.GONE);
                            }
                            // The touxiang drawable is passed as the fallback image for the avatar
                            // when image cannot be shown.
                            displayImage(image, R.drawable.touxiang, img_header);
                            // Concatenating with "" turns the value into a String; a null name
                            // would appear as the text "null".
                            text_user_name.setText(name + "");
                            text_user_content.setText(content + "");
                        } else if (bean.getCode() == -1) {
                            ToastUtils.showToast(bean.getMsg());
                            // The local login is cleared before LoginActivity starts, so the login
                            // screen opens signed out; this screen then finishes so Back cannot
                            // return to it.
                            UserUtils.loginOut(false);
                            goToActivity(LoginActivity.class);
                            finishActivity();
                        } else if (bean.getCode() == -2) {
                            ToastUtils.showToast(bean.getMsg());
                            // Code -2 sends other screens here; this screen is already open, so
                            // only the message is shown.
                        }
                    }
                });
    }

    //注销系统
    private void exitSystem() {
        // The positive listener is the only path to CancleLogin, so dismissing the dialog any
        // other way leaves the user signed in.
        IAlertDialog dialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        dialog.setMessage("您确定要退出？");
        dialog.setPositiveMsg("退出");
        dialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CancleLogin();
            }
        });
        dialog.show();
    }

//退出登录

    public void CancleLogin() {
        Map<String, String> map = new HashMap<>();
        postData("/app/index/logout",
                map, new StringCallbackDialog(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                        if (bean.getCode() == 0) {
                            Intent intent = new Intent(MyCenterMsgActivity.this, LoginActivity.class);
                            // Local login state is cleared before the login screen is started, and
                            // the ScreenManagerUtils activity stack is cleared last, after the new
                            // screen has been requested.
                            UserUtils.loginOut(false);
                            // SINGLE_TOP reuses LoginActivity only if it is already at the top of
                            // the task instead of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            ScreenManagerUtils.getInstance().clearActivityStack();
                        } else if (bean.getCode() == -1) {
                            ToastUtils.showToast(bean.getMsg());
                            UserUtils.loginOut(false);
                            goToActivity(LoginActivity.class);
                            finishActivity();
                        } else if (bean.getCode() == -2) {
                            ToastUtils.showToast(bean.getMsg());
                            // For code -2, this branch opens this same screen again after showing
                            // the message.
                            goToActivity(MyCenterMsgActivity.class);
                        }
                    }
                });

    }
}
