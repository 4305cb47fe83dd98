/*
 * Renders the wallpaper tab with native graphics, writes the whole window to target/main.png and
 * prints how many cells were laid out; as a subclass it also reruns every AppTest test.
 */
package com.evvonex.anime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.gysh.djhthh.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: the app on the resource server, its screen saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void screenshot() throws Exception {
        Activity activity = start(false);
        View screen = activity.getWindow().getDecorView();
        // Setup has already laid out the decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main.png"));
        System.out.println("target/main.png, wallpapers shown: " + ((ViewGroup) activity.findViewById(R.id.recycler)).getChildCount());
    }
}
