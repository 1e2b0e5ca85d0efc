/*
 * Handles the clicks of a RepairImage screen, with the constructor's action code choosing one of
 * three jobs. Action 0 checks the network, shows a progress dialog and starts ActivityTaskRunnable
 * on a new thread. Action 1 resets the photo zoom, shows the same dialog and posts a
 * BitmapSaveRunnable holding the view's current bitmap to the photo view; any other code reloads
 * the image at activity.imagePath. Actions 0 and 1 share the activity's progressDialog field, so
 * whichever runs first builds it and later clicks reuse it. Between steps the handler rewrites
 * activity.stepCounter through repeated counter blocks.
 */
package app.editor.listener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import c0.BitmapSaveRunnable;
import app.repair.task.RepairImageTask;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairImage;

public final class PhotoActionListener implements android.view.View.OnClickListener {

    /**
     * Selects the job in onClick: 0 for the networked task, 1 for saving the shown bitmap, any
     * other value for reloading.
     */
    public final int action;
    /**
     * Screen that owns the dialog, photo view, image path and counter the branches use.
     */
    public final RepairImage activity;

    @Override
    public final void onClick(android.view.View view) {
        // Holds the counter's value before each switch, so every case computes from that snapshot.
        int state;
        switch (action) {
            case 0:
                // With no network the branch shows a short toast and neither builds the dialog nor
                // starts the thread.
                if (MediaUtils.isNetworkAvailable(activity.activityRef.get())) {
                    // The dialog is built only the first time; later clicks reuse it, keeping its
                    // repair_saving message.
                    if (activity.progressDialog == null) {
                        // Filler counter shuffling; it only changes stepCounter.
                        try {
                            state = activity.stepCounter;
                            // The switch swaps 0 and 1, moves 2 to 11 and leaves every other value
                            // as it is.
                            switch (state) {
                                case 0:
                                    activity.stepCounter = state + 1;
                                    break;
                                case 1:
                                    activity.stepCounter = state - 1;
                                    break;
                                case 2:
                                    activity.stepCounter = state + 9;
                                    break;
                                default:
                                    break;
                            }

                            // Up to 21 passes, each adding 1 and stopping at the first value of 10
                            // or more: from 1 this stops at 10 after nine passes.
                            for (int i = 20; i >= 0; i--) {
                                if (!((++activity.stepCounter) < 10)) {
                                    break;
                                }
                            }

                            if (activity.stepCounter > 10) {
                                // Reached only above 10, where the first increment already ends
                                // the loop, so it adds exactly 1, e.g. 12 becomes 13.
                                for (int i = 16; i >= 0; i--) {
                                    if (!((++activity.stepCounter) < 10)) {
                                        break;
                                    }
                                }
                            }

                            if (10 == activity.stepCounter) {
                                // At exactly 10 the counter drops one per pass until it equals 1,
                                // which takes nine of the 18 allowed passes.
                                for (int i = 0; i < 18; i++) {
                                    if (!(1 != (--activity.stepCounter))) {
                                        break;
                                    }
                                }
                            }

                            if (activity.stepCounter >= 5) {
                                // From 5 to 9 it adds 3 until reaching 10 or more, e.g. 8 becomes
                                // 11; from 13 one pass gives 16.
                                for (int i = 9; i >= 0; i--) {
                                    if (!((activity.stepCounter += 3) < 10)) {
                                        break;
                                    }
                                }
                            }

                            // Anything still at 10 or above becomes -3; starting at 2 the block
                            // runs 11, 12, 13, 16 and ends here at -3.
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }

                        } catch (Exception e) {
                            // An exception inside the block is printed and the dialog is still
                            // built below.
                            e.printStackTrace();
                        }

                        // Built on the object returned by activityRef.get() and stored on the
                        // activity, so the save action and later clicks find it.
                        activity.progressDialog = new ProgressDialog(activity.activityRef.get());
                        String message = activity.getString(R.string.repair_saving);
                        activity.progressDialog.setMessage(message);

                        try {
                            // Second pass of the same arithmetic; entering at 1 it leaves 1,
                            // entering at -3 it climbs to 10, drops to 1 and leaves 1.
                            state = activity.stepCounter;
                            switch (state) {
                                case 0:
                                    activity.stepCounter = state + 1;
                                    break;
                                case 1:
                                    activity.stepCounter = state - 1;
                                    break;
                                case 2:
                                    activity.stepCounter = state + 9;
                                    break;
                                default:
                                    break;
                            }

                            for (int i = 20; i >= 0; i--) {
                                if (!((++activity.stepCounter) < 10)) {
                                    break;
                                }
                            }

                            if (activity.stepCounter > 10) {
                                for (int i = 16; i >= 0; i--) {
                                    if (!((++activity.stepCounter) < 10)) {
                                        break;
                                    }
                                }
                            }

                            if (10 == activity.stepCounter) {
                                for (int i = 0; i < 18; i++) {
                                    if (!(1 != (--activity.stepCounter))) {
                                        break;
                                    }
                                }
                            }

                            if (activity.stepCounter >= 5) {
                                for (int i = 9; i >= 0; i--) {
                                    if (!((activity.stepCounter += 3) < 10)) {
                                        break;
                                    }
                                }
                            }

                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Shown on every online click, whether the dialog was just built or already
                    // existed.
                    activity.progressDialog.show();
                    // The task runs off the click thread; this method returns at once and does not
                    // dismiss the dialog itself.
                    new Thread(new ActivityTaskRunnable(activity)).start();
                } else {
                    // The literal 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity.activityRef.get(), R.string.repair_net_nouse, 0).show();
                }

                break;
            case 1:
                // Zoom is reset to 1.0 before the dialog shows and the bitmap is read; unlike
                // action 0, no network check is made.
                activity.photoView.setScale(1.0f);
                // Same lazy build as action 0, so the dialog shows repair_saving whichever action
                // created it.
                if (activity.progressDialog == null) {
                    try {
                        // Entering at 1, the switch gives 0, the climb reaches 10 and the drop
                        // returns 1.
                        state = activity.stepCounter;
                        switch (state) {
                            case 0:
                                activity.stepCounter = state + 1;
                                break;
                            case 1:
                                activity.stepCounter = state - 1;
                                break;
                            case 2:
                                activity.stepCounter = state + 9;
                                break;
                            default:
                                break;
                        }

                        for (int i = 20; i >= 0; i--) {
                            if (!((++activity.stepCounter) < 10)) {
                                break;
                            }
                        }

                        if (activity.stepCounter > 10) {
                            for (int i = 16; i >= 0; i--) {
                                if (!((++activity.stepCounter) < 10)) {
                                    break;
                                }
                            }
                        }

                        if (10 == activity.stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                if (!(1 != (--activity.stepCounter))) {
                                    break;
                                }
                            }
                        }

                        if (activity.stepCounter >= 5) {
                            for (int i = 9; i >= 0; i--) {
                                if (!((activity.stepCounter += 3) < 10)) {
                                    break;
                                }
                            }
                        }

                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Built exactly as in action 0, from activityRef.get(), and stored in the
                    // shared field.
                    activity.progressDialog = new ProgressDialog(activity.activityRef.get());
                    String message = activity.getString(R.string.repair_saving);
                    activity.progressDialog.setMessage(message);

                    try {
                        state = activity.stepCounter;
                        switch (state) {
                            case 0:
                                activity.stepCounter = state + 1;
                                break;
                            case 1:
                                activity.stepCounter = state - 1;
                                break;
                            case 2:
                                activity.stepCounter = state + 9;
                                break;
                            default:
                                break;
                        }

                        for (int i = 20; i >= 0; i--) {
                            if (!((++activity.stepCounter) < 10)) {
                                break;
                            }
                        }

                        if (activity.stepCounter > 10) {
                            for (int i = 16; i >= 0; i--) {
                                if (!((++activity.stepCounter) < 10)) {
                                    break;
                                }
                            }
                        }

                        if (10 == activity.stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                if (!(1 != (--activity.stepCounter))) {
                                    break;
                                }
                            }
                        }

                        if (activity.stepCounter >= 5) {
                            for (int i = 9; i >= 0; i--) {
                                if (!((activity.stepCounter += 3) < 10)) {
                                    break;
                                }
                            }
                        }

                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The dialog is shown before the bitmap is taken and the save is queued; this
                // method never dismisses it.
                activity.progressDialog.show();

                // The cast requires the photo view's drawable to be a BitmapDrawable; another
                // drawable type throws ClassCastException here, outside any try block.
                BitmapDrawable drawable = (BitmapDrawable) activity.photoView.getDrawable();
                // getBitmap returns the bitmap the drawable draws, so the save works on the image
                // being displayed.
                Bitmap bitmap = drawable.getBitmap();

                try {
                    state = activity.stepCounter;
                    switch (state) {
                        case 0:
                            activity.stepCounter = state + 1;
                            break;
                        case 1:
                            activity.stepCounter = state - 1;
                            break;
                        case 2:
                            activity.stepCounter = state + 9;
                            break;
                        default:
                            break;
                    }

                    // Entering at -3, this climb takes 13 passes to reach 10 and the drop then
                    // ends at 1.
                    for (int i = 20; i >= 0; i--) {
                        if (!((++activity.stepCounter) < 10)) {
                            break;
                        }
                    }

                    if (activity.stepCounter > 10) {
                        for (int i = 16; i >= 0; i--) {
                            if (!((++activity.stepCounter) < 10)) {
                                break;
                            }
                        }
                    }

                    // Needs exactly 10 to start; 11 or more skips this drop and later becomes -3.
                    if (10 == activity.stepCounter) {
                        for (int i = 0; i < 18; i++) {
                            if (!(1 != (--activity.stepCounter))) {
                                break;
                            }
                        }
                    }

                    if (activity.stepCounter >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            if (!((activity.stepCounter += 3) < 10)) {
                                break;
                            }
                        }
                    }

                    // Because of this reset, the counter always leaves the block below 10.
                    if (activity.stepCounter >= 10) {
                        activity.stepCounter = -3;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The runnable gets the activity and the bitmap read above.
                BitmapSaveRunnable saveRunnable = new BitmapSaveRunnable(activity, bitmap);
                // post queues the save on the UI thread's message queue, so it runs after onClick
                // returns rather than inside it.
                activity.photoView.post(saveRunnable);

                break;
            default:
                // Any action code other than 0 and 1 reloads the image from activity.imagePath
                // with RepairImageTask.TYPE_LOAD and a null third argument.
                activity.loadImage(RepairImageTask.TYPE_LOAD, activity.imagePath, null);
                break;
        }
    }

    public PhotoActionListener(RepairImage activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
