/*
 * Robolectric tests that drive the launcher and the home screen. They check the permission request
 * and its grant, the timed hand-off from the launcher to MainActivity, and the activity and
 * request code each home button starts. They also check how picker and camera results route to
 * screens carrying the image path, and the permission prompt a button shows when its permission is
 * missing. Each test first grants whatever permissions it needs, then starts the activity.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.prefs.RepairImagePrefs;

/** The start: the launcher, the home screen's buttons and the picker and camera results. */
public class LaunchAndHomeTest extends RepairTestBase {
    /**
     * The launcher asks for these two in this order; the tests show the pickers checking STORAGE
     * and the camera button checking CAMERA.
     */
    static final String STORAGE = "android.permission.READ_MEDIA_IMAGES";
    static final String CAMERA = "android.permission.CAMERA";
    /** What the system starts to ask the user for a permission. */
    static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void launcherAsksForPermissionsThenOpensHome() {
        RepairLauncher launcher = start(RepairLauncher.class, new Intent(app, RepairLauncher.class));
        // -1 is only returned when app_first_time is absent, so any value the launcher stored
        // passes.
        assertNotEquals(-1L, RepairImagePrefs.getInstance(app).prefs.getLong("app_first_time", -1L));

        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // The result below is fed back under this same code 0, as the launcher would receive it.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{STORAGE, CAMERA}, request.requestedPermissions);
        // The user allows what was asked; the answer moves on to the home screen after 110 ms.
        grant(request.requestedPermissions);
        // Each 0 in the grant array is PackageManager.PERMISSION_GRANTED, one per requested
        // permission.
        launcher.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
        MainActivity home = follow(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        // The home buttons open their picker and the camera at the first tap.
        home.binding.repairAlbum.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        home.binding.imageCamera.performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void launcherWithPermissionsWaitsBeforeHome() {
        grant(STORAGE, CAMERA);
        long created = SystemClock.uptimeMillis();
        RepairLauncher launcher = start(RepairLauncher.class, new Intent(app, RepairLauncher.class));
        // With both permissions already granted, the launcher asks for none.
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        // The clock is read before start, so time spent launching counts toward the delay. For
        // example, if start took 5 ms this idles 1208 ms, ending at 1213 ms with nothing started.
        // One more millisecond then starts MainActivity, which pins the delay between 1213 and
        // 1214 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1213 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonsStartTheirScreens() {
        grant(STORAGE, CAMERA);
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));

        home.binding.imageDiamond.performClick();
        assertEquals(RepairIntegral.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.meEdited.performClick();
        assertEquals(RepairEditedPictures.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Each picker is paired with the request code at the same index: the flow and video views
        // share 3, the album uses 0 and the old-photo view uses 4.
        View[] pickers = {home.binding.imageFlow, home.binding.videoViewPlayer, home.binding.repairAlbum, home.binding.imageOldPhotoView};
        int[] requestCodes = {3, 3, 0, 4};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].performClick();
            // Reading the next started-for-result entry consumes it, so each pass sees only the
            // intent of its own click.
            ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(requestCodes[i], pick.requestCode);
        }

        home.binding.imageCamera.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture's output is a content Uri under this FileProvider authority, not a plain
        // file Uri.
        assertEquals("misadex.repairpicture.photo.FileProviderAuthors", output.getAuthority());
    }

    @Test
    public void pickerAndCameraResultsOpenScreensWithThePath() throws Exception {
        grant(STORAGE, CAMERA);
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        File photo = writePhoto("picked.jpg", 64, 48);
        Class<?>[] screens = {RepairFlowImageActivity.class, RepairOldPhotoActivity.class, RepairPhotoEditorActivity.class};
        // These are the button codes again: 3 routes to RepairFlowImageActivity, 4 to
        // RepairOldPhotoActivity and 0 to the editor.
        int[] requestCodes = {3, 4, 0};
        for (int i = 0; i < screens.length; i++) {
            home.onActivityResult(requestCodes[i], Activity.RESULT_OK, pickedFromGallery(photo));
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(photo.getAbsolutePath(), opened.getStringExtra("repair_image_path"));
        }

        home.binding.imageCamera.performClick();
        // The capture intent is taken off the queue so that the next read returns the editor.
        shadowOf(home).getNextStartedActivity();
        // The camera result carries no data intent; the editor gets the path kept in
        // home.cameraImage instead.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(RepairPhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(home.cameraImage.getCameraFilePath(), editor.getStringExtra("repair_image_path"));

        // A picked item without a file path is refused before the editor opens.
        home.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/999")));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.image_path_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsWithoutPermissionAskForIt() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        home.binding.repairAlbum.performClick();
        // Without the permission, the button starts the system's permission request instead of its
        // picker and shows a toast.
        assertEquals(PERMISSION_REQUEST, shadowOf(home).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{STORAGE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(app.getString(R.string.ple_set_permission), ShadowToast.getTextOfLatestToast());

        grant(STORAGE);
        // A new MainActivity starts after the grant, so the camera button runs with storage
        // allowed and camera still missing, and only CAMERA is asked for.
        MainActivity again = start(MainActivity.class, new Intent(app, MainActivity.class));
        again.binding.imageCamera.performClick();
        assertEquals(PERMISSION_REQUEST, shadowOf(again).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{CAMERA}, shadowOf(again).getLastRequestedPermission().requestedPermissions);
        assertEquals(app.getString(R.string.ple_set_camera_permission), ShadowToast.getTextOfLatestToast());
    }
}
