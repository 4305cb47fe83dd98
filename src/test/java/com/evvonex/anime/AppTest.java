/*
 * Runs the app under Robolectric against the local file server and an emptied database, clicking
 * through tabs, items and dialogs, then checks started intents, toasts and stored records. Each
 * helper idles the main looper after it acts, because download results and fragment commits are
 * posted there. The board never runs: finish answers the intent that it takes from the
 * started-activity queue.
 */
package com.evvonex.anime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvonex.anime.dao.DatabaseManager;
import com.evvonex.anime.entitys.PaintingRecordEntity;
import com.evvonex.anime.ui.mime.main.MainActivity;
import com.evvonex.anime.ui.mime.record.PaintingRecordActivity;
import com.gysh.djhthh.R;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.board.ui.draw01.BoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import resource.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;
    /**
     * The database is a singleton across tests, which is why setUp calls clearAllTables.
     */
    private final DatabaseManager database = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        // io runs inline; its results wait on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The server also becomes the HTTP proxy, so every http URL the app opens is served from
        // local files.
        server = ResourceServer.start();
        database.clearAllTables();
        // Granted in advance so that the permission helper reports success without showing a
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    protected static Activity start(boolean templates) {
        // setup() brings the activity to resumed; the idle then runs the first fragment commit and
        // the posted download results.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        if (templates) {
            click(activity.findViewById(R.id.tab_three));
        }
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View item(Activity activity, int position) {
        // This is a child index, which matches the adapter position only while the grid is
        // scrolled to its top.
        return ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(position);
    }

    private Intent finish(Activity activity, String savePath) {
        Intent board = shadowOf(activity).getNextStartedActivity();
        // Fakes the board returning RESULT_OK with savePath; an empty path means nothing was
        // saved.
        shadowOf(activity).receiveResult(board, Activity.RESULT_OK, new Intent().putExtra("savePath", savePath));
        return board;
    }

    @Test
    public void wallpapersAreFetchedOnceThenReadFromTheDatabaseAndAFailedDownloadShowsTheToast() {
        // The first start downloads the list: there are at least three cells, and three rows are
        // stored.
        assertNotNull(item(start(false), 2));
        assertEquals(3, database.getPaintingWallpaperDao().queryCount());
        server.stop(0);
        // With the server stopped, the list has to come from the database.
        Activity activity = start(false);
        click(item(activity, 2).findViewById(R.id.iv_edit));
        // Confirming needs the image download, which now fails, so no board starts and the failure
        // toast shows.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedWallpaperOpensTheBoardAndItsDrawingIsRecorded() {
        Activity activity = start(false);
        click(item(activity, 0));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent board = finish(activity, "/drawing.jpg");
        assertEquals(BoardActivity.class, shadowOf(board).getIntentClass());
        assertTrue(new File(board.getStringExtra("extra_image_path")).isFile());
        // Wallpaper drawings are recorded under type "1".
        assertEquals("/drawing.jpg", database.getPaintingRecordDao().queryByType("1").get(0).path);
    }

    @Test
    public void templateIsWrittenOnceAndOnlyASavedDrawingIsRecorded() throws Exception {
        Activity activity = start(true);
        assertNotNull(item(activity, 2));
        click(item(activity, 0));
        // An empty path records nothing, yet the template file already exists for the board.
        Intent board = finish(activity, "");
        File file = new File(board.getStringExtra("extra_image_path"));
        assertEquals(new File(activity.getExternalFilesDir("dearxy"), "Circle.jpg"), file);
        assertTrue(board.getBooleanExtra("Copying", false));
        // One byte marks the file; the length check below shows that the second open did not
        // rewrite it.
        Files.write(file.toPath(), new byte[1]);
        click(item(activity, 0));
        finish(activity, "/copy.jpg");
        assertEquals(1, file.length());
        // Only the finish with a real path is recorded, under type "2".
        assertEquals(1, database.getPaintingRecordDao().queryByType("2").size());
    }

    @Test
    public void myWorksListsOnlyTheTabsDrawingsNewestFirst() {
        // The rows are "/0" as type 1 at time 0, and "/1" and "/2" as type 2 at times 1 and 2.
        for (int i = 0; i < 3; i++) {
            PaintingRecordEntity record = new PaintingRecordEntity();
            record.setType(i == 0 ? "1" : "2");
            record.setPath("/" + i);
            record.setCreateTime(i);
            database.getPaintingRecordDao().insert(record);
        }
        Activity activity = start(true);
        click(activity.findViewById(R.id.tv_01));
        ViewGroup grid = Robolectric.buildActivity(PaintingRecordActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(android.R.id.content);
        grid = (ViewGroup) grid.getChildAt(0);
        // Tab three's list shows the two type "2" rows, with "/2" first because its createTime is
        // larger.
        assertEquals(2, grid.getChildCount());
        assertEquals("/2", shadowOf(((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_img)).getDrawable()).getBitmap()).getCreatedFromPath());
    }
}
