/*
 * Returns a fixed permission prompt string and ignores the context.
 */
package com.evvonex.anime.utils;

import android.content.Context;

public class VTBStringUtils {
    public static String getPersmissionsPrompt(Context context) {
        return "请在设置中开启存储权限";
    }
}
