/*
 * Runs on a worker thread: it saves the bitmap into the MediaStore image collection, builds an
 * ACTION_ATTACH_DATA intent that points at the new image, and stores the intent in a result bean.
 * The bean is posted on the default EventBus on every exit path, so subscribers learn the outcome
 * asynchronously.
 */
package app.repair.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import misadex.repairpicture.photo.repairthread.RepairContactOrWallBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves a bitmap to the device gallery and posts an intent for setting it as a contact photo or wallpaper.
 */

public class ContactWallIconTask implements Runnable {
    public final Bitmap bitmap;
    public final RepairContactOrWallBean result;
    public final Activity activity;

    public ContactWallIconTask(Activity activity, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.activity = activity;
        result = new RepairContactOrWallBean();
    }

    @Override
    public void run() {
        try {
            // With no activity there is no ContentResolver, so the task fails here, but the
            // finally block still posts the result.
            if (activity == null) {
                result.setRequestSuccess(false);
                return;
            }
            boolean isDone = false;
            // A null or recycled bitmap leaves isDone false, so the result reports failure and
            // carries no intent.
            if (bitmap != null && !bitmap.isRecycled()) {
                // The millisecond timestamp prefix gives each saved image a different title.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, System.currentTimeMillis() + "ContactOrWallIcon", null);//把bitmap添加到设备相册中去!!!!
                Intent share_intent = new Intent();
                //mime to a single image:
                share_intent.putExtra("mimeType", "image/*");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.setAction(Intent.ACTION_ATTACH_DATA);
                share_intent.setData(Uri.parse(uri));
                result.setSetIntent(share_intent);
                isDone = true;
            }
            result.setRequestSuccess(isDone);
        } catch (Exception e) {
            e.printStackTrace();
            result.setRequestSuccess(false);
        } catch (Throwable t) {
            result.setRequestSuccess(false);
            // Errors other than Exception are marked as failures and then rethrown.
            throw t;
        } finally {
            // Posting in finally means one result reaches subscribers per run, even when a
            // Throwable propagates.
            EventBus.getDefault().post(result);
        }
    }
}
