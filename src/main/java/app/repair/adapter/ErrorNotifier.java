/*
 * Wraps a callback and a throwable so a failure can be posted to a handler and reported through
 * onError when run.
 */
package app.repair.adapter;

import com.isseiaoki.simplecropview.callback.Callback;

import misadex.repairpicture.photo.repairview.RepairCropView;

public class ErrorNotifier implements Runnable {

	public final Callback callback;
	public final Throwable error;

	public ErrorNotifier(RepairCropView repairCropView, Callback callback, Throwable e) {
		this.callback = callback;
		this.error = e;
	}

	@Override public void run() {
		callback.onError(error);
	}
}
