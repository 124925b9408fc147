/*
 * Shows an update dialog that lists release notes, downloads the APK with FileDownloader, mirrors
 * progress in a notification and then installs the file. showFragment packs the arguments into a
 * Bundle, and onCreate reads them back. bindView then builds the views, sets back-key handling and
 * checks whether an APK already sits at the save path. The integer field downloadStatus drives
 * both the button text (changeUploadStatus) and what a tap on the OK button does (onClick). The
 * shared FileDownloadListener moves that status as a download pends, progresses, pauses, fails or
 * completes. A forced update hides the close button and swallows the back key.
 */
package com.bz.yilianlife.dialog.downloadApk;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.App;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * A download starts only when PermissionUtils reports both of these as granted. Otherwise
     * checkPermissionAndDownApk does nothing.
     */
    private final static String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private FragmentActivity mActivity;
    //apk下载地址、描述、名字和包名
    private String apkUrl, desc, desc_en, apkName, packageName;
    private boolean isForceUpdate,isLanguage;
    private BaseDownloadTask downloadTask;
    private TextView img_guguyouxinbanbenshangxian;
    //更新内容列表
    private List<String> list = new ArrayList<>();
    private UpdateContentAdapter adapter;
    private ProgressBar mProgress;
    private TextView mTvOk, txt_delete;
    public TextView txt_shop;
    /**
     * Status codes used by changeUploadStatus and onClick: 6 not started, 7 downloading, 8 ready
     * to install, 9 error, 10 paused. The field starts at 6.
     */
    private int downloadStatus = 6;
    private String saveApkPath;
    /**
     * Built once by getListener and reused for every task this fragment starts, so all callbacks
     * update the same views.
     */
    private FileDownloadListener listener;

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl, String apkName,
                                    String desc, String desc_en,String packageName) {
        UpdateFragment updateFragment = new UpdateFragment();
        Bundle bundle = new Bundle();
        //Apk地址
        bundle.putString("apk_url", apkUrl);
        //Apk 中文描述
        bundle.putString("desc", desc);
        //Apk 英文描述
        bundle.putString("desc_en", desc_en);
        //Apk 名字
        bundle.putString("apkName", apkName);
        //apk 是否强制更新
        bundle.putBoolean("isUpdate", isForceUpdate);
        //包名
        bundle.putString("packageName", packageName);
        updateFragment.setArguments(bundle);
        updateFragment.show(activity.getSupportFragmentManager());
        // The downloader is set up with the application instance here. Downloads are only started
        // later, from onClick.
        FileDownloader.setup(App.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(BaseDialogFragment.Local.CENTER);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            apkUrl = bundle.getString("apk_url");
            desc = bundle.getString("desc");
            desc_en = bundle.getString("desc_en");
            apkName = bundle.getString("apkName");
            isForceUpdate = bundle.getBoolean("isUpdate");
            packageName = bundle.getString("packageName");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Writes the same keys that showFragment puts into the arguments.
            outState.putString("apk_url", apkUrl);
            outState.putString("desc", desc);
            outState.putString("desc_en", desc_en);
            outState.putString("apkName", apkName);
            outState.putBoolean("isUpdate", isForceUpdate);
            outState.putString("packageName", packageName);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is cleared, checkPermissionAndDownApk and setNotification return early, so
        // late callbacks post no notification.
        mActivity = null;
    }

    /**
     * 是否可以取消
     *
     * @return 非强制更新时可以取消
     */
    @Override
    protected boolean isCancel() {
        //判断apk是否强制更新，如果不是强制更新则可以关闭对话框，反之不行
        return isForceUpdate ? false : true;
    }

    @Override
    public void bindView(View view) {
        initView(view);
        onKeyListener();
        createFilePath();
    }

    private void initView(View view) {
        RecyclerView recyclerView = ((RecyclerView) view.findViewById(R.id.recyclerview));
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        txt_delete = ((TextView) view.findViewById(R.id.txt_delete));
        txt_shop = ((TextView) view.findViewById(R.id.txt_shop));
        mTvOk = (TextView) view.findViewById(R.id.tv_ok);
        txt_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store's details page for this fixed application id instead of
                // downloading in the app.
                Uri uri = Uri.parse("market://details?id=com.bz.yilianlife");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        img_guguyouxinbanbenshangxian = (TextView) view.findViewById(R.id.img_guguyouxinbanbenshangxian);
        mProgress.setMax(100);
        mProgress.setProgress(0);
        if (!TextUtils.isEmpty(desc)) {
            // Only the Chinese description feeds the list. Spaces are removed, then the text is
            // split on '#'; for example "修复 问题#新增 功能" becomes ["修复问题", "新增功能"]. An empty desc
            // leaves the list empty.
            list = Arrays.asList(desc.replace(" ", "").split("#"));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new UpdateContentAdapter(mActivity, list));
        adapter.notifyDataSetChanged();
        // Both branches show the OK button; only the close button's visibility depends on a forced
        // update.
        if(isForceUpdate){
            mTvOk.setVisibility(View.VISIBLE);
            txt_delete.setVisibility(View.GONE);
        }else {
            mTvOk.setVisibility(View.VISIBLE);
            txt_delete.setVisibility(View.VISIBLE);
        }
        mTvOk.setOnClickListener(this);
        txt_delete.setOnClickListener(this);
    }

    /**
     * 点击返回键判断是否拦截
     */
    private void onKeyListener() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true consumes the back key, so a forced-update dialog cannot be
                    // closed this way. Other keys are passed on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //判断apk是否强制更新，如果不是强制更新则可以不拦截，反之拦截事件
                        return isForceUpdate;
                    }
                    return false;
                }
            });
        }
    }

    //创建apk保存路径和显示界面
    private void createFilePath() {
        // The save path is derived from apkName, and the same path is later handed to the download
        // task and the installer.
        saveApkPath = UpdateUtils.getLocalApkDownSavePath(apkName);
        //清除已下载过的apk
        UpdateUtils.clearDownload();
        File file = new File(saveApkPath);
        // This check runs after clearDownload, so the status reflects whatever file is still
        // there. An existing file sets status 8, and the button offers to install instead of
        // download.
        if (file.exists()) {
            changeUploadStatus(8);
        } else {
            changeUploadStatus(6);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_ok) {
            // In 6 or 7 with an existing task, a tap pauses it, and the paused callback then moves
            // the status to 10. With no task, the tap starts one. In 9 or 10 a new task replaces
            // downloadTask. In 8 the file is installed if present, otherwise it is downloaded
            // again.
            switch (downloadStatus) {
                case 6:
                case 7:
                    if (downloadTask != null) {
                        downloadTask.pause();
                        break;
                    }
                    checkPermissionAndDownApk();
                    break;
                case 8:
                    File file_8 = new File(saveApkPath);
                    if (file_8.exists()) {
                        UpdateUtils.installNormal(mActivity, saveApkPath, packageName);
                        break;
                    }
                    checkPermissionAndDownApk();
                    break;
                case 9:
                case 10:
                    checkPermissionAndDownApk();
                    break;
            }
        } else if (viewId == R.id.txt_delete) {
            // A running download is paused before the dialog closes. In any other status the
            // dialog simply closes.
            if (downloadStatus == 7) {
                if (downloadTask != null) {
                    if (downloadTask.isRunning()) {
                        downloadTask.pause();
                    }
                }
            }
            dismissDialog();
        }
    }

    //更新升级按钮的状态和文字
    private void changeUploadStatus(int status) {
        // The status is stored before the views change, so the next onClick sees it. Paused (10)
        // and error (9) keep the progress bar visible, so the partial progress stays on screen.
        downloadStatus = status;
        switch (status) {
            case 6:
                mTvOk.setText("开始下载");
                mProgress.setVisibility(View.INVISIBLE);
                break;
            case 7:
                mTvOk.setText("下载中.....");
                mProgress.setVisibility(View.VISIBLE);
                break;
            case 8:
                mTvOk.setText("开始安装");
                mProgress.setVisibility(View.INVISIBLE);
                break;
            case 9:
                mProgress.setVisibility(View.VISIBLE);
                mTvOk.setText("错误，点击继续");
                break;
            case 10:
                mProgress.setVisibility(View.VISIBLE);
                mTvOk.setText("暂停下载");
                break;
        }
    }

    /**
     * 下载apk
     */
    private void checkPermissionAndDownApk() {
        if (mActivity == null) {
            return;
        }
        PermissionUtils.init(mActivity);
        // When permission is missing, nothing is requested here and no task starts. The
        // notification is posted at 0 just before the task begins.
        if (PermissionUtils.isGranted(mPermission)) {
            //显示通知栏进度
            setNotification(0);
            downloadTask = downApk(apkUrl, saveApkPath, getListener());
            return;
        }
    }

    /**
     * @param url      下载链接
     * @param savePath 下载到本地路径
     * @param listener 下载监听
     * @return 下载dowmloadTask, 可调用dowmloadTask.pause()暂停
     */
    private BaseDownloadTask downApk(String url, final String savePath, FileDownloadListener listener) {
        // The task writes to savePath and reports through the shared listener. It is returned so
        // that onClick can pause it later.
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url).setPath(savePath).
                setListener(listener);
        baseDownloadTask.start();
        return baseDownloadTask;
    }

    /**
     * FileDownloadListener 通知回调接口：
     */
    public FileDownloadListener getListener() {
        if (listener == null) {
            listener = new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Pending means the task has been queued, so the button switches to the
                    // downloading text.
                    changeUploadStatus(7);
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // The percentage comes from the int-sized byte counters; for example,
                    // 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25.
                    float mTotal = task.getSmallFileTotalBytes();
                    float mSoFar = task.getSmallFileSoFarBytes();
                    int number = (int) (mSoFar / mTotal * 100);
                    mProgress.setProgress(number);
                    setNotification(number);
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    // A value of 100 removes the notification instead of updating it.
                    setNotification(100);
                    // The dialog's bar is filled to 100 only for a forced update.
                    if (isForceUpdate) {
                        mProgress.setProgress(100);
                    }
                    // Status 8 is set before the install starts, so a later OK tap installs again
                    // without downloading.
                    changeUploadStatus(8);
                    //下载完成后安装
                    UpdateUtils.installNormal(mActivity, saveApkPath, packageName);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    changeUploadStatus(10);
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // A value of -1 also removes the notification.
                    setNotification(-1);
                    changeUploadStatus(9);
                    Log.e("UpdateFragment",String.valueOf(e.getLocalizedMessage()));
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    // A warning is handled like an error: status 9, whose OK tap starts a new
                    // download.
                    changeUploadStatus(9);
                }
            };
        }
        return listener;
    }

    protected void setNotification(int progress) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The custom notification layout shows the app name and a determinate bar out of 100.
        RemoteViews remoteViews = new RemoteViews(mActivity.getPackageName(), R.layout.remote_notification_view);
        remoteViews.setTextViewText(R.id.tvTitle, getResources().getString(R.string.app_name));
        remoteViews.setProgressBar(R.id.pb, 100, progress, false);
        NotificationUtils notificationUtils = new NotificationUtils(mActivity);
        NotificationManager notificationManager = notificationUtils.getManager();
        Notification notification =
                notificationUtils.setContentIntent(pendingIntent).setContent(remoteViews)
                        .setFlags(Notification.FLAG_AUTO_CANCEL)
                        .setOnlyAlertOnce(true)
                        .getNotification("来了一条消息", "下载apk", R.mipmap.ic_launcher);
        // Any value other than 100 or -1 is posted under the fixed download ID, so each update
        // replaces the previous notification.
        if (progress != 100 && progress != -1) {
            notificationManager.notify(NotificationUtils.DOWNLOAD_NOTIFICATION_ID, notification);
        } else {
            notificationUtils.clearNotification();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_app;
    }
}
