package app.prefs;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.util.AppUtils;

/**
 * Checks and asks for the storage and camera permissions that the home buttons need. From API 33
 * WRITE_EXTERNAL_STORAGE can no longer be granted; there, storage means READ_MEDIA_IMAGES.
 */
public class PermissionHelper {
    public static float counter;

    public static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.WRITE_EXTERNAL_STORAGE";
    }

    public static boolean hasStoragePermission(Activity activity) {
        return AppUtils.checkOpPermission(activity, storagePermission()) == 0;
    }

    public static boolean hasCameraPermission(Activity activity) {
        return AppUtils.checkOpPermission(activity, "android.permission.CAMERA") == 0;
    }

    public static boolean hasPermissions(Activity activity) {
        return hasStoragePermission(activity) && hasCameraPermission(activity);
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{storagePermission()}, 1);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 2);
    }
}
