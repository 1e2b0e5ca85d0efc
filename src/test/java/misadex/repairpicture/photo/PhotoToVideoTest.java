/*
 * Drives RepairFlowImageActivity under Robolectric against the image API server kept by
 * ImageApiTestBase. It checks loading and reloading the photo, the empty-path exit, one successful
 * video run and three runs that stop early. The successful run follows the start button through
 * the loading popup, the saved MP4 and the charge in the points ledger, then into
 * RepairVideoActivity. Points are set with givePoints before a screen opens, and the ledger and
 * balance are read back afterwards to show what was or was not charged.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.jcodec.api.FrameGrab;
import org.jcodec.scale.AWTUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.editor.listener.MediaUtils;
import app.popup.LoadingPopupWindow;
import imageapi.ImageApiServer;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

/** The photo-to-video screen: opening a photo, making the video with the image API stand-in. */
public class PhotoToVideoTest extends ImageApiTestBase {

    /** Opens the screen as the home screen does after the gallery pick (request 3). */
    RepairFlowImageActivity open(String path) {
        // The path goes under the repair_image_path extra the screen reads; with a null path the
        // extra holds null, so getStringExtra returns null, which the empty-path test relies on.
        return start(RepairFlowImageActivity.class,
                new Intent(app, RepairFlowImageActivity.class).putExtra("repair_image_path", path));
    }

    RepairFlowImageActivity openShown(String path) {
        RepairFlowImageActivity screen = open(path);
        // The photo loads asynchronously, so this polls until the image view holds a drawable
        // instead of asserting right after start.
        waitUntil("the photo", () -> screen.binding.repairFlowImage.getDrawable() != null);
        return screen;
    }

    /**
     * True when each channel of a packed 0xRRGGBB pixel is within 24 of the expected value,
     * leaving room for video compression; for example 0x78644F gives 120, 100, 79 and passes
     * against 120, 100, 80.
     */
    static boolean near(int rgb, int r, int g, int b) {
        return Math.abs(((rgb >> 16) & 0xFF) - r) < 25 && Math.abs(((rgb >> 8) & 0xFF) - g) < 25
                && Math.abs((rgb & 0xFF) - b) < 25;
    }

    /**
     * No file exists at the path when the screen opens; after a photo is copied there, a tap on
     * the text reloads from the same path and swaps the two views' visibility.
     */
    @Test
    public void opensThePhotoReloadsAfterAFailedLoadAndExitCloses() throws Exception {
        File photo = new File(app.getCacheDir(), "later.jpg");
        RepairFlowImageActivity screen = open(photo.getAbsolutePath());
        waitUntil("the no-image text", () -> app.getString(R.string.repair_no_image)
                .equals(screen.binding.loadingTextView.getText().toString()));
        assertEquals(View.GONE, screen.binding.repairFlowImage.getVisibility());

        Files.copy(writePhoto("src.jpg", 64, 48).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        screen.binding.loadingTextView.performClick();
        waitUntil("the photo", () -> screen.binding.repairFlowImage.getDrawable() != null);
        assertEquals(View.VISIBLE, screen.binding.repairFlowImage.getVisibility());
        assertEquals(View.GONE, screen.binding.loadingTextView.getVisibility());

        screen.binding.flowExitImage.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * With no path the screen toasts and finishes without wiring the start button, so it has no
     * click listener.
     */
    @Test
    public void emptyPathToastsAndCloses() {
        RepairFlowImageActivity screen = open(null);
        assertEquals(app.getString(R.string.image_path_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(screen.binding.flowImageStart.hasOnClickListeners());
    }

    /**
     * 186 points cover one 73-point video and leave 113, the balance checked at the end.
     */
    @Test
    public void makesTheVideoChargesAndOpensTheVideoScreen() throws Exception {
        givePoints(186);
        RepairFlowImageActivity screen = openShown(writePhoto("photo.jpg", 160, 120).getAbsolutePath());
        screen.binding.flowImageStart.performClick();

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof LoadingPopupWindow);
        assertTrue(popup.isShowing());
        // While the video is being made, the back key is consumed and a second start click only
        // toasts the repair_loading text.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        screen.binding.flowImageStart.performClick();
        assertEquals(app.getString(R.string.repair_loading), ShadowToast.getTextOfLatestToast());

        waitUntil("the video screen", screen::isFinishing);
        assertFalse(popup.isShowing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RepairVideoActivity.class.getName(), next.getComponent().getClassName());
        // The started intent reuses repair_image_path for the video file, which must be in the
        // repair video directory and named digits followed by flowVideo.mp4.
        File video = new File(next.getStringExtra("repair_image_path"));
        assertEquals(MediaUtils.getRepairVideoDir(app), video.getParent());
        assertTrue(video.getName().matches("\\d+flowVideo\\.mp4"));
        // The gallery is asked to scan the saved file itself.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(sent -> Uri.fromFile(video).equals(sent.getData())));
        // The first frame is the photo itself: its border and its lighter band.
        BufferedImage frame = AWTUtil.toBufferedImage(FrameGrab.getFrameFromFile(video, 0));
        // Frame 0 keeps the photo's 160 px width; (5, 5) falls on the border and (80, 60), the
        // centre of a 160 by 120 photo, on the lighter band.
        assertEquals(160, frame.getWidth());
        assertTrue(near(frame.getRGB(5, 5), 120, 100, 80));
        assertTrue(near(frame.getRGB(80, 60), 160, 140, 110));

        // Row 0 is the grant from givePoints and row 1 the video's charge of 73 on the
        // integer_ref_one_type channel: 186 - 73 = 113.
        List<RepairUserIntegaral> rows = waitForLedger(2);
        assertEquals(73, rows.get(1).getUseReduceInteagralSize());
        assertEquals(app.getString(R.string.integer_ref_one_type), rows.get(1).getChannel());
        assertEquals(113, balance());

        // Starting the player with the same intent checks that it hands the path to its VideoView
        // and starts playback at once.
        RepairVideoActivity player = start(RepairVideoActivity.class, next);
        VideoView view = (VideoView) player.binding.repairVideoView;
        assertEquals(video.getAbsolutePath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
    }

    /**
     * 72 is one point short of the 73 a video costs, so the click must stop before any request: no
     * popup left showing, the screen stays, 0 requests arrive and only the grant row is in the
     * ledger.
     */
    @Test
    public void tooFewPointsToastsAndSendsNothing() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer counter = countRequests(requests);
        try {
            givePoints(72);
            RepairFlowImageActivity screen = openShown(writePhoto("photo.jpg", 160, 120).getAbsolutePath());
            screen.binding.flowImageStart.performClick();
            waitUntil("the points toast", () -> app.getString(R.string.reapir_no_zs)
                    .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
            assertFalse(screen.repairRunning);
            assertFalse(screen.isFinishing());
            assertEquals(0, requests.get());
            assertEquals(1, ledger().size());
        } finally {
            // Stopping in finally releases the counting server's port even when an assertion
            // fails.
            counter.stop(0);
        }
    }

    @Test
    public void offlineOnlyToasts() throws Exception {
        givePoints(186);
        RepairFlowImageActivity screen = openShown(writePhoto("photo.jpg", 160, 120).getAbsolutePath());
        // A null active network makes the click only toast the no-network text; no popup is ever
        // created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.binding.flowImageStart.performClick();
        assertEquals(app.getString(R.string.repair_net_nouse), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.repairRunning);
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void failedReplyToastsAndChargesNothing() throws Exception {
        givePoints(186);
        RepairFlowImageActivity screen = openShown(writePhoto("photo.jpg", 160, 120).getAbsolutePath());
        // A server holding another secret key rejects the app's signature.
        server.stop();
        // The replacement server keeps the default access key but uses a different secret, and the
        // app is pointed at its port before the click.
        server = ImageApiServer.start(0, ImageApiServer.DEFAULT_ACCESS_KEY, "another-secret");
        pointAppAt(server.port());
        screen.binding.flowImageStart.performClick();
        waitUntil("the reply", () -> !screen.repairRunning);
        assertEquals(app.getString(R.string.repair_image_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertFalse(screen.isFinishing());
        // Still one ledger row and an empty video directory: a failed reply charges nothing and
        // writes no file.
        assertEquals(1, ledger().size());
        assertEquals(0, new File(MediaUtils.getRepairVideoDir(app)).list().length);
    }
}
