package c0;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairImage;
import misadex.repairpicture.photo.RepairImagedActivity;

/**
 * Runs on the UI thread for two screens. Kind 0 opens the share chooser for the intent that
 * ShareImageRunnable built; kind 1 saves the bitmap of RepairImage to the gallery and closes its
 * progress dialog.
 */
public final class BitmapSaveRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public BitmapSaveRunnable(RepairImagedActivity.ShareImageRunnable shareRunnable, Intent shareIntent) {
        kind = 0;
        target = shareRunnable;
        value = shareIntent;
    }

    public BitmapSaveRunnable(RepairImage activity, Bitmap bitmap) {
        kind = 1;
        target = activity;
        value = bitmap;
    }

    @Override
    public final void run() {
        if (0 == kind) {
            Context context = ((RepairImagedActivity.ShareImageRunnable) target).context;
            context.startActivity(Intent.createChooser((Intent) value, context.getString(R.string.repair_select_app)));
        } else {
            RepairImage activity = (RepairImage) target;
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), (Bitmap) value,
                    System.currentTimeMillis() + "repairImage", null);
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
