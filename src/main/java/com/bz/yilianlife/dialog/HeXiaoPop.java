/*
 * Shows an image popup and keeps a WebSocket open while it is visible, closing the popup when the
 * server sends any message. onCreate binds the views, registers with the default EventBus, loads
 * the image and opens the socket. Each incoming message posts a type 11 BaseNoticeBean, which
 * onGeNotice receives on the main thread and answers by dismissing. A positive integer message is
 * also passed to the listener, and a zero or negative one shows a toast. onDismiss unregisters
 * from the bus and shuts the socket.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class HeXiaoPop extends CenterPopupView {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    public OnConfirmListener onConfirmListener;
    /**
     * Null until initClient runs, and null again after onDismiss, which checks it before closing.
     */
    public WebSocketClient webc;

    public Draft connDraft = new Draft_6455();
    public String image;
    /**
     * Appended as the last path segment of the socket URL.
     */
    public String tks;

    public HeXiaoPop(Context context, String image, String tks, OnConfirmListener onConfirmListener) {
        super(context);
        this.image = image;
        this.onConfirmListener = onConfirmListener;
        this.tks = tks;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Registered here and unregistered in onDismiss, where the isRegistered check guards the
        // unregister call.
        EventBus.getDefault().register(this);
        TextUtil.getImagePath(getContext(), image, iv_image, 2);
        // setListener catches and prints exceptions thrown while building the client, such as a
        // malformed URI, so the popup still opens without a socket.
        setListener();
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_hexiao;
    }

    public interface OnConfirmListener {
        void onClickfirm(int type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeNotice(BaseNoticeBean baseNoticeBean) {
        // Acts only on type 11, and any type 11 notice on the default bus dismisses the popup,
        // whether it came from this socket or from elsewhere.
        switch (baseNoticeBean.type) {
            case 11:
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().unregister(this);
        if (webc != null) {
            // Closes the underlying connection, then the client, and drops the reference so a
            // second dismiss skips this block.
            webc.getConnection().close();
            webc.close();
            webc = null;
        }
    }

    public void setListener() {
        try {
            initClient();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initClient() throws Exception {
        // The base URL comes from the yilianlife.ws system property, with a built-in fallback, and
        // then fun/websocket/ and tks are appended. tks is not encoded, so it must already be
        // valid in a URI path, or the URI constructor throws.
        webc = new WebSocketClient(new URI(System.getProperty("yilianlife.ws", "ws://127.0.0.1:8091/") + "fun/websocket/" + tks), connDraft) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.e("TAG", "连接成功");
            }

            //收到消息
            @Override
            public void onMessage(String message) {
                Log.e("TAG", "收到消息" + message);
                // The dismiss notice is posted before the payload is parsed, so even a message
                // that is not a number closes the popup.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 11;
                EventBus.getDefault().post(baseNoticeBean);
                try {
                    // Example: "42" calls the listener with 42, "0" or "-3" shows the toast, and
                    // "ok" throws NumberFormatException, which is only logged.
                    int orderId = Integer.parseInt(message);
                    if (orderId > 0) {
                        // This runs on the socket's own thread, not the main thread, so any UI
                        // work the listener does must be moved to the main thread.
                        onConfirmListener.onClickfirm(orderId);
                    } else {
                        // A new Handler on the main looper moves the toast onto the UI thread,
                        // because this callback does not run there.
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ToolsUtils.toast(getContext(), "核销成功"));
                    }
                } catch (Exception e) {
                    Log.e("TAG", "数据类型转换异常");
                }
            }

            @Override
            public void onError(Exception ex) {
                Log.e("StartWenSocket", "onMessage: --连接服务器异常---" + ex);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e("StartWenSocket", "--------------长连接断开---" + reason);
            }
        };
        // connect() returns at once and opens the socket in the background, and onOpen or onError
        // reports the outcome.
        webc.connect();
    }
}
