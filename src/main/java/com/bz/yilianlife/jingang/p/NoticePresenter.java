/*
 * Loads and updates the user's notice list for a fragment in two parallel sets of calls. Methods
 * ending in 0 post through fragment.postData to the api/user/ylCommunityUser endpoints and
 * identify the user by fragment.getPhone(). Methods ending in 1 use the api/appUserNotice
 * endpoints through getDataNew or postDataNew and identify the user by fragment.getUserId(). Each
 * callback parses the body into NoticeListData or BaseData. A SUCCESS_CODE result goes to the
 * matching NoticeView method and any other code goes to view.error with the server message. The
 * fragment and view set in the constructor are shared by all calls.
 */
package com.bz.yilianlife.jingang.p;

import android.util.Log;

import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.jingang.bean.NoticeListData;
import com.bz.yilianlife.jingang.v.NoticeView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class NoticePresenter {
    private NoticeView view;
    private BaseFragment fragment;

    public NoticePresenter(BaseFragment fragment, NoticeView view) {
        this.fragment = fragment;
        this.view = view;
    }

    //通知数据获取
    public void getNoticeList0(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", fragment.getPhone());
        // This list sends its page as "pageNo", while getNoticeList1 sends "pageNum"; page 2 goes
        // out as the string "2" together with pageSize Constants.PAGE_SIZE.
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        fragment.postData("api/user/ylCommunityUser/getNoticeListForLife", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("111111", "response = " + response.body());
                NoticeListData data = GsonUtils.gsonIntance().gsonToBean(response.body(), NoticeListData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeList(data.getResult());
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }

    //通知删除 0
    public void postNoticeDel0(String id, String regionId, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("regionId", regionId);
        // position is not sent; the callback carries it back to successNoticeDel so the caller
        // knows which list row the deletion belongs to.
        fragment.postData("api/user/ylCommunityUser/deleteNotice", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeDel(data.getMessage(), position);
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }


    //删除已读通知 0
    public void postNoticeReadDel0() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", fragment.getPhone());
        // No notice id is sent, only the phone number, and the view learns the result through
        // successNoticeReadDel with no position.
        fragment.postData("api/user/ylCommunityUser/deleteReadNotice", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeReadDel(data.getMessage());
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }

    //标为已读 0
    public void postNoticeReadAll0() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", fragment.getPhone());
        fragment.postData("api/user/ylCommunityUser/allReadNotice", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    // Success here does not notify the view directly but chains into
                    // postNoticeReadAll1, so both endpoint groups are marked in turn.
                    // successNoticeReadAll fires only after that second call also succeeds. A
                    // failure in either call goes to view.error, and on a second-stage failure the
                    // first call has already succeeded.
                    postNoticeReadAll1();
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }

    //通知数据标为已读 0
    public void postNoticeRead0(String ownerId, String regionId, String noticeId, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerId", ownerId);
        map.put("regionId", regionId);
        map.put("noticeId", noticeId);
        // Unlike postNoticeRead1, this form sends ownerId and regionId with the notice id instead
        // of the user id.
        fragment.postData("api/user/ylCommunityUser/readNoticeList", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeRead(data.getMessage(), position);
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }


    // 通知数据获取
    public void getNoticeList1(int taskType, int page) {
        HashMap<String, String> map = new HashMap<>();
        // The int type becomes text by string concatenation, for example taskType 3 becomes "3";
        // this list is fetched with GET through getDataNew rather than posted.
        map.put("type", "" + taskType);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(Constants.PAGE_SIZE));
        fragment.getDataNew("api/appUserNotice/getUserNoticeList", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                NoticeListData data = GsonUtils.gsonIntance().gsonToBean(response.body(), NoticeListData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    // Both list methods feed the same successNoticeList, so the view cannot tell
                    // from the call which endpoint group produced the page.
                    view.successNoticeList(data.getResult());
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }

    // 通知删除
    public void postNoticeDel1(String id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Only the id is sent; position travels in the closure back to successNoticeDel.
        fragment.postDataNew("api/appUserNotice/delNoticeById", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeDel(data.getMessage(), position);
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }


    // 删除已读通知
    public void postNoticeReadDel1() {
        HashMap<String, String> map = new HashMap<>();
        // The user is identified by user id rather than phone, with the same view callback as
        // postNoticeReadDel0.
        map.put("userId", fragment.getUserId());
        fragment.postDataNew("api/appUserNotice/delNotice", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeReadDel(data.getMessage());
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }

    // 标为已读
    public void postNoticeReadAll1() {
        // Hits the same readNotice endpoint as postNoticeRead1, differing only in sending the
        // fixed noticeId "-1" and reporting through successNoticeReadAll without a position. It
        // also serves as the second step of postNoticeReadAll0.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", fragment.getUserId());
        map.put("noticeId", "-1");
        fragment.postDataNew("api/appUserNotice/readNotice", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeReadAll(data.getMessage());
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }

    // 通知数据标为已读
    public void postNoticeRead1(String noticeId, int position) {
        // The caller's row index is not sent; it returns with successNoticeRead once the server
        // answers with SUCCESS_CODE.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", fragment.getUserId());
        map.put("noticeId", noticeId);
        fragment.postDataNew("api/appUserNotice/readNotice", map, new StringCallbackDialog(fragment.getActivity()) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (data.getCode() == Constants.SUCCESS_CODE) {
                    view.successNoticeRead(data.getMessage(), position);
                } else {
                    view.error(data.getMessage());
                }
            }

        });
    }


}
