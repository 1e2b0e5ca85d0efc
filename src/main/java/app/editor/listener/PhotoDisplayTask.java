package app.editor.listener;

import android.graphics.Bitmap;

import misadex.repairpicture.photo.RepairPhotoEditorActivity;

/**
 * Both branches make the same showPhotoResult(1, "", bitmap) call, so mode does not change the
 * result.
 */
public final class PhotoDisplayTask implements Runnable {

	public final int mode;
	public final RepairPhotoEditorActivity editorActivity;
	public final Bitmap bitmap;

	public PhotoDisplayTask(final RepairPhotoEditorActivity activity, final Bitmap config, final int kind) {
		mode = kind; editorActivity = activity; bitmap = config;
	}

	@Override
	public final void run() {
		switch(mode) {
			case 0:
				
					int flag = RepairPhotoEditorActivity.FLAG_NONE;
					
					editorActivity.showPhotoResult(1, "", bitmap);
				
			break;
			default:
				
					int flag1 = RepairPhotoEditorActivity.FLAG_NONE;
					
					editorActivity.showPhotoResult(1, "", bitmap);
			
			break;
		}
	}
}
