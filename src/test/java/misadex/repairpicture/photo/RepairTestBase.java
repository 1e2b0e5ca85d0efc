package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.editor.listener.MediaUtils;
import app.prefs.RepairImagePrefs;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;
import misadex.repairpicture.photo.reapirdatabase.RoomDtaBase;

/**
 * Shared set-up for the app's tests: a fresh app state per test, the device's parts (the gallery,
 * the permission answers) and ways to wait for the app's background threads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class RepairTestBase {
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void freshAppState() {
        // The app keeps these in static fields; each test starts with a new application.
        RoomDtaBase.instance = null;
        RepairImagePrefs.instance = null;
        PhotoApplication.firstLaunch = true;
        app = RuntimeEnvironment.getApplication();
        startDeclaredProviders(app);
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        GalleryProvider.rows.clear();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        if (RoomDtaBase.instance != null) {
            RoomDtaBase.instance.close();
            RoomDtaBase.instance = null;
        }
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts. */
    @SuppressWarnings("unchecked")
    static void startDeclaredProviders(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity the way the system does for the given intent. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** Starts an activity and keeps its controller, for tests that move it through its life. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup();
    }

    /** Follows the next activity that from started: checks its class and starts it. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Runs the main looper until the condition holds; the app's threads post back to it. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs work on another thread, as the app does for its database calls. */
    protected static <T> T offMain(Callable<T> work) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(work.call());
            } catch (Throwable t) {
                error.set(t);
            }
        });
        thread.start();
        try {
            thread.join(20000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    protected List<RepairUserIntegaral> ledger() {
        return offMain(() -> RoomDtaBase.getDatabase(app).getRepairDao().getAll());
    }

    protected int balance() {
        return offMain(() -> MediaUtils.getIntegralBalance(app));
    }

    /** Waits until the ledger holds the given number of rows. */
    protected List<RepairUserIntegaral> waitForLedger(int rows) {
        waitUntil(rows + " ledger rows", () -> ledger().size() == rows);
        return ledger();
    }

    /** The first-open bonus (or any points) as the ledger row FirstAddPopup's claim writes. */
    protected void givePoints(int points) {
        MediaUtils.startSaveThread(app.getString(R.string.integer_one_type), points, app);
        waitForLedger(1);
    }

    /** Points the app at the image API stand-in on this machine. */
    protected static void pointAppAt(int port) {
        System.setProperty("repair.api.url", "http://127.0.0.1:" + port);
    }

    /** The device draws the screen, as it does after every change. */
    protected static void drawScreen(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger stroke on the view from (x1, y1) to (x2, y2). */
    protected static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Writes a JPEG photo: a coloured picture with a band, so that edits change its pixels. */
    protected File writePhoto(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(120, 100, 80));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(160, 140, 110));
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, paint);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Puts a file into the device's gallery and returns the picker's answer for it. */
    protected Intent pickedFromGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        return new Intent().setData(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
    }

    /**
     * The device's media store, as far as the app uses it: rows with an id and the DATA path,
     * queried by item uri or all at once (newest first), inserted (with a file behind each row, as
     * MediaStore.Images.Media.insertImage writes one), updated and deleted by DATA path (or by a
     * "LIKE path%" prefix).
     */
    public static class GalleryProvider extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection != null ? projection
                    : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = rows.size() - 1; i >= 0; i--) {
                ContentValues row = rows.get(i);
                if (matches(uri, row, selection, args)) {
                    Object[] values = new Object[columns.length];
                    for (int c = 0; c < columns.length; c++) {
                        values[c] = row.get(columns[c]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        private static boolean matches(Uri uri, ContentValues row, String selection, String[] args) {
            String last = uri.getLastPathSegment();
            if (last != null && last.matches("\\d+")) {
                return last.equals(String.valueOf(row.get(MediaStore.Images.Media._ID)));
            }
            if (selection != null && selection.contains(MediaStore.Images.Media.DATA) && args != null && args.length > 0) {
                return args[0].equals(String.valueOf(row.get(MediaStore.Images.Media.DATA)));
            }
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            long id = rows.size() + 1;
            row.put(MediaStore.Images.Media._ID, id);
            if (!row.containsKey(MediaStore.Images.Media.DATA)) {
                row.put(MediaStore.Images.Media.DATA, new File(getContext().getCacheDir(), "media" + id + ".jpg").getAbsolutePath());
            }
            rows.add(row);
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            Cursor cursor = query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (!cursor.moveToFirst()) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            return android.os.ParcelFileDescriptor.open(new File(cursor.getString(0)), android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = rows.size();
            rows.removeIf(row -> matches(uri, row, selection, args));
            return before - rows.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            int count = 0;
            for (ContentValues row : rows) {
                if (matches(uri, row, selection, args)) {
                    row.putAll(values);
                    count++;
                }
            }
            return count;
        }
    }
}
