/*
 * Shows one entry fetched by journal_id and lets its owner delete it after confirming. initData
 * reads the id from the intent and posts it to /app/journal/con. The reply fills the header and
 * detail views and stores is_user, which decides both whether the delete text is shown and whether
 * clicking it does anything. Deleting goes through the dialog in deleteSystem to DeleteNote, which
 * posts the same id to /app/journal/remove. Both replies treat code 0 as success; -1 logs the user
 * out and opens LoginActivity, and -2 shows the message and opens MyCenterMsgActivity.
 */
package com.bz.yilianlife.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MsgBean;
import com.bz.yilianlife.bean.NoteDetailBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.bz.yilianlife.utils.IAlertDialog;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class NoteDetailMsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_delete)
    TextView text_delete;
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.text_person_name)
    TextView text_person_name;
    @BindView(R.id.text_create_time)
    TextView text_create_time;
    @BindView(R.id.edit_xm_name)
    TextView edit_xm_name;
    @BindView(R.id.edit_xm_jc)
    TextView edit_xm_jc;
    @BindView(R.id.edit_xm_kehu)
    TextView edit_xm_kehu;
    @BindView(R.id.edit_xm_phone)
    TextView edit_xm_phone;
    @BindView(R.id.edit_matter_msg)
    TextView edit_matter_msg;
    /**
     * Read once in initData and sent by both requests; if the extra is missing it is null and goes
     * out as the text "null".
     */
    String journal_id;
    /**
     * Stays 0 until the detail reply arrives, so a delete click made before then does nothing.
     */
    int is_user;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_note_detail_msg;
    }

    @Override
    public void initData() {
        journal_id=getIntent().getStringExtra("journal_id");
        getNoteDetail();
    }

    @Override
    @OnClick({R.id.img_back,R.id.text_delete})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_delete:
                // Besides the visibility set from is_user, this check also blocks clicks made
                // while is_user is still 0.
                if (is_user==1){
                    deleteSystem();
                }
                break;
        }
    }

    public void getNoteDetail(){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("journal_id", journal_id + "");
        postData("/app/journal/con", paramsMap, new StringCallbackDialog(NoteDetailMsgActivity.this) {
            @Override
            public void onSuccess(Response response) {
                GsonUtils gsonUtils = new GsonUtils();
                NoteDetailBean noteDetailBean = gsonUtils.gsonToBean(response.body().toString(), NoteDetailBean.class);
                // Codes other than 0, -1 and -2 are ignored and the views keep their layout
                // defaults.
                if (noteDetailBean.getCode() == 0) {
                     String header_img=noteDetailBean.getData().getHead_files();
                     String header_name=noteDetailBean.getData().getUser_name();
                     String time=noteDetailBean.getData().getCreate_time();
                     String xm_name=noteDetailBean.getData().getProject_name();
                     String kehu=noteDetailBean.getData().getCustomer();
                     String xm_phone=noteDetailBean.getData().getPhone();
                     String msg=noteDetailBean.getData().getContent();
                     // Drives both the delete text's visibility here and the check in onClick.
                     is_user=noteDetailBean.getData().getIs_user();
                    if (is_user==1){
                        text_delete.setVisibility(View.VISIBLE);
                    }else {
                        text_delete.setVisibility(View.GONE);
                    }
                    displayImage(header_img, R.drawable.header_img,img_header);
                    // Appending "" makes a null field show as the text "null".
                    text_person_name.setText(header_name+"");
                    text_create_time.setText(time+"");

                    edit_xm_name.setText(xm_name+"");
                    edit_xm_kehu.setText(kehu+"");
                    edit_xm_phone.setText(xm_phone+"");
                    edit_matter_msg.setText(msg+"");

                } else if (noteDetailBean.getCode() == -1) {
                    ToastUtils.showToast(noteDetailBean.getMsg());
                    UserUtils.loginOut(false);
                    goToActivity(LoginActivity.class);
                    finishActivity();
                } else if(noteDetailBean.getCode() == -2){
                    ToastUtils.showToast(noteDetailBean.getMsg());
                    goToActivity(MyCenterMsgActivity.class);
                }
            }
        });
    }

    private void deleteSystem() {
        // Only a positive listener is set, so only that button leads to DeleteNote.
        final IAlertDialog alertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT,
                Gravity.CENTER);
        alertDialog.setMessage("您确定要删除？");
        alertDialog.setPositiveMsg("确定");
        alertDialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeleteNote();
            }
        });
        alertDialog.show();
    }

    public void DeleteNote(){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("journal_id", journal_id + "");
        postData("/app/journal/remove", paramsMap, new StringCallbackDialog(NoteDetailMsgActivity.this) {
            @Override
            public void onSuccess(Response response) {
                GsonUtils gsonUtils = new GsonUtils();
                MsgBean msgBean = gsonUtils.gsonToBean(response.body().toString(), MsgBean.class);
                // The server message is shown for every reply code, including the ones handled
                // below.
                ToastUtils.showToast(msgBean.getMsg());
                if (msgBean.getCode() == 0) {
                    // On success the success screen opens and this one finishes, so going back
                    // does not return to the removed entry.
                    goToActivity(DeleteSuccessActivity.class);
                    finishActivity();
                } else if (msgBean.getCode() == -1) {
                    ToastUtils.showToast(msgBean.getMsg());
                    UserUtils.loginOut(false);
                    goToActivity(LoginActivity.class);
                    finishActivity();
                } else if(msgBean.getCode() ==-2){
                    ToastUtils.showToast(msgBean.getMsg());
                    goToActivity(MyCenterMsgActivity.class);
                }
            }
        });

    }
}
