/*
 * Tests the screen that shows a saved image. Before each test it writes an 8x8 solid red PNG into
 * the repair-image directory, and most tests open the screen on that file's absolute path through
 * the "repair_image_path" extra. Each test then clicks one of the screen's buttons and checks what
 * reaches the device: the started chooser or editor intent, the toast text, the dialog, the file
 * on disk and the rows of the base class's gallery provider. The helpers open and nextStarted poll
 * the main looper, because the image and some results appear only after posted work has run there.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.editor.listener.MediaUtils;

/**
 * The result screen (RepairImagedActivity), opened on a saved work as the old-photo repair, the
 * editor and My works open it: show, share, delete, set as, edit, back.
 */
public class ResultScreenTest extends RepairTestBase {
    /**
     * The saved work each test starts from; savedWork recreates it before every test, and only the
     * delete test removes it.
     */
    private File image;
    /**
     * Set by open. Tests that build their own screen, such as the empty-path one, leave it unused.
     */
    private RepairImagedActivity screen;

    /**
     * JUnit runs a superclass's Before methods first, so freshAppState has already set app when
     * the image directory is resolved here.
     */
    @Before
    public void savedWork() throws Exception {
        image = new File(MediaUtils.getRepairImageDir(app), "repaired.png");
        // A single colour makes the result checkable: shownPixel expects exactly Color.RED, and
        // the set-as test checks the stored copy by colour ranges.
        writeImage(image, Color.RED);
    }

    @Test
    public void showsTheImageAndBackCloses() {
        open();
        assertEquals(View.GONE, screen.findViewById(R.id.titleText).getVisibility());
        // A solid image makes every pixel red, so the pixel at (1, 1) that shownPixel reads stands
        // for the whole picture.
        assertEquals(Color.RED, shownPixel(screen.findViewById(R.id.repimages)));

        screen.findViewById(R.id.titleBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyPathSaysSoAndCloses() {
        // An empty string, not a missing extra. The screen must show the toast and finish during
        // setup, and it must not stay registered with EventBus after finishing.
        RepairImagedActivity empty = start(RepairImagedActivity.class,
                new Intent(app, RepairImagedActivity.class).putExtra("repair_image_path", ""));
        assertEquals(app.getString(R.string.image_path_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertFalse(EventBus.getDefault().isRegistered(empty));
    }

    @Test
    public void shareOpensAChooserWithTheImage() {
        open();
        screen.findViewById(R.id.shear_image).performClick();
        Intent chooser = nextStarted();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.repair_select_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the app's own file provider, which the base class created from the
        // manifest, so the query below is answered by that provider.
        assertEquals("misadex.repairpicture.photo.FileProviderAuthors", uri.getAuthority());
        // The picked app asks the uri for the image's name and size.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The name and size must equal those of repaired.png on disk, which shows that the uri
            // resolves back to that same file.
            assertEquals(image.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(image.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void deleteRemovesTheFileAndItsGalleryRowAndCloses() {
        ContentValues row = new ContentValues();
        // The row carries the image's own path as DATA, so the gallery provider's delete-by-path
        // matching can find it. An empty rows list afterwards shows that the screen removed the
        // gallery row as well as the file.
        row.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        open();
        screen.findViewById(R.id.delete_image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.repair_delete), shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete finishes only after the main looper has run, so the file, the toast and the
        // rows are checked once the screen is finishing.
        waitUntil("the screen to close", () -> screen.isFinishing());
        assertFalse(image.exists());
        assertEquals(app.getString(R.string.repair_delete_file_success), ShadowToast.getTextOfLatestToast());
        assertTrue(GalleryProvider.rows.isEmpty());
    }

    @Test
    public void cancellingTheDeleteDialogKeepsTheImage() {
        open();
        screen.findViewById(R.id.delete_image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dialog's dismissal on the main looper before isShowing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(image.exists());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void setAsPutsTheImageInTheGalleryAndOpensAChooser() {
        // The gallery's storage for its first new row.
        Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // GalleryProvider numbers ids from rows.size() + 1, and freshAppState empties rows, so the
        // screen's first insert gets id 1 and therefore this uri.
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whoever opens that uri for writing, so the
        // bytes the screen stores can be decoded below.
        shadowOf(app.getContentResolver()).registerOutputStream(row, stored);
        open();
        screen.findViewById(R.id.set_wap).performClick();
        Intent chooser = nextStarted();

        assertEquals(app.getString(R.string.repair_select_contact), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(row, attach.getData());
        // The picked app finds the shown picture behind the uri.
        Bitmap saved = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        int pixel = saved.getPixel(4, 4);
        // Ranges rather than an exact match allow for the picture being re-encoded on its way into
        // the store; red above 200 with green and blue below 50 still identifies the red image.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
    }

    @Test
    public void setAsSaysItFailedWhenTheGalleryRefuses() {
        // Registering FullGallery under the same "media" authority replaces the base class's
        // provider for this test, so every insert the screen makes returns null.
        Robolectric.setupContentProvider(FullGallery.class, "media");
        open();
        screen.findViewById(R.id.set_wap).performClick();
        // The failure toast can come later, so the test waits for any toast, then checks its text
        // and that no chooser was started.
        waitUntil("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.repair_set_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void editOpensTheEditorOnTheImageAndCloses() {
        open();
        screen.findViewById(R.id.edits).performClick();
        // Read without waiting, so the editor must be started during the click itself, and the
        // screen finishes on the same click.
        Intent editor = shadowOf(screen).getNextStartedActivity();

        assertEquals(RepairPhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), editor.getStringExtra("repair_image_path"));
        assertTrue(screen.isFinishing());
    }

    // Opens the screen the way its callers do and waits for Glide to show the image.
    private void open() {
        screen = start(RepairImagedActivity.class,
                new Intent(app, RepairImagedActivity.class).putExtra("repair_image_path", image.getAbsolutePath()));
        ImageView view = screen.findViewById(R.id.repimages);
        // waitUntil fails after 20 seconds. Once this returns, every test that opens the screen
        // can read the shown pixel or click a button with the image already loaded.
        waitUntil("the image", () -> view.getDrawable() != null);
    }

    private Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent it returns, so a second call would not find it again.
        Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    static int shownPixel(ImageView view) {
        // The cast requires the view to hold a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static void writeImage(File file, int color) throws Exception {
        // PNG is lossless, so decoding this file gives back exactly the erased colour in every
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A device whose media store takes no new rows (its storage is full). */
    public static class FullGallery extends GalleryProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Null is what the screen gets from an insert that the store refuses. The test using
            // this provider expects a failure toast and no started activity.
            return null;
        }
    }
}
