/*
 * Carries one step of the repair flow of a RepairFlowImageActivity as a Runnable, chosen by the
 * action code. Action 1 runs RepairFlowImageActivity.runRepair on whatever thread executes it;
 * RepairImageClickListener starts it that way on a new thread. Actions 0 and 2 end a run: both
 * clear repairRunning so the click listener accepts the next repair, and both dismiss the loading
 * popup, with 2 also showing a long reapir_no_zs toast. Any other code shows a short
 * repair_image_fail toast.
 */
package app.editor.listener;

import android.widget.Toast;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairFlowImageActivity;
import app.popup.LoadingPopupWindow;

public final class RepairImageRunnable implements java.lang.Runnable {
    /**
     * 0 ends the run quietly, 1 runs the repair, 2 ends it with a toast, any other value only
     * shows the failure toast.
     */
    public final int action;
    public final RepairFlowImageActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    // Cleared first so a new click can start a repair even if the popup was never
                    // created.
                    activity.repairRunning = false;
                    LoadingPopupWindow popup = activity.repairTask;
                    // repairTask is null until the click listener first starts a repair, hence the
                    // check.
                    if (popup != null) {
                        popup.dismissPopup();
                    }
                    break;
                }
            case 1:
                // Runs in the calling thread; with the click listener that is the thread it
                // started, not the UI thread.
                RepairFlowImageActivity.runRepair(activity);
                break;
            case 2:
                {
                    // Cleared before the popup is dismissed, as in action 0.
                    activity.repairRunning = false;
                    int state;

                    // Filler counter shuffling; it only changes stepCounter.
                    try {
                        // Entering at 1 the block leaves 1; entering at 2 it leaves -3.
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

                    // Unlike action 0 there is no null check, so repairTask must already exist,
                    // which the click listener ensures before starting the run.
                    activity.repairTask.dismissPopup();
                    // The literal 1 is Toast.LENGTH_LONG; the other toasts in these listeners pass
                    // 0, LENGTH_SHORT.
                    Toast.makeText(activity.activityRef.get(), R.string.reapir_no_zs, 1).show();

                    try {
                        // Same arithmetic again after the toast; it does not touch repairRunning
                        // or the popup.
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
                    break;
                }
            default:
                // This branch leaves repairRunning and the popup untouched, so whatever state they
                // had remains.
                Toast.makeText(activity.activityRef.get(), R.string.repair_image_fail, 0).show();
                break;
        }
    }

    public RepairImageRunnable(RepairFlowImageActivity activity, int action) {
        // Both fields are final, so each instance performs one fixed action for one activity.
        this.action = action;
        this.activity = activity;
    }
}
