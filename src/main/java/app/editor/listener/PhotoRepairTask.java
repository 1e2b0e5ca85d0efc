/*
 * Runnable whose mode picks one step of a photo repair flow on RepairOldPhotoActivity. Mode 0
 * checks the integral balance, takes the bitmap from the repair image view, shrinks it, posts mode
 * 1 through runOnUiThread and passes the bitmap to PhotoConverter.convertBitmap; a balance under
 * 46 posts mode 2 instead, and any exception posts mode 3. Mode 1 shows activity.bitmap, mode 2
 * dismisses the popup, shows a toast and clears loading, and every other mode calls
 * stopRepairTask. The steps share the activity's bitmap field, which mode 0 writes and mode 1
 * reads, and its stateCounter, which many blocks reshuffle.
 */
package app.editor.listener;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.melletec.PhotoConverter;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairOldPhotoActivity;

public final class PhotoRepairTask implements Runnable {
	
	/**
	 * Chooses the step in run(); case 0 itself creates new tasks with 1, 2 and 3 for its three
	 * outcomes, and 3 lands in the default branch.
	 */
	public final int mode;
	/**
	 * The steps read and write this activity's fields (bitmap, binding, stateCounter, repairTask,
	 * loading) directly rather than through parameters.
	 */
	public final RepairOldPhotoActivity activity;

	public PhotoRepairTask(final RepairOldPhotoActivity repairActivity, final int kind) {
		mode = kind; activity = repairActivity;
	}

	@Override
	public final void run() {
		switch(mode) {
			case 0:
				
				final RepairOldPhotoActivity activityRef = activity;
				
				int state0 = RepairOldPhotoActivity.DEFAULT_STATE;
				
				// Any exception below, including a ClassCastException when the image view's
				// drawable is not a BitmapDrawable, ends in the catch that posts mode 3.
				try {
					// Shuffles the activity's counter field; the value is not read here.
					try {
						// Worked example of one pass: 0 becomes 1, the first loop raises it to 10
						// and the equal-to-10 loop lowers it back to 1, so 0, 1 and -3 all end at
						// 1; 2 becomes 11, then 12, 13 and 16, and is reset to -3.
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// The balance is read once, before any image work, and the test below compares
					// this one snapshot with 46.
					int balance = MediaUtils.getIntegralBalance(activityRef.activityRef.get());
					try {
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// At 46 or more the bitmap is prepared and sent on; below it, for example at
					// 45, mode 2 is posted and the image view is never read.
					if(balance >= 46) { 
						// The result replaces activity.bitmap before any scaling, so the field
						// already holds the unscaled image if a later step throws and mode 3 is
						// posted.
						activityRef.bitmap = ((android.graphics.drawable.BitmapDrawable) activityRef.binding.repairFlowImage.getDrawable()).getBitmap();
						// These are read from the unscaled bitmap and then rewritten to the target
						// size; they are not read again after scaling.
						int width = activityRef.bitmap.getWidth(), height = activityRef.bitmap.getHeight();
						// Scaled to fit within 2000x2000, keeping the aspect ratio. For example,
						// 4000x3000 becomes 2000x1500 and 1500x2500 becomes 1200x2000.
						if(width >= 2000 || height >= 2000) {
							// Width is fitted first; if the new height still reaches 2000 the call
							// below fits by height as well, so 3000x5000 becomes 2000x3333 here
							// and 1200x2000 in the call.
							if(width >= 2000) {
								try {
									int current = activityRef.stateCounter;
									if(current != 0) {
										if(current != 1) {
											if(current == 2) {
												activityRef.stateCounter = current + 9;
											}
										} else {
											activityRef.stateCounter = current - 1;
										}
									} else {
										activityRef.stateCounter = current + 1;
									}
									for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
									if(activityRef.stateCounter > 10) {
										for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
									}
									if(10 == activityRef.stateCounter) {
										for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
									}
									if(activityRef.stateCounter >= 5) {
										for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
									}
									if(activityRef.stateCounter >= 10) {
										activityRef.stateCounter = -3;
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								// Integer division truncates, e.g. 3001x2001 gives a height of
								// 4002000 / 3001 = 1333.
								height = height * 2000 / width;
								width = 2000;
							}
							// A side of exactly 2000 still goes through scaleBitmap: 2000x1000 is
							// requested at its own size, 2000x1000.
							activityRef.bitmap = MediaUtils.scaleBitmap(activityRef.bitmap, height >= 2000 ? width * 2000 / height : width, height >= 2000 ? 2000 : height);
						}
						// Byte count in whole megabytes, truncated; at 4 bytes per pixel 2000x1500
						// is 12,000,000 bytes, which gives 11.
						int memorySize = activityRef.bitmap.getByteCount();
						int memoryMegabytes = (int) (memorySize / 1024 / 1024);
						// At 5 MB or more both sides are halved, a quarter of the pixels: the
						// 2000x1500 example becomes 1000x750, 3,000,000 bytes or 2 MB.
						if(memoryMegabytes >= 5) {
							activityRef.bitmap = android.media.ThumbnailUtils.extractThumbnail(activityRef.bitmap, activityRef.bitmap.getWidth() / 2, activityRef.bitmap.getHeight() / 2);
							// memorySize follows the thumbnail so that the recomputation below
							// sees the reduced size.
							memorySize = activityRef.bitmap.getByteCount();
						}
						// When no thumbnail was taken, memorySize is unchanged and this repeats
						// the value that was already under 5.
						memoryMegabytes = (int) (memorySize / 1024 / 1024);
						if(memoryMegabytes >= 5) {
							try {
								int current = activityRef.stateCounter;
								if(current != 0) {
									if(current != 1) {
										if(current == 2) {
											activityRef.stateCounter = current + 9;
										}
									} else {
										activityRef.stateCounter = current - 1;
									}
								} else {
									activityRef.stateCounter = current + 1;
								}
								for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
								if(activityRef.stateCounter > 10) {
									for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
								}
								if(10 == activityRef.stateCounter) {
									for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
								}
								if(activityRef.stateCounter >= 5) {
									for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
								}
								if(activityRef.stateCounter >= 10) {
									activityRef.stateCounter = -3;
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							// The first pass samples at 1. If its result is already under 5 MB,
							// it replaces activity.bitmap as it is; otherwise the result of the
							// loop below replaces it.
							int sampleSize = 1;
							Bitmap sampledBitmap = MediaUtils.decodeSampledBitmap(activityRef.bitmap, sampleSize);
							if(sampledBitmap.getByteCount() / 1024 / 1024 >= 5) {
								// sampleSize++ passes the old value, so the first call in the loop
								// uses 1 again and later calls use 2, 3 and so on, each applied to
								// the previous result rather than to activity.bitmap; the loop
								// ends once the truncated size is 5 MB or less.
								do {
									sampledBitmap = MediaUtils.decodeSampledBitmap(sampledBitmap, sampleSize++);
									memorySize = sampledBitmap.getByteCount(); memoryMegabytes = (int) (memorySize / 1024 / 1024);
								} while(memoryMegabytes > 5);
							}
							// activity.bitmap is replaced only after sampling, so mode 1 and the
							// converter below both get the sampled result.
							activityRef.bitmap = sampledBitmap;
							try {
								int current = activityRef.stateCounter;
								if(current != 0) {
									if(current != 1) {
										if(current == 2) {
											activityRef.stateCounter = current + 9;
										}
									} else {
										activityRef.stateCounter = current - 1;
									}
								} else {
									activityRef.stateCounter = current + 1;
								}
								for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
								if(activityRef.stateCounter > 10) {
									for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
								}
								if(10 == activityRef.stateCounter) {
									for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
								}
								if(activityRef.stateCounter >= 5) {
									for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
								}
								if(activityRef.stateCounter >= 10) {
									activityRef.stateCounter = -3;
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						// Mode 1 reads activity.bitmap when it runs, not when it is posted; if
						// this code is already on the UI thread, runOnUiThread runs mode 1 at once
						// instead of queuing it.
						activityRef.runOnUiThread(new PhotoRepairTask(activityRef, 1));
						try {
							int current = activityRef.stateCounter;
							if(current != 0) {
								if(current != 1) {
									if(current == 2) {
										activityRef.stateCounter = current + 9;
									}
								} else {
									activityRef.stateCounter = current - 1;
								}
							} else {
								activityRef.stateCounter = current + 1;
							}
							for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
							if(activityRef.stateCounter > 10) {
								for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
							}
							if(10 == activityRef.stateCounter) {
								for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
							}
							if(activityRef.stateCounter >= 5) {
								for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
							}
							if(activityRef.stateCounter >= 10) {
								activityRef.stateCounter = -3;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// The converter receives the same bitmap that mode 1 was asked to display,
						// after mode 1 has been posted.
						PhotoConverter.convertBitmap(activityRef.bitmap);
					} else {
						// Low balance path: mode 2 reports it on the UI thread, and
						// activity.bitmap keeps whatever value it had before.
						activityRef.runOnUiThread(new PhotoRepairTask(activityRef, 2));
					}
				} catch (Exception e) {
					try {
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						int current = activityRef.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef.stateCounter = current + 9;
								}
							} else {
								activityRef.stateCounter = current - 1;
							}
						} else {
							activityRef.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						if(activityRef.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef.stateCounter < 10; step--) {}
						}
						if(10 == activityRef.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef.stateCounter; step++) {}
						}
						if(activityRef.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef.stateCounter >= 10) {
							activityRef.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// After five counter passes the trace is printed and mode 3 is posted, which
					// reaches the default branch and calls stopRepairTask.
					e.printStackTrace();
					activityRef.runOnUiThread(new PhotoRepairTask(activityRef, 3));
				}
			
			break;
			// Mode 1 puts the prepared activity.bitmap back into the repair image view, the same
			// view mode 0 took it from.
			case 1: activity.binding.repairFlowImage.setImageBitmap(activity.bitmap); break;
			case 2:

				final RepairOldPhotoActivity activityRef1 = activity;
				
					int state = RepairOldPhotoActivity.DEFAULT_STATE;
					
					try {
						int current = activityRef1.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef1.stateCounter = current + 9;
								}
							} else {
								activityRef1.stateCounter = current - 1;
							}
						} else {
							activityRef1.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef1.stateCounter < 10; step--) {}
						if(activityRef1.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef1.stateCounter < 10; step--) {}
						}
						if(10 == activityRef1.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef1.stateCounter; step++) {}
						}
						if(activityRef1.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef1.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef1.stateCounter >= 10) {
							activityRef1.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
					// Mode 2 closes the repair popup, shows the reapir_no_zs string as a long
					// toast and then clears the loading flag, all in one step.
					activityRef1.repairTask.dismissPopup();
					Toast.makeText(activityRef1.activityRef.get(), R.string.reapir_no_zs, Toast.LENGTH_LONG).show();
					activityRef1.loading = false;
					
					try {
						int current = activityRef1.stateCounter;
						if(current != 0) {
							if(current != 1) {
								if(current == 2) {
									activityRef1.stateCounter = current + 9;
								}
							} else {
								activityRef1.stateCounter = current - 1;
							}
						} else {
							activityRef1.stateCounter = current + 1;
						}
						for(int step = 20; step >= 0 && ++activityRef1.stateCounter < 10; step--) {}
						if(activityRef1.stateCounter > 10) {
							for(int step = 16; step >= 0 && ++activityRef1.stateCounter < 10; step--) {}
						}
						if(10 == activityRef1.stateCounter) {
							for(int step = 0; step < 18 && 1 != --activityRef1.stateCounter; step++) {}
						}
						if(activityRef1.stateCounter >= 5) {
							for(int step = 9; step >= 0 && (activityRef1.stateCounter += 3) < 10; step--) {}
						}
						if(activityRef1.stateCounter >= 10) {
							activityRef1.stateCounter = -3;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
			
			break;
			default:

				final RepairOldPhotoActivity activityRef2 = activity;
				
					int state1 = RepairOldPhotoActivity.DEFAULT_STATE;
					
					// Any mode other than 0, 1 and 2, including the 3 posted from mode 0's catch,
					// only calls stopRepairTask.
					activityRef2.stopRepairTask();
			
			break;
		}
	}
}
