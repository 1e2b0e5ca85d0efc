package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.editor.listener.MediaUtils;

/**
 * The result screen (RepairImagedActivity) as the old-photo repair, the editor and My works open it:
 * show, share, delete, set as, edit, back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResultScreenTest {
    private Context context;
    private File image;
    private ActivityController<RepairImagedActivity> controller;
    private RepairImagedActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        image = new File(MediaUtils.getRepairImageDir(context), "repaired.png");
        writeImage(image, Color.RED);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheImageAndBackCloses() {
        open(image.getAbsolutePath());
        assertEquals(View.GONE, activity.findViewById(R.id.titleText).getVisibility());
        BitmapDrawable shown = (BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.repimages)).getDrawable();
        assertEquals(Color.RED, shown.getBitmap().getPixel(1, 1));

        activity.findViewById(R.id.titleBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyPathSaysSoAndCloses() {
        Intent intent = new Intent(context, RepairImagedActivity.class).putExtra("repair_image_path", "");
        controller = Robolectric.buildActivity(RepairImagedActivity.class, intent).setup();
        assertEquals(context.getString(R.string.image_path_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheImage() throws Exception {
        open(image.getAbsolutePath());
        activity.findViewById(R.id.shear_image).performClick();
        Intent chooser = waitForStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(context.getString(R.string.repair_select_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("misadex.repairpicture.photo.FileProviderAuthors", uri.getAuthority());
        // The picked app asks the uri for the image's name and size.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(image.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(image.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void deleteRemovesTheFileAndItsMediaRowsAndCloses() throws Exception {
        MediaStoreProvider media = MediaStoreProvider.install();
        open(image.getAbsolutePath());
        activity.findViewById(R.id.delete_image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.repair_delete), shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            idle();
        }
        assertFalse(image.exists());
        assertEquals(context.getString(R.string.repair_delete_file_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, media.deletes.size());
        assertTrue(media.deletes.get(0)[0].startsWith(image.getAbsolutePath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheDeleteDialogKeepsTheImage() {
        open(image.getAbsolutePath());
        activity.findViewById(R.id.delete_image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertTrue(image.exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setAsPutsTheImageInTheGalleryAndOpensAChooser() {
        MediaStoreProvider media = MediaStoreProvider.install();
        open(image.getAbsolutePath());
        activity.findViewById(R.id.set_wap).performClick();
        Intent chooser = waitForStartedActivity();

        assertEquals(context.getString(R.string.repair_select_contact), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(media.inserted, attach.getData());
        // The gallery got the shown picture as a JPEG.
        byte[] jpeg = media.written.toByteArray();
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void setAsSaysItFailedWhenTheGalleryRefuses() {
        MediaStoreProvider.install().full = true;
        open(image.getAbsolutePath());
        activity.findViewById(R.id.set_wap).performClick();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            idle();
        }
        assertEquals(context.getString(R.string.repair_set_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editOpensTheEditorOnTheImageAndCloses() {
        open(image.getAbsolutePath());
        activity.findViewById(R.id.edits).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();

        assertEquals(RepairPhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), editor.getStringExtra("repair_image_path"));
        assertTrue(activity.isFinishing());
    }

    // Opens the screen the way its callers do and waits for Glide to show the image.
    private void open(String path) {
        Intent intent = new Intent(context, RepairImagedActivity.class).putExtra("repair_image_path", path);
        controller = Robolectric.buildActivity(RepairImagedActivity.class, intent).setup();
        activity = controller.get();
        android.widget.ImageView view = activity.findViewById(R.id.repimages);
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    private Intent waitForStartedActivity() {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("no activity started");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void writeImage(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The device's media store: takes inserted images and records deletes; a full one refuses
     * new rows.
     */
    public static class MediaStoreProvider extends ContentProvider {
        final List<String[]> deletes = new ArrayList<>();
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        boolean full;
        Uri inserted;

        static MediaStoreProvider install() {
            MediaStoreProvider provider = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
            Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(row, provider.written);
            return provider;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = full ? null : Uri.withAppendedPath(uri, "1");
            return inserted;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            deletes.add(selectionArgs);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
