/*
 * Shows a centred popup that starts downloading url as soon as it is created. It updates a
 * progress bar and percentage text as bytes arrive. On completion it closes and hands the file to
 * UpdateUtils.installNormal. On an empty url, an error or a warn callback it closes and calls the
 * listener once. The finished flag is shared by the completion path, fail and onDismiss so that
 * only one outcome takes effect.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.dialog.downloadApk.UpdateUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;

/**
 * Downloads the new APK from url as soon as it is shown, with a progress bar, to where UpdateUtils
 * saves update apks, then hands the file to the package installer through UpdateUtils. If the
 * download fails, the popup closes and the listener is told, so the caller can offer another way
 * to update.
 */
public class DownLoadPop extends CenterPopupView {

    /**
     * Download address; null or empty makes the popup fail as soon as it opens.
     */
    private final String url;
    /**
     * Optional; called only on failure, never on success.
     */
    private final OnConfirmListener onConfirmListener;
    private ProgressBar pbDownload;
    private TextView tvProgress;
    /**
     * Kept so that onDismiss can pause a download still in flight.
     */
    private BaseDownloadTask task;
    /**
     * Set once the download completes or fails; it makes fail run at most once and stops onDismiss
     * from pausing a finished task.
     */
    private boolean finished;

    public DownLoadPop(Context context, String url, OnConfirmListener onConfirmListener) {
        super(context);
        this.url = url;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout is expected to contain pb_download and tv_download_progress; if either is
        // missing, the null checks below just skip it.
        return R.layout.ui_pop_download;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pbDownload = findViewById(R.id.pb_download);
        tvProgress = findViewById(R.id.tv_download_progress);
        if (pbDownload != null) {
            // The bar runs from 0 to 100, matching the percent values passed to showProgress.
            pbDownload.setMax(100);
            pbDownload.setProgress(0);
        }
        showProgress(0);
        // The download starts from onCreate, so showing the popup is all a caller needs to do.
        startDownload();
    }

    private void startDownload() {
        // An empty url skips the downloader and goes straight to the failure path: the popup
        // closes and the listener is called.
        if (TextUtils.isEmpty(url)) {
            fail();
            return;
        }
        // Always the same target file, so any earlier file at that path is deleted first and only
        // the new download reaches the installer.
        final File target = new File(UpdateUtils.getLocalApkDownSavePath("yilianlife"));
        if (target.exists()) {
            target.delete();
        }
        // FileDownloader must be set up before getImpl is used; the application context avoids
        // tying it to this popup's context.
        FileDownloader.setup(getContext().getApplicationContext());
        task = FileDownloader.getImpl().create(url)
                .setPath(target.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        showProgress(0);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The total can be 0 or negative when the size is unknown; such updates
                        // are skipped to avoid dividing by zero.
                        if (totalBytes > 0) {
                            // Multiplying as long keeps large files from overflowing int; for
                            // example, 5,000,000 of 20,000,000 bytes gives 25.
                            showProgress((int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Set before dismiss so that onDismiss sees the task as finished and does
                        // not pause it.
                        finished = true;
                        showProgress(100);
                        dismiss();
                        // Runs after the popup is gone, using the same path the download was
                        // written to.
                        UpdateUtils.installNormal(getContext(), target.getAbsolutePath(), null);
                    }

                    // A pause comes only from onDismiss, after the popup has already closed, so
                    // there is nothing left to update.
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        fail();
                    }

                    // Treated like an error, so the popup closes and the listener is told.
                    @Override
                    protected void warn(BaseDownloadTask task) {
                        fail();
                    }
                });
        task.start();
    }

    private void showProgress(int percent) {
        if (pbDownload != null) {
            pbDownload.setProgress(percent);
        }
        if (tvProgress != null) {
            tvProgress.setText("正在下载 " + percent + "%");
        }
    }

    /**
     * The finished guard means a failure after completion, or a second failure callback, neither
     * dismisses again nor calls the listener twice.
     */
    private void fail() {
        if (finished) {
            return;
        }
        finished = true;
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onClickfirm();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Closing the popup (for example with the back key) stops an unfinished download.
        if (!finished && task != null && task.isRunning()) {
            task.pause();
        }
    }

    /**
     * Failure callback for the caller.
     */
    public interface OnConfirmListener {
        void onClickfirm();
    }
}
