package com.fenralia.app.assembly.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import androidx.core.content.FileProvider;

import com.fenralia.app.assembly.interfaces.OnUpdateClickListener;
import com.fenralia.app.assembly.service.UpdateDownloadService;
import com.fenralia.app.assembly.util.FileUtil;

import java.io.File;

/**
 * The update dialogs of the server's version: getUpdateDialog offers to download it (UpdateDownloadService),
 * getUpdateDialogAfter (once downloaded) to install FileUtil.FILEAPK/update.apk. A forced update (setIsforece)
 * can't be declined: cancelling ends the app.
 */
public class UpdateUiFactory {
    private boolean isForce;
    private UpdateDialog4FenraLia dialog;

    public void setIsforece(boolean force) {
        isForce = force;
    }

    public void getUpdateDialog(final Activity context, String message, final String url, String version) {
        show(context, message, version, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, UpdateDownloadService.class);
                intent.putExtra("url", url);
                context.startService(intent);
            }
        });
    }

    public void getUpdateDialogAfter(final Activity context, String message, String url, String version) {
        show(context, message, version, new Runnable() {
            @Override
            public void run() {
                File apk = new File(FileUtil.FILEAPK, "update.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(apk);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        });
    }

    private void show(Activity context, String message, String version, final Runnable onMakeSure) {
        dialog = new UpdateDialog4FenraLia(context, version, message);
        dialog.setCancelable(!isForce);
        dialog.setOnUpdateClickListener(new OnUpdateClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (isForce) {
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }

            @Override
            public void onMakeSure() {
                dialog.dismiss();
                onMakeSure.run();
            }
        });
        dialog.show();
    }
}
