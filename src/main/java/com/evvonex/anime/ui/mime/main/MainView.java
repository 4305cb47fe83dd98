/*
 * Results the presenter delivers on the main thread; getBitmapSuccess receives null when the
 * download failed.
 */
package com.evvonex.anime.ui.mime.main;

import com.evvonex.anime.entitys.WallpaperEntity;

import java.io.InputStream;
import java.util.List;

public interface MainView {
    void getBitmapSuccess(InputStream input);

    void getWallpaperSuccess(List<WallpaperEntity> list);

    void hideLoading();

    void queryJsonSuccess(String url, String json);
}
