/*
 * Room row keyed by a non-null image URL, so each URL is stored at most once.
 */
package com.evvonex.anime.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PaintingWallpaperEntity {
    @PrimaryKey
    @NonNull
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
