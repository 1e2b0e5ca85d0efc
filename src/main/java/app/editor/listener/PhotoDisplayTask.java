/*
 * Runnable that passes one stored bitmap to the editor activity's showPhotoResult, together with
 * RepairImageTask.TYPE_SAVE and an empty string; the activity and bitmap are fixed at construction
 * and run() only reads them.
 */
package app.editor.listener;

import android.graphics.Bitmap;

import app.repair.task.RepairImageTask;
import misadex.repairpicture.photo.RepairPhotoEditorActivity;

/**
 * Both branches make the same showPhotoResult(RepairImageTask.TYPE_SAVE, "", bitmap) call, so mode does not change the
 * result.
 */
public final class PhotoDisplayTask implements Runnable {

	public final int mode;
	public final RepairPhotoEditorActivity editorActivity;
	public final Bitmap bitmap;

	/**
	 * Keeps the Bitmap reference exactly as given, with no copy made here, so run() shows whatever
	 * that object holds when the task runs.
	 */
	public PhotoDisplayTask(final RepairPhotoEditorActivity activity, final Bitmap bitmap, final int kind) {
		mode = kind; editorActivity = activity; this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		switch(mode) {
			case 0:
				
					int flag = RepairPhotoEditorActivity.FLAG_NONE;
					
					editorActivity.showPhotoResult(RepairImageTask.TYPE_SAVE, "", bitmap);
				
			break;
			default:
				
					int flag1 = RepairPhotoEditorActivity.FLAG_NONE;
					
					editorActivity.showPhotoResult(RepairImageTask.TYPE_SAVE, "", bitmap);
			
			break;
		}
	}
}
