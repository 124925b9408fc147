/*
 * Handles incoming broadcasts for JPush messages. On the first broadcast it looks up the system
 * NotificationManager and keeps it in a field. It reads the intent's extras on each call. A
 * refresh listener that takes a mobile string can be registered through the setter.
 */
package com.bz.yilianlife.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;
    SharedPreferences sp = null;
    private MyReceiver.OnResfreshListener mOnResfreshListener;
    @Override
    public void onReceive(Context context, Intent intent) {

        // The lookup runs only while the field is null, so later broadcasts to the same instance
        // reuse the cached manager.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

    }



    // 自定义通知栏
    private void receivingNotification(Context context, Bundle bundle) {
    }

    private void openNotification(Context context, Bundle bundle) {
    }

    // 目前始终返回空字符串
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }



    public interface OnResfreshListener{

        void onResfresh(String mobile);
    }
    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setResfreshListener(MyReceiver.OnResfreshListener onResfreshListener){
        this.mOnResfreshListener=onResfreshListener;
    }
}
