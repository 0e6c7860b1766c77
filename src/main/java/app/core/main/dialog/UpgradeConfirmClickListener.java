package app.core.main.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.bean.VersionBean;
import com.valvovio.dsgsdfgdfgh.dialog.UpgradeDialog;

import app.util.AppUtils;

/**
 * Confirm button of the upgrade dialog: downloads the new version with the dialog's DownloadManager,
 * shows the progress in place of the buttons and closes the dialog when it is done.
 */
public final class UpgradeConfirmClickListener implements View.OnClickListener {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    public final UpgradeDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpgradeConfirmClickListener(UpgradeDialog upgradeDialog) {
        this.dialog = upgradeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = dialog.requireContext();
        if (dialog.downloadManager == null) {
            dialog.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        VersionBean version = dialog.version;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(version.getDownloadUrl()));
        request.setTitle("下载新版本 " + version.getVersionName());
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "weather_" + version.getVersionName() + ".apk");
        dialog.downloadId = dialog.getDownloadManager().enqueue(request);
        dialog.showDownloading();
        showProgress(0);
        handler.postDelayed(this::checkProgress, PROGRESS_INTERVAL_MS);
    }

    /** Reads the download's state; polls again until it ends or the dialog is gone. */
    private void checkProgress() {
        if (!dialog.isAdded() || dialog.binding == null) return;
        int status = -1;
        long done = 0;
        long total = -1;
        Cursor cursor = dialog.getDownloadManager().query(new DownloadManager.Query().setFilterById(dialog.downloadId));
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    status = (int) longColumn(cursor, DownloadManager.COLUMN_STATUS, -1);
                    done = longColumn(cursor, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
                    total = longColumn(cursor, DownloadManager.COLUMN_TOTAL_SIZE_BYTES, -1);
                }
            } finally {
                cursor.close();
            }
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            showProgress(100);
            dialog.dismiss();
        } else if (status == DownloadManager.STATUS_FAILED) {
            AppUtils.showToast(dialog.requireContext(), "下载失败，请稍后重试");
            dialog.binding.progressLayout.setVisibility(View.GONE);
            dialog.binding.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            if (total > 0) showProgress((int) (done * 100 / total));
            handler.postDelayed(this::checkProgress, PROGRESS_INTERVAL_MS);
        }
    }

    private static long longColumn(Cursor cursor, String column, long fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? fallback : cursor.getLong(index);
    }

    private void showProgress(int percent) {
        dialog.binding.progressBar.setProgress(percent);
        dialog.binding.progressText.setText(percent + "%");
    }
}
