/*
 * Settings screen that turns taps on its rows into navigation and handles logout. Clicks on the
 * seven bound views reach onClick, which closes the screen for back, opens the matching screen by
 * id, or shows a confirmation dialog for the logout text. Only the dialog's positive button calls
 * toCancleLogin. That method posts to the server and, after a success code, ends the main screen,
 * clears the stored login and opens the login screen.
 */
package com.bz.yilianlife.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.bz.yilianlife.utils.IAlertDialog;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.rel_my_msg)
	RelativeLayout rel_my_msg;
	@BindView(R.id.rel_account)
	RelativeLayout rel_account;
	@BindView(R.id.rel_tz)
	RelativeLayout rel_tz;
	@BindView(R.id.rel_ty)
	RelativeLayout rel_ty;
	@BindView(R.id.rel_about)
	RelativeLayout rel_about;
	@BindView(R.id.text_cancle_login)
	TextView text_cancle_login;

	@Override
	public void initView(Bundle savedInstanceState) {

	}

	@Override
	public int setCotentLayout() {
		return R.layout.activity_setting;
	}

	@Override
	public void initData() {

	}
	
	
	@OnClick({R.id.img_back,R.id.rel_my_msg,R.id.rel_account,R.id.rel_tz,R.id.rel_ty,R.id.rel_about,R.id.text_cancle_login})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finishActivity();
			break;
		case R.id.rel_my_msg:
			goToActivity(MyPersonalActivity.class);
			break;
		case R.id.rel_account:
			goToActivity(AccountSecurityActivity.class);
			break;
		case R.id.rel_tz:
			goToActivity(MsgSetActivity.class);
			break;
		case R.id.rel_ty:
			goToActivity(TongUseActivity.class);
			break;
		case R.id.rel_about:
			goToActivity(AboutUsActivity.class);
			break;
		case R.id.text_cancle_login:
			exitSystem();
			break;

		default:
			break;
		}
	}

	//退出程序
	private void exitSystem() {
		// Only the positive listener is set here, so the logout request starts only from that
		// button.
		IAlertDialog dialog = new IAlertDialog(this,IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
 		dialog.setMessage("您确定要退出？");
		dialog.setPositiveMsg("退出");
 		dialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
 			@Override
			public void onClick(DialogInterface arg0, int arg1) {
 				toCancleLogin();
			}
		});
		dialog.show();
	}

	/**
	 * 退出登录
	 */
	public void toCancleLogin() {
		// Sends an empty parameter map. The parsed reply's code must equal Constants.SUCCESS_CODE,
		// otherwise nothing is changed locally.
		postDataNew("api/appLogin/userQuit", new HashMap<>(), new StringCallbackDialog(this){

			@Override

			public void onSuccess(Response<String> response) {
				MessageBean data = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MessageBean.class);
				if (data.getCode() == Constants.SUCCESS_CODE) {
					// IndexActivity.mActivity is a static reference that may be null, so it is
					// checked before that screen is finished.
					if(IndexActivity.mActivity != null){
						IndexActivity.mActivity.finish();
					}
					Intent outIntent = new Intent(getApplicationContext(), LoginActivity.class);
					UserUtils.loginOut(false);
					outIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(outIntent);
					finishActivity();
				}
			}

		});
 	}
}
