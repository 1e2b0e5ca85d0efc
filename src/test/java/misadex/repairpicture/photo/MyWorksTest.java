/*
 * Robolectric checks of the My works screen, driven by files the tests write themselves. Images go
 * into the folder MediaUtils reports for repair images, and a video is copied into its video
 * folder, before the screen is opened, either through the home screen's button or directly with
 * open(). Each check waits for RecyclerView cells to appear, then taps a cell's picture and reads
 * the "repair_image_path" extra of the activity it started. Reloads are forced through the
 * ActivityController's lifecycle, so any check that pauses or resumes the screen must have opened
 * it with open().
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import app.editor.listener.MediaUtils;

/**
 * My works (RepairEditedPictures): the saved images and videos under their tabs, taps, the empty
 * folder and reloads.
 */
public class MyWorksTest extends RepairTestBase {
    /**
     * Folder whose files the image grid lists; image() writes here, so a file must exist before
     * the screen loads to count in that load.
     */
    private File imageDir;
    private File videoDir;
    /**
     * Set only by open(); checks that reach the screen through the home screen leave it unset and
     * so cannot drive its lifecycle.
     */
    private ActivityController<RepairEditedPictures> controller;
    /**
     * The screen whose started activities tap() reads; set by open() or by follow() from the home
     * screen.
     */
    private RepairEditedPictures activity;

    /**
     * Runs before each check so image() and video() write into the app's own folders.
     */
    @Before
    public void worksFolders() {
        imageDir = new File(MediaUtils.getRepairImageDir(app));
        videoDir = new File(MediaUtils.getRepairVideoDir(app));
    }

    @Test
    public void showsImagesAndVideosUnderTheirTabs() throws Exception {
        File first = image("first.png", Color.RED);
        File second = image("second.png", Color.GREEN);
        File video = video("clip.mp4");
        // Both permissions are granted before the home screen starts, so the My works button leads
        // straight to the screen.
        grant(LaunchAndHomeTest.STORAGE, LaunchAndHomeTest.CAMERA);
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        home.binding.meEdited.performClick();
        activity = follow(home, RepairEditedPictures.class);
        RecyclerView images = activity.findViewById(R.id.imagelist_reyccleview);
        RecyclerView videos = activity.findViewById(R.id.videolist_reyccleview);
        // Cells bind after the folder is read, so the count is polled rather than read once.
        waitUntil("two image cells", () -> images.getChildCount() == 2);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.defaultText).getVisibility());
        // A set, because the grid's order is not checked: the two taps must yield the two paths in
        // either order.
        Set<String> shown = new HashSet<>();
        shown.add(tapCell(images, 0, R.id.edited_image, RepairImagedActivity.class));
        shown.add(tapCell(images, 1, R.id.edited_image, RepairImagedActivity.class));
        assertEquals(paths(first, second), shown);

        TabLayout tabs = activity.findViewById(R.id.editTabLayout);
        // Tab 1 is the video tab: selecting it hides the image grid and shows the video grid.
        tabs.getTabAt(1).select();
        waitUntil("one video cell", () -> videos.getChildCount() == 1);
        assertEquals(View.GONE, images.getVisibility());
        assertEquals(View.VISIBLE, videos.getVisibility());
        // Both labels read on the dark bar, the selected one in gold.
        assertEquals(app.getColor(R.color.repair_text_light), labelColour(tabs.getTabAt(0)));
        assertEquals(app.getColor(R.color.reapir_gold_color), labelColour(tabs.getTabAt(1)));
        // A video cell opens the video screen but passes its path under the same extra key as
        // images.
        assertEquals(video.getAbsolutePath(), tapCell(videos, 0, R.id.edited_video, RepairVideoActivity.class));
    }

    /**
     * Returns the colour of the first TextView among the tab view's children, and fails the check
     * with an AssertionError if the tab has none.
     */
    private static int labelColour(TabLayout.Tab tab) {
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            if (tab.view.getChildAt(i) instanceof TextView) {
                return ((TextView) tab.view.getChildAt(i)).getCurrentTextColor();
            }
        }
        throw new AssertionError("no label");
    }

    @Test
    public void emptyFoldersShowTheEmptyTextAndTappingItLoadsAgain() throws Exception {
        // No files are written first, so both folders are empty.
        open();
        TextView empty = activity.findViewById(R.id.defaultText);
        waitUntil("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.reapir_no_imar_text), empty.getText().toString());

        // Written after the empty text shows, so the grid only lists it if tapping the text reads
        // the folder again.
        File saved = image("saved.png", Color.RED);
        empty.performClick();
        RecyclerView images = activity.findViewById(R.id.imagelist_reyccleview);
        waitUntil("one image cell", () -> images.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(saved.getAbsolutePath(), tapCell(images, 0, R.id.edited_image, RepairImagedActivity.class));
    }

    @Test
    public void anImageDeletedOnTheResultScreenLeavesMyWorks() throws Exception {
        File first = image("first.png", Color.RED);
        File second = image("second.png", Color.GREEN);
        open();
        RecyclerView images = activity.findViewById(R.id.imagelist_reyccleview);
        waitUntil("two image cells", () -> images.getChildCount() == 2);
        // Which file sits in cell 0 is not fixed, so the deleted and kept files are worked out
        // from the path the tap passed on.
        Intent opened = tap(images, 0, R.id.edited_image);
        File gone = new File(opened.getStringExtra("repair_image_path"));
        File kept = gone.equals(first) ? second : first;

        // The result screen opens on top; delete, confirm, and come back.
        controller.pause().stop();
        // The started intent is only recorded, so the result screen is started here by hand with
        // that same intent.
        RepairImagedActivity result = start(RepairImagedActivity.class, opened);
        result.findViewById(R.id.delete_image).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog deletes the file and closes the result screen.
        waitUntil("the result screen to close", result::isFinishing);
        // Restart and resume bring My works back to the front, which is when it reads its folder
        // again.
        controller.restart().resume();

        assertFalse(gone.exists());
        waitUntil("one image cell", () -> images.getChildCount() == 1);
        assertEquals(kept.getAbsolutePath(), tapCell(images, 0, R.id.edited_image, RepairImagedActivity.class));
    }

    @Test
    public void deletingTheLastWorkEmptiesTheGrid() throws Exception {
        File only = image("only.png", Color.RED);
        open();
        RecyclerView images = activity.findViewById(R.id.imagelist_reyccleview);
        waitUntil("one image cell", () -> images.getChildCount() == 1);

        // The file is removed outside the app; the pause and resume that follow make the screen
        // read the folder again.
        assertTrue(only.delete());
        controller.pause().resume();
        TextView empty = activity.findViewById(R.id.defaultText);
        waitUntil("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        waitUntil("no image cells", () -> images.getChildCount() == 0);
        // The adapter must be empty too, not just the laid-out cells.
        assertEquals(0, images.getAdapter().getItemCount());
    }

    @Test
    public void aReloadRebindsTheCellsWithTheNewFiles() throws Exception {
        // Both red and two of them, so after the swap the cell count stays 2 and only the colours
        // show that the cells were rebound.
        File a = image("a.png", Color.RED);
        File b = image("b.png", Color.RED);
        open();
        RecyclerView images = activity.findViewById(R.id.imagelist_reyccleview);
        // cellColor gives 0 until a cell exists and holds a decoded bitmap, so this waits for both
        // pictures to be drawn.
        waitUntil("two red cells", () -> images.getChildCount() == 2
                && cellColor(images, 0) == Color.RED && cellColor(images, 1) == Color.RED);

        // The folder now holds two other pictures: the cells must show them.
        assertTrue(a.delete() && b.delete());
        image("c.png", Color.BLUE);
        image("d.png", Color.BLUE);
        controller.pause().resume();
        // Two blue pixels prove each cell was rebound to the new files, since the count alone did
        // not change.
        waitUntil("two blue cells", () -> cellColor(images, 0) == Color.BLUE && cellColor(images, 1) == Color.BLUE);
    }

    @Test
    public void backCloses() {
        open();
        activity.findViewById(R.id.titleBack).performClick();
        assertTrue(activity.isFinishing());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.titleText).getVisibility());
    }

    private void open() {
        // launch() hands back the controller, unlike start(), so later lifecycle steps can be
        // driven.
        controller = launch(RepairEditedPictures.class, new Intent(app, RepairEditedPictures.class));
        activity = controller.get();
    }

    // Taps the picture of a cell and returns the path the screen it opens gets.
    private String tapCell(RecyclerView grid, int index, int pictureId, Class<?> screen) {
        Intent started = tap(grid, index, pictureId);
        // Fails the check if the tap opened any screen other than the one expected.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started.getStringExtra("repair_image_path");
    }

    private Intent tap(RecyclerView grid, int index, int pictureId) {
        // The click's work runs only when the main looper is idled, so the started intent is read
        // after idle().
        grid.getChildAt(index).findViewById(pictureId).performClick();
        idle();
        // Reading the next started activity consumes it, so each tap gets its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * 0 stands for "not ready": a missing cell or a picture that is not yet a BitmapDrawable gives
     * 0, which never equals RED, GREEN or BLUE.
     */
    private static int cellColor(RecyclerView grid, int index) {
        View cell = grid.getChildAt(index);
        if (cell == null) {
            return 0;
        }
        ImageView picture = cell.findViewById(R.id.edited_image);
        return picture.getDrawable() instanceof BitmapDrawable ? ResultScreenTest.shownPixel(picture) : 0;
    }

    private File image(String name, int color) throws Exception {
        File file = new File(imageDir, name);
        // The colour passed here is what cellColor later reads back from the cell.
        ResultScreenTest.writeImage(file, color);
        return file;
    }

    private File video(String name) throws Exception {
        File file = new File(videoDir, name);
        // Copies the app's bundled raw video so the video folder holds a file the screen lists.
        try (InputStream in = app.getResources().openRawResource(R.raw.home_video);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1; a 10000-byte resource takes reads
            // of 4096, 4096 and 1808.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * Absolute paths, to compare with the path extras the taps return.
     */
    private static Set<String> paths(File... files) {
        Set<String> set = new HashSet<>();
        for (File file : files) {
            set.add(file.getAbsolutePath());
        }
        return set;
    }

    private static void idle() {
        // Runs everything queued on the main looper, then sleeps 10 ms to give background loading
        // a moment before the next poll; an interrupt is rethrown unchecked.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
