/*
 * Exercises RepairImage, which shows the photo named by repair_image_path and lets the user copy
 * it to a drawing overlay, draw strokes, fill with green, save the result as a JPEG and undo.
 * openAndDraw is the shared setup: it waits for the photo, taps menues to copy it to the overlay,
 * draws one diagonal stroke and renders a frame. Saving runs in the background behind a
 * ProgressDialog, so tests wait for the result screen's intent before checking the file.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.editor.listener.MediaUtils;

/** The draw-over screen: load, reload, copy to the overlay, stroke, green fill, save and undo. */
public class RepairImageTest extends RepairTestBase {

    private RepairImage open(File photo) {
        Intent intent = new Intent(app, RepairImage.class).putExtra("repair_image_path", photo.getAbsolutePath());
        return start(RepairImage.class, intent);
    }

    private static Bitmap shown(RepairImage screen) {
        // The cast assumes the photo view holds a BitmapDrawable; tests compare its bitmap by size
        // and by identity.
        return ((BitmapDrawable) screen.photoView.getDrawable()).getBitmap();
    }

    /** The device draws a frame of the screen, as it does after every invalidate. */
    /** Opens the screen on a photo, copies it to the overlay and draws one stroke. */
    private RepairImage openAndDraw() throws Exception {
        // The stroke from (10, 10) to (60, 60) runs along the diagonal through (35, 35), the pixel
        // the save test reads.
        RepairImage screen = open(writePhoto("old.jpg", 64, 48));
        waitUntil("the photo", () -> screen.photoView.getDrawable() != null);
        screen.findViewById(R.id.menues).performClick();
        // Running the main looper lets the copy to the overlay finish before the stroke is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        stroke(screen.drawView, 10, 10, 60, 60);
        drawScreen(screen);
        return screen;
    }

    @Test
    public void intentWithAPathShowsThePhoto() throws Exception {
        RepairImage screen = open(writePhoto("old.jpg", 64, 48));
        waitUntil("the photo", () -> screen.photoView.getDrawable() != null);
        // A 64 by 48 photo is shown at 64 by 48, so the bitmap reaches the view unscaled.
        assertEquals(64, shown(screen).getWidth());
        assertEquals(48, shown(screen).getHeight());
        assertEquals(View.GONE, screen.loadingTextView.getVisibility());
    }

    @Test
    public void failedLoadShowsTheMessageAndATapLoadsAgain() throws Exception {
        File later = new File(app.getCacheDir(), "later.jpg");
        RepairImage screen = open(later);
        String noImage = app.getString(R.string.repair_no_image);
        // No file exists at the path yet, so the load fails, the no-image text stays visible and
        // the view has no drawable.
        waitUntil("the no-image text", () -> noImage.equals(screen.loadingTextView.getText().toString()));
        assertEquals(View.VISIBLE, screen.loadingTextView.getVisibility());
        assertEquals(null, screen.photoView.getDrawable());

        assertTrue(writePhoto("later.jpg", 40, 30).exists());
        // The tap reloads from the same path, now a 40 px wide photo, and hides the text again.
        screen.loadingTextView.performClick();
        waitUntil("the photo", () -> screen.photoView.getDrawable() != null);
        assertEquals(40, shown(screen).getWidth());
        assertEquals(View.GONE, screen.loadingTextView.getVisibility());
    }

    @Test
    public void strokeGreenFillAndSaveWriteAJpegAndOpenTheResult() throws Exception {
        RepairImage screen = openAndDraw();
        assertEquals(View.VISIBLE, screen.drawView.getVisibility());
        // right applies the green fill, then textEndSave starts the save behind a ProgressDialog.
        screen.findViewById(R.id.right).performClick();
        screen.findViewById(R.id.textEndSave).performClick();
        ProgressDialog saving = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());

        // peek leaves the intent queued so follow can start the result screen from it afterwards.
        waitUntil("the result screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertFalse(saving.isShowing());
        assertEquals(app.getString(R.string.repair_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).peekNextStartedActivity();
        File saved = new File(next.getStringExtra("repair_image_path"));
        assertEquals(new File(MediaUtils.getRepairImageDir(app)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpeg"));

        // The overlay's result: the red stroke over the green fill.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // (35, 35) lies on the red stroke and (200, 300) away from it on the green fill; the 200
        // and 60 limits allow for JPEG loss.
        int onStroke = jpeg.getPixel(35, 35);
        int besideIt = jpeg.getPixel(200, 300);
        assertTrue(Color.red(onStroke) > 200 && Color.green(onStroke) < 60);
        assertTrue(Color.green(besideIt) > 200 && Color.red(besideIt) < 60);
        follow(screen, RepairImagedActivity.class);
    }

    @Test
    public void undoShowsThePreviousBitmap() throws Exception {
        RepairImage screen = openAndDraw();
        Bitmap loaded = shown(screen);
        // Save puts the overlay's result into the photo view at once; undo brings the photo back.
        screen.findViewById(R.id.textEndSave).performClick();
        // Save swaps in a new bitmap, and the left button must restore the very same Bitmap
        // instance, not a copy.
        assertNotSame(loaded, shown(screen));
        screen.findViewById(R.id.left).performClick();
        assertSame(loaded, shown(screen));
        // Waiting for the result screen lets the save started above finish within this test.
        waitUntil("the result screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void noPathClosesTheScreen() {
        // With no extra at all, the screen toasts image_path_empty, finishes and is not left
        // registered on the default EventBus.
        RepairImage screen = start(RepairImage.class, new Intent(app, RepairImage.class));
        assertEquals(app.getString(R.string.image_path_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }
}
