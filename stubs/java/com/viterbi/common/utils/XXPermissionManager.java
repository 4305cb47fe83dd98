/*
 * Reports success only when every permission is already granted; otherwise it shows a confirm
 * dialog, and the listener is never called.
 */
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/** Stand-in for the maker's permission requests: true, or the prompt and Android's request. */
public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean isSuccess);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean flag1, boolean flag2, String title, String content, boolean flag3, String deniedPrompt, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showConfirmRreceiptDialog(context, title, content, new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        ActivityCompat.requestPermissions((Activity) context, permissions, 0);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return;
            }
        }
        listener.requestResult(true);
    }
}
