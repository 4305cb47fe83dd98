/*
 * Shows stored drawings of one type in a two-column grid built in code, newest first, with each
 * cell decoded from its saved file path.
 */
package com.evvonex.anime.ui.mime.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvonex.anime.dao.DatabaseManager;
import com.evvonex.anime.entitys.PaintingRecordEntity;
import com.gysh.djhthh.R;
import com.viterbi.common.base.BaseRecylerAdapter;

public class PaintingRecordActivity extends Activity {
    public static void start(Context context, String type) {
        // The type extra is the filter passed to queryByType; starting without it lists nothing.
        context.startActivity(new Intent(context, PaintingRecordActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recycler = new RecyclerView(this);
        setContentView(recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Queried once, synchronously on the main thread; drawings saved later appear only after
        // the activity is created again.
        recycler.setAdapter(new BaseRecylerAdapter<PaintingRecordEntity>(this, DatabaseManager.getInstance(this).getPaintingRecordDao().queryByType(getIntent().getStringExtra("type")), R.layout.item_template) {
            // decodeFile returns null for a path it cannot read, which leaves that cell blank.
            @Override
            protected void bind(View view, int position, PaintingRecordEntity item) {
                ((ImageView) view.findViewById(R.id.iv_img)).setImageBitmap(BitmapFactory.decodeFile(item.path));
            }
        });
    }
}
