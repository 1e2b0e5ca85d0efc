/*
 * Dialog click handler for RepairVideoActivity whose mode, fixed at construction, decides the
 * outcome regardless of which button index arrives. Mode 0 starts a new thread running
 * DeleteFileTask on the activity's imagePath and closes the dialog; every other mode just closes
 * it. Both paths reshuffle the activity's state field, once for mode 0 and twice for the rest.
 */
package app.editor.listener;

import android.content.DialogInterface;

import app.repair.DeleteFileTask;
import misadex.repairpicture.photo.RepairVideoActivity;

public final class VideoDialogListener implements DialogInterface.OnClickListener {

	/**
	 * 0 selects the delete path; any other value selects the plain dismiss path.
	 */
	public final int mode;
	public final RepairVideoActivity videoActivity;

	public VideoDialogListener(final RepairVideoActivity video, final int kind) {
		mode = kind; videoActivity = video;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		switch(mode) {
			case 0:
				
					int code = RepairVideoActivity.DEFAULT_CODE;
					
					// Shuffles the activity's counter field; the value is not read here.
					try {
						int current = videoActivity.state;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									videoActivity.state = current + 9;
								}
							} else {
								videoActivity.state = current - 1;
							}
						} else {
							videoActivity.state = current + 1;
						}
						for(int step = 20; step >= 0 && ++videoActivity.state < 10; step--) {}
						if(videoActivity.state > 10) {
							for(int step = 16; step >= 0 && ++videoActivity.state < 10; step--) {}
						}
						if(10 == videoActivity.state) {
							for(int step = 0; step < 18 && 1 != --videoActivity.state; step++) {}
						}
						if(videoActivity.state >= 5) {
							for(int step = 9; step >= 0 && (videoActivity.state += 3) < 10; step--) {}
						}
						if(videoActivity.state >= 10) {
							videoActivity.state = -3;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// The image path and the object from activityRef.get() are fetched here on the
					// click thread, not inside the new thread.
					Thread delete = new Thread(new DeleteFileTask(videoActivity.imagePath, videoActivity.activityRef.get()));
					delete.start();
					// The dialog closes right after start() without waiting for the deletion, so
					// the file may still exist once the dialog is gone.
					dialogInterface.dismiss();
				
			break;
			default:
				// Dismissed before the counter passes, unlike mode 0, where dismiss comes last.
				dialogInterface.dismiss();
				
					int code1 = RepairVideoActivity.DEFAULT_CODE;
					
					try {
						int current = videoActivity.state;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									videoActivity.state = current + 9;
								}
							} else {
								videoActivity.state = current - 1;
							}
						} else {
							videoActivity.state = current + 1;
						}
						for(int step = 20; step >= 0 && ++videoActivity.state < 10; step--) {}
						if(videoActivity.state > 10) {
							for(int step = 16; step >= 0 && ++videoActivity.state < 10; step--) {}
						}
						if(10 == videoActivity.state) {
							for(int step = 0; step < 18 && 1 != --videoActivity.state; step++) {}
						}
						if(videoActivity.state >= 5) {
							for(int step = 9; step >= 0 && (videoActivity.state += 3) < 10; step--) {}
						}
						if(videoActivity.state >= 10) {
							videoActivity.state = -3;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Second pass in a row: a value left at -3 by the first pass, e.g. from a
					// start of 2, climbs to 10 here and drops back to 1.
					try {
						int current = videoActivity.state;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									videoActivity.state = current + 9;
								}
							} else {
								videoActivity.state = current - 1;
							}
						} else {
							videoActivity.state = current + 1;
						}
						for(int step = 20; step >= 0 && ++videoActivity.state < 10; step--) {}
						if(videoActivity.state > 10) {
							for(int step = 16; step >= 0 && ++videoActivity.state < 10; step--) {}
						}
						if(10 == videoActivity.state) {
							for(int step = 0; step < 18 && 1 != --videoActivity.state; step++) {}
						}
						if(videoActivity.state >= 5) {
							for(int step = 9; step >= 0 && (videoActivity.state += 3) < 10; step--) {}
						}
						if(videoActivity.state >= 10) {
							videoActivity.state = -3;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				
			break;
		}

	}
}
