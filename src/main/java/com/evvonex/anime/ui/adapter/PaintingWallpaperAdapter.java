/*
 * Shows each stored wallpaper by downloading its URL off the main thread and decoding it to a
 * bitmap, and passes taps on the cell's edit icon to the listener given at construction.
 */
package com.evvonex.anime.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.evvonex.anime.entitys.PaintingWallpaperEntity;
import com.evvonex.anime.ui.mime.main.MainPresenterImpl;
import com.gysh.djhthh.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class PaintingWallpaperAdapter extends BaseRecylerAdapter<PaintingWallpaperEntity> {
    private final BaseAdapterOnClick onClick;

    public PaintingWallpaperAdapter(Context context, List<PaintingWallpaperEntity> list, int layoutId, BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.onClick = onClick;
    }

    @Override
    protected void bind(View view, int position, PaintingWallpaperEntity item) {
        ImageView image = view.findViewById(R.id.iv_img);
        // Every bind downloads the image again; when decodeStream returns null for undecodable
        // data, RxJava reports it as an error, which the empty handler drops.
        MainPresenterImpl.download(item.getImgUrl(), BitmapFactory::decodeStream).subscribe(image::setImageBitmap, e -> {
        });
        view.findViewById(R.id.iv_edit).setOnClickListener(v -> onClick.baseOnClick(v, position, item));
    }
}
