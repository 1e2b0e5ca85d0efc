package app.repair.task;

import android.app.Activity;
import android.graphics.Bitmap;

import app.editor.listener.MediaUtils;
import app.prefs.BitmapLoader;
import misadex.repairpicture.photo.repairthread.RepairImageBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Loads or saves one image off the main thread. Type 0 decodes the file at path; type 1 writes the
 * given bitmap as a JPEG into the repair image folder. Either way one RepairImageBean of that type
 * is posted on the EventBus, as ContactWallIconTask does in its finally block.
 */
public class RepairImageTask implements Runnable {
    public static final int TYPE_LOAD = 0;
    public static final int TYPE_SAVE = 1;

    public final Activity activity;
    public final int type;
    public final String path;
    public final Bitmap bitmap;
    public final RepairImageBean result;

    public RepairImageTask(Activity activity, int type, String path, Bitmap bitmap) {
        this.activity = activity;
        this.type = type;
        this.path = path;
        this.bitmap = bitmap;
        result = new RepairImageBean(type);
    }

    @Override
    public void run() {
        try {
            if (activity == null) {
                result.setBitmapRequestSuccess(false);
                return;
            }
            if (type == TYPE_SAVE) {
                String dir = MediaUtils.getRepairImageDir(activity);
                if (bitmap == null || bitmap.isRecycled() || dir.isEmpty()) {
                    result.setBitmapRequestSuccess(false);
                    return;
                }
                File file = new File(dir, System.currentTimeMillis() + "repairImage.jpeg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    result.setBitmapRequestSuccess(bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out));
                }
                result.setFilePath(file.getAbsolutePath());
                result.setThreadMainBitmap(bitmap);
            } else {
                Bitmap decoded = BitmapLoader.load(path);
                result.setFilePath(path);
                result.setThreadMainBitmap(decoded);
                result.setBitmapRequestSuccess(decoded != null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setBitmapRequestSuccess(false);
        } finally {
            EventBus.getDefault().post(result);
        }
    }
}
