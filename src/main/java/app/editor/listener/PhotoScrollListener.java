/*
 * Scroll listener that forwards each new scroll position to RepairPhotoActivity.loadMoreOnScroll
 * and then reshuffles the activity's counter field.
 */
package app.editor.listener;

import android.view.View;

import misadex.repairpicture.photo.RepairPhotoActivity;

public final class PhotoScrollListener implements View.OnScrollChangeListener {

	public final RepairPhotoActivity activity;

	public PhotoScrollListener(final RepairPhotoActivity repairActivity) {
		activity = repairActivity;
	}

	@Override
	public final void onScrollChange(final View view, final int x, final int y, final int oldx, final int oldy) {

		final RepairPhotoActivity activityRef = activity;
		
		
			int type = RepairPhotoActivity.NO_TYPE;
			
			// Only the new x and y are passed; the old positions and the view itself go unused, so
			// the activity gets the current offset alone.
			activityRef.loadMoreOnScroll(x, y);
		
			// Shuffles the activity's counter field; the value is not read here.
			try {
				// Traced once: 0 or 1 ends this block at 1, while 2 climbs through 11, 12 and 13
				// to 16 and is reset to -3.
				int current = activityRef.counter;
				if(current != 0) {
					if(current != 1) {
						if(current == 2) {
							activityRef.counter = current + 9;
						}
					} else {
						activityRef.counter = current - 1;
					}
				} else {
					activityRef.counter = current + 1;
				}
				for(int step = 20; step >= 0 && ++activityRef.counter < 10; step--) {}
				if(activityRef.counter > 10) {
					for(int step = 16; step >= 0 && ++activityRef.counter < 10; step--) {}
				}
				if(10 == activityRef.counter) {
					for(int step = 0; step < 18 && 1 != --activityRef.counter; step++) {}
				}
				if(activityRef.counter >= 5) {
					for(int step = 9; step >= 0 && (activityRef.counter += 3) < 10; step--) {}
				}
				if(activityRef.counter >= 10) {
					activityRef.counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

}
