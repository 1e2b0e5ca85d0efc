/*
 * Crops a RepairCropView's image on the calling thread, then posts the bitmap to the callback
 * through the view's handler and redraws when redrawAfterCrop is set. Errors reach onError
 * directly on the main looper, otherwise through a posted ErrorNotifier.
 */
package app.repair.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.isseiaoki.simplecropview.callback.CropCallback;

import misadex.repairpicture.photo.repairview.RepairCropView;

public class CropTask implements Runnable {
	public final RepairCropView cropView;
	public final Uri uri;
	public final CropCallback callback;

	public CropTask(RepairCropView repairCropView, Uri uri, CropCallback cl) {
		cropView = repairCropView;
		this.uri = uri;
		callback = cl;
	}

	@Override public void run() {
		try {
			cropView.cropping.set(true);
			// A null uri keeps the view's current cropUri, so the crop reads whatever source the
			// view already holds.
			if (uri != null) cropView.cropUri = uri;
			final Bitmap cropped = RepairCropView.cropImage(cropView);
			cropView.handler.post(new Runnable() { @Override public void run() {
				if (callback != null) callback.onSuccess(cropped);
				if (cropView.redrawAfterCrop) cropView.invalidate();
			}});
		} catch (Exception e) {
			// Report the failure on the main thread.
			if (callback != null) {
				if (Looper.myLooper() == Looper.getMainLooper()) {
					callback.onError(e);
				} else {
					cropView.handler.post(new ErrorNotifier(cropView, callback, e));
				}
			}
		} finally {
			// This runs on the crop thread, so cropping can read false before the posted callback
			// has run.
			cropView.cropping.set(false);
		}
	}

}
