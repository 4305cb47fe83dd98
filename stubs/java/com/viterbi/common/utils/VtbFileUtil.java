/*
 * Saves JPEGs under the app's external files directory and returns null on failure.
 */
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/** Stand-in for the maker's file helpers, in the app's external files. */
public class VtbFileUtil {
    public static String getBaseFilePath(Context context, String dir) {
        return context.getExternalFilesDir(dir).getPath();
    }

    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String name, boolean flag) {
        String path = getBaseFilePath(context, dir) + File.separator + name;
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG) ? path : null;
    }
}
