/*
 * Walks the app screen by screen. It starts the launch intent's activity and grants any permission
 * request that activity made, then lets two seconds of main-looper time pass, saves a picture of
 * the screen and starts the next activity that screen launched. The walk ends when a screen starts
 * nothing, or starts an intent whose component is null or belongs to another package. Controllers
 * are kept per activity, so a screen that has finished can be destroyed once its successor is up.
 * save builds each picture from the activity's window plus every other window root, found by
 * reflection on WindowManagerGlobal.
 */
package misadex.repairpicture.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * Starts the app the way a device does: the manifest's LAUNCHER activity first, the user's answer
 * to each permission request (allow), then every activity the app starts, until none follows.
 * Each screen it reaches is saved as target/screens/N-Name.png (windows and popups drawn).
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends RepairTestBase {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // The launch intent names the manifest's launcher activity as its component, which
        // startByIntent needs to load the class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = startByIntent(intent);
        // n numbers the screens from 1 in the order they are reached, and it prefixes each file
        // name.
        for (int n = 1; activity != null; n++) {
            // Only the most recent request of each screen is answered.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                // The shadow application grants the permissions first, so any check the activity
                // makes in the callback already sees them granted. The results array then holds
                // PERMISSION_GRANTED for each requested permission, in the same order.
                grant(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            // idleFor moves the looper's clock two seconds ahead and runs everything that falls
            // due, so work posted with delays up to that long runs before the picture is taken and
            // the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
            save(activity, png);
            System.out.println("reached " + activity.getClass().getName() + ", saved " + png);
            Intent next = shadowOf(activity).getNextStartedActivity();
            Activity current = activity;
            // Only this app's classes can be loaded by startByIntent, so an implicit intent, such
            // as a chooser, or another package's activity ends the walk.
            activity = next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()) ? null : startByIntent(next);
            // The lookup always finds a controller, because every activity in the walk came from
            // startByIntent. The last screen is never destroyed here.
            if (activity != null && current.isFinishing()) {
                // A finished screen's window goes away, as on a device.
                controllers.get(current).pause().stop().destroy();
            }
        }
    }

    /**
     * Keyed by activity instance and filled by startByIntent. These controllers are separate from
     * the ones the base class's launch keeps.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private Activity startByIntent(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // decor view has a size when save draws it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Draws the activity's window and, over it, every other window that is showing (popups). */
    static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The black fill shows wherever the decor view leaves pixels transparent.
        canvas.drawColor(Color.BLACK);
        decor.draw(canvas);
        for (View root : windowRoots()) {
            // Skips the decor, which is already drawn, plus hidden roots and roots that were never
            // laid out.
            if (root == decor || !root.isShown() || root.getWidth() == 0) {
                continue;
            }
            int x = 0;
            int y = 0;
            // Only roots whose gravity includes both centre bits are centred; all others are drawn
            // at the top-left corner. For example, a 600x400 dialog over a 1080x1920 window is
            // drawn at x = 240, y = 760.
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).gravity & Gravity.CENTER) == Gravity.CENTER) {
                x = (decor.getWidth() - root.getWidth()) / 2;
                y = (decor.getHeight() - root.getHeight()) / 2;
            }
            // Restoring undoes the translation, so each root is placed from the canvas origin
            // again.
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    static List<View> windowRoots() throws Exception {
        // WindowManagerGlobal is a hidden platform class, so it is reached by name. Its mViews
        // field holds the root view of every added window.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // The copy keeps the loop in save on a fixed list even if windows are added or removed
        // while it draws.
        return new ArrayList<>((List<View>) views.get(instance));
    }
}
