/*
 * Robolectric checks of RepairOldPhotoActivity, started with the "repair_image_path" extra the way
 * the home screen starts it. Photos come from writePhoto, points from givePoints, and each repair
 * is checked against the request server, the points ledger and the balance kept by
 * ImageApiTestBase. A successful repair charges 46 points, adds one ledger row after the grant
 * row, saves a JPEG into the repair image folder and opens RepairImagedActivity. Refusals and
 * failures must leave the ledger at its grant row and the folder empty, with the screen still
 * open. The loading flag, the loading popup and the latest toast show what happened.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.editor.listener.MediaUtils;
import app.popup.LoadingPopupWindow;
import imageapi.ImageApiServer;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

/** The old-photo repair screen: opening a photo, the repair against the image API stand-in. */
public class OldPhotoRepairTest extends ImageApiTestBase {

    /** Opens the screen as the home screen does after the gallery pick (request 4). */
    RepairOldPhotoActivity open(String path) {
        // The path goes in the same extra key that the result screen's intent carries.
        return start(RepairOldPhotoActivity.class,
                new Intent(app, RepairOldPhotoActivity.class).putExtra("repair_image_path", path));
    }

    /**
     * Waits for the photo to be drawn, so Start is only tapped once a bitmap is loaded.
     */
    RepairOldPhotoActivity openShown(String path) {
        RepairOldPhotoActivity screen = open(path);
        waitUntil("the photo", () -> screen.binding.repairFlowImage.getDrawable() != null);
        return screen;
    }

    /**
     * Gives null when no toast was shown, so assertEquals fails with a message rather than
     * throwing on toString.
     */
    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    @Test
    public void opensThePickedPhotoAndExitCloses() throws Exception {
        // A 320 px wide photo is shown at its full width of 320.
        File photo = writePhoto("old.jpg", 320, 240);
        RepairOldPhotoActivity screen = openShown(photo.getAbsolutePath());
        Bitmap shown = ((BitmapDrawable) screen.binding.repairFlowImage.getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        assertEquals(View.VISIBLE, screen.binding.repairFlowImage.getVisibility());
        assertEquals(View.GONE, screen.binding.loadingTextView.getVisibility());

        screen.binding.flowExitImage.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unreadablePhotoShowsNoImageAndTapLoadsAgain() throws Exception {
        // Named in the cache folder but not written yet, so the first load fails.
        File photo = new File(app.getCacheDir(), "later.jpg");
        RepairOldPhotoActivity screen = open(photo.getAbsolutePath());
        waitUntil("the no-image text", () -> app.getString(R.string.repair_no_image)
                .equals(screen.binding.loadingTextView.getText().toString()));
        assertEquals(View.GONE, screen.binding.repairFlowImage.getVisibility());

        // The file is there now; tapping the text loads it and the photo is shown again.
        Files.copy(writePhoto("src.jpg", 64, 48).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Tapping the no-image text runs the load again on the same path.
        screen.binding.loadingTextView.performClick();
        waitUntil("the photo", () -> screen.binding.repairFlowImage.getDrawable() != null);
        assertEquals(View.VISIBLE, screen.binding.repairFlowImage.getVisibility());
        assertEquals(View.GONE, screen.binding.loadingTextView.getVisibility());
    }

    @Test
    public void emptyPathToastsAndCloses() {
        // With an empty path the screen toasts and finishes, and Start never gets a click
        // listener.
        RepairOldPhotoActivity screen = open("");
        assertEquals(app.getString(R.string.image_path_empty), toast());
        assertTrue(screen.isFinishing());
        assertFalse(screen.binding.flowImageStart.hasOnClickListeners());
    }

    @Test
    public void repairChargesSavesTheRestoredPhotoAndOpensTheResult() throws Exception {
        // A repair costs 46, so 186 covers two: 186 - 46 = 140, then 140 - 46 = 94.
        givePoints(186);
        // 4000x3000 is scaled to fit 2000 px a side, keeping 4:3, before it is sent.
        ActivityController<RepairOldPhotoActivity> first = launch(RepairOldPhotoActivity.class,
                new Intent(app, RepairOldPhotoActivity.class).putExtra("repair_image_path", writePhoto("big.jpg", 4000, 3000).getAbsolutePath()));
        // Launched through a controller so this screen can be destroyed before the second photo
        // opens.
        RepairOldPhotoActivity screen = first.get();
        waitUntil("the photo", () -> screen.binding.repairFlowImage.getDrawable() != null);
        screen.binding.flowImageStart.performClick();

        // The latest popup is the loading popup that Start opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof LoadingPopupWindow);
        assertTrue(popup.isShowing());
        // While it runs the back key is held and a second tap only says so.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        // A second tap while loading only toasts and starts no second repair.
        screen.binding.flowImageStart.performClick();
        assertEquals(app.getString(R.string.repair_loading), toast());

        ImageView gif = popup.getContentView().findViewById(R.id.repairImageLoading);
        // The popup's image view gets the loading GIF while the request runs.
        waitUntil("the loading GIF", () -> gif.getDrawable() instanceof GifDrawable);
        waitUntil("the result screen", screen::isFinishing);
        // The popup is dismissed before the screen finishes.
        assertFalse(popup.isShowing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(RepairImagedActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("repair_image_path"));
        assertEquals(MediaUtils.getRepairImageDir(app), saved.getParent());
        // The saved name is digits followed by "flowImage.jpeg".
        assertTrue(saved.getName().matches("\\d+flowImage\\.jpeg"));
        // The gallery is asked to scan the saved file itself.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(sent -> Uri.fromFile(saved).equals(sent.getData())));
        // The saved file must decode as an image.
        Bitmap repaired = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertNotNull(repaired);
        // width * 3 == height * 4 holds only for 4:3; for 2000x1500, 6000 == 6000.
        assertEquals(repaired.getWidth() * 3, repaired.getHeight() * 4);
        // The stand-in stretched the contrast: the photo's dark border (120,100,80) comes back darker.
        assertTrue(Color.red(repaired.getPixel(5, 5)) < 60);

        // Two rows: the grant from givePoints and this repair's charge, so the charge is
        // rows.get(1).
        List<RepairUserIntegaral> rows = waitForLedger(2);
        assertFalse(rows.get(1).isAddInteagral());
        // The charge row is a deduction of 46, leaving 186 - 46 = 140.
        assertEquals(46, rows.get(1).getUseReduceInteagralSize());
        assertEquals(app.getString(R.string.integer_ref_two_type), rows.get(1).getChannel());
        assertEquals(140, balance());

        // The finished screen goes away; a second photo goes through the same way.
        first.pause().stop().destroy();
        // The second photo is 300x200, opened on a fresh screen.
        RepairOldPhotoActivity second = openShown(writePhoto("second.jpg", 300, 200).getAbsolutePath());
        second.binding.flowImageStart.performClick();
        waitUntil("the second result", second::isFinishing);
        assertEquals(RepairImagedActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // A third row for the second charge: 140 - 46 = 94.
        waitForLedger(3);
        assertEquals(94, balance());
    }

    @Test
    public void tooFewPointsToastsAndSendsNothing() throws Exception {
        // countRequests ties the counter to a server that is stopped in finally, so it does not
        // outlive this check.
        AtomicInteger requests = new AtomicInteger();
        HttpServer counter = countRequests(requests);
        try {
            // 45 is one point short of the 46 a repair costs.
            givePoints(45);
            RepairOldPhotoActivity screen = openShown(writePhoto("old.jpg", 160, 120).getAbsolutePath());
            screen.binding.flowImageStart.performClick();
            waitUntil("the points toast", () -> app.getString(R.string.reapir_no_zs).equals(toast()));
            assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
            assertFalse(screen.loading);
            assertFalse(screen.isFinishing());
            // No request was sent and the ledger holds only the grant row.
            assertEquals(0, requests.get());
            assertEquals(1, ledger().size());
        } finally {
            counter.stop(0);
        }
    }

    @Test
    public void offlineOnlyToasts() throws Exception {
        givePoints(186);
        RepairOldPhotoActivity screen = openShown(writePhoto("old.jpg", 160, 120).getAbsolutePath());
        // With no active network the app sees itself as offline before any request is made.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.binding.flowImageStart.performClick();
        assertEquals(app.getString(R.string.repair_net_nouse), toast());
        assertFalse(screen.loading);
        // Offline, Start toasts before the loading popup is ever made.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void failedRepliesToastAndChargeNothing() throws Exception {
        givePoints(186);
        RepairOldPhotoActivity screen = openShown(writePhoto("old.jpg", 160, 120).getAbsolutePath());

        // A server holding another secret key rejects the app's signature.
        server.stop();
        // Port 0 takes any free port; the access key matches the app's but the secret does not, so
        // signed requests are refused.
        server = ImageApiServer.start(0, ImageApiServer.DEFAULT_ACCESS_KEY, "another-secret");
        pointAppAt(server.port());
        screen.binding.flowImageStart.performClick();
        // The loading flag clears once the failed attempt ends.
        waitUntil("the failure toast", () -> !screen.loading);
        assertEquals(app.getString(R.string.repair_image_fail), toast());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // With the server gone the answer is the same, and the screen stays usable.
        server.stop();
        // Clears the earlier failure toast, so the next toast check can only pass on a new toast.
        ShadowToast.reset();
        screen.binding.flowImageStart.performClick();
        // Loading is set as soon as Start is tapped, before any reply.
        assertTrue(screen.loading);
        waitUntil("the failure toast", () -> !screen.loading);
        assertEquals(app.getString(R.string.repair_image_fail), toast());
        assertFalse(screen.isFinishing());
        // Still only the grant row: neither failure charged anything.
        assertEquals(1, ledger().size());
        // No image was saved by either failed attempt.
        assertEquals(0, new File(MediaUtils.getRepairImageDir(app)).list().length);
    }
}
