/*
 * Shows a short toast through the current application.
 */
package com.viterbi.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

/** Stand-in for the maker's toasts. */
public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
