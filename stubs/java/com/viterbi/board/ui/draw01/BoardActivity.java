/*
 * Lets the user draw strokes over the image at extra_image_path and returns the saved JPEG path as
 * savePath.
 */
package com.viterbi.board.ui.draw01;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.viterbi.common.utils.VtbFileUtil;

/** Stand-in for the maker's drawing board: strokes over the picture, saved to a new JPEG. */
public class BoardActivity extends Activity {
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap board = BitmapFactory.decodeFile(getIntent().getStringExtra("extra_image_path")).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(board);
        Paint paint = new Paint();
        paint.setStrokeWidth(8);
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageBitmap(board);
        view.setOnTouchListener((v, event) -> {
            // A down event only records the start point.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
                v.invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        });
        setContentView(view);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("savePath", VtbFileUtil.saveImageToGalleryJPG(this, board, "board", System.currentTimeMillis() + ".jpg", false)));
            finish();
        });
        addContentView(save, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM));
    }
}
