/*
 * Handles three kinds of click on the old-photo repair screen, chosen by the kind code given to
 * the constructor: 0 closes the screen, 1 starts a photo repair on a new thread, and any other
 * code calls activity.startRepair(). The repair path checks the network first. It then uses the
 * activity's loading flag so that a click while a repair is already under way only shows a toast
 * instead of starting another thread. The popup shown during the repair is stored on the activity
 * and built on first use, so later clicks reuse it.
 */
package app.editor.listener;

import android.view.View;
import android.widget.Toast;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairOldPhotoActivity;
import app.popup.LoadingPopupWindow;

public final class OldPhotoClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; onClick treats 0 and 1 specially and sends every other value to
     * startRepair.
     */
    public final int kind;
    /**
     * All state this click reads or changes lives on this activity: stateCounter, loading,
     * repairTask, activityRef and binding.
     */
    public final RepairOldPhotoActivity activity;

    public OldPhotoClickListener(RepairOldPhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 closes the activity and does nothing else.
                activity.finish();
                break;
            case 1:
                // The try blocks below only scramble the state counter; they have no other effect.
                {
                    try {
                        // Traced case by case: 0 and 1 become 1 and 0 in the switch, the loop then
                        // raises the counter one step at a time to 10, and the equality branch
                        // lowers it back to 1. 2 becomes 11, then 12, 13 and 16, and resets to -3.
                        // Any start from 3 to 9 also ends at 1, and so does -3.
                        switch (activity.stateCounter) {
                            case 0:
                                activity.stateCounter++;
                                break;
                            case 1:
                                activity.stateCounter--;
                                break;
                            case 2:
                                activity.stateCounter += 9;
                                break;
                        }
                        // The i check comes first, so the counter is raised at most 21 times; -12,
                        // for example, stops at 9, becomes 12 in the add-3 step and resets to -3.
                        for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                        }
                        // A counter already above 10 here gets a single extra increment, since the
                        // first ++ already makes the loop condition false.
                        if (activity.stateCounter > 10) {
                            for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                        }
                        // At exactly 10 the counter is counted down until it equals 1, which takes
                        // 9 steps and stays within the 18 allowed.
                        if (10 == activity.stateCounter) {
                            for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                            }
                        }
                        // From 5 to 9 the counter goes up by 3 until it reaches 10 or more; 7, for
                        // example, becomes 10 after one step, and the next check then resets it to
                        // -3.
                        if (activity.stateCounter >= 5) {
                            for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no network the click shows repair_net_nouse as a short toast (duration 0 is
                // Toast.LENGTH_SHORT). It then leaves the switch through the break inside the
                // third block below, so neither the loading flag nor the popup is touched.
                if (!MediaUtils.isNetworkAvailable(activity.activityRef.get())) {
                    Toast.makeText(activity.activityRef.get(), R.string.repair_net_nouse, 0).show();
                    {
                        try {
                            // Coming after the first block, the counter starts here at 1 or -3 and
                            // ends at 1. From 1 the switch gives 0 and the loop climbs to 10
                            // before dropping to 1; from -3 the loop climbs to 10 in 13 steps,
                            // well within its 21 checks.
                            switch (activity.stateCounter) {
                                case 0:
                                    activity.stateCounter++;
                                    break;
                                case 1:
                                    activity.stateCounter--;
                                    break;
                                case 2:
                                    activity.stateCounter += 9;
                                    break;
                            }
                            for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                            if (activity.stateCounter > 10) {
                                for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                                }
                            }
                            if (10 == activity.stateCounter) {
                                for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                                }
                            }
                            if (activity.stateCounter >= 5) {
                                for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                                }
                            }
                            if (activity.stateCounter >= 10) {
                                activity.stateCounter = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    {
                        try {
                            // Entering at 1, as the previous block leaves it in the traced cases,
                            // the counter comes out at 1 again.
                            switch (activity.stateCounter) {
                                case 0:
                                    activity.stateCounter++;
                                    break;
                                case 1:
                                    activity.stateCounter--;
                                    break;
                                case 2:
                                    activity.stateCounter += 9;
                                    break;
                            }
                            for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                            if (activity.stateCounter > 10) {
                                for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                                }
                            }
                            if (10 == activity.stateCounter) {
                                for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                                }
                            }
                            if (activity.stateCounter >= 5) {
                                for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                                }
                            }
                            if (activity.stateCounter >= 10) {
                                activity.stateCounter = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    {
                        try {
                            switch (activity.stateCounter) {
                                case 0:
                                    activity.stateCounter++;
                                    break;
                                case 1:
                                    activity.stateCounter--;
                                    break;
                                case 2:
                                    activity.stateCounter += 9;
                                    break;
                            }
                            for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                            if (activity.stateCounter > 10) {
                                for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                                }
                            }
                            if (10 == activity.stateCounter) {
                                for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                                }
                            }
                            if (activity.stateCounter >= 5) {
                                for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                                }
                            }
                            if (activity.stateCounter >= 10) {
                                activity.stateCounter = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This break ends the no-network path; without it control would fall
                        // through to the loading check and could start a repair with no network.
                        break;
                    }
                }
                // loading is set to true before the popup and thread start, so a click that
                // arrives while it is still true takes the toast path below; this listener never
                // sets it back to false.
                if (!activity.loading) {
                    activity.loading = true;
                    // The popup is built once from activityRef's activity and kept in repairTask;
                    // a later click finds it non-null and only shows it again.
                    if (activity.repairTask == null) {
                        activity.repairTask = new LoadingPopupWindow(activity.activityRef.get());
                        {
                            try {
                                // This block runs only on the click that first builds the popup.
                                switch (activity.stateCounter) {
                                    case 0:
                                        activity.stateCounter++;
                                        break;
                                    case 1:
                                        activity.stateCounter--;
                                        break;
                                    case 2:
                                        activity.stateCounter += 9;
                                        break;
                                }
                                for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                                }
                                if (activity.stateCounter > 10) {
                                    for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                                    }
                                }
                                if (10 == activity.stateCounter) {
                                    for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                                    }
                                }
                                if (activity.stateCounter >= 5) {
                                    for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                                    }
                                }
                                if (activity.stateCounter >= 10) {
                                    activity.stateCounter = -3;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    {
                        // The popup is shown centred on the binding's root view before the thread
                        // starts, and PhotoRepairTask receives the activity and 0; the break stops
                        // the busy toast below from showing after a successful start.
                        activity.repairTask.showAtCenter(activity.binding.getRoot());
                        new Thread(new PhotoRepairTask(activity, 0)).start();
                        break;
                    }
                }
                // Reached only when loading is already true: the repair_loading toast is shown,
                // and no new thread or popup is made.
                Toast.makeText(activity.activityRef.get(), R.string.repair_loading, 0).show();
                {
                    try {
                        // Four counter blocks follow this toast; each one that starts at 1 ends at
                        // 1, as traced for the first block.
                        switch (activity.stateCounter) {
                            case 0:
                                activity.stateCounter++;
                                break;
                            case 1:
                                activity.stateCounter--;
                                break;
                            case 2:
                                activity.stateCounter += 9;
                                break;
                        }
                        for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                        }
                        if (activity.stateCounter > 10) {
                            for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                {
                    try {
                        // Had the counter entered at -3 instead, the first loop would climb 13
                        // steps to 10 and the equality branch would return it to 1.
                        switch (activity.stateCounter) {
                            case 0:
                                activity.stateCounter++;
                                break;
                            case 1:
                                activity.stateCounter--;
                                break;
                            case 2:
                                activity.stateCounter += 9;
                                break;
                        }
                        for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                        }
                        if (activity.stateCounter > 10) {
                            for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                {
                    try {
                        // Entering at 2 is the one traced case that ends at -3, after passing
                        // through 11, 12, 13 and 16.
                        switch (activity.stateCounter) {
                            case 0:
                                activity.stateCounter++;
                                break;
                            case 1:
                                activity.stateCounter--;
                                break;
                            case 2:
                                activity.stateCounter += 9;
                                break;
                        }
                        for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                        }
                        if (activity.stateCounter > 10) {
                            for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                {
                    try {
                        // The last block on the busy path; in the traced cases it leaves the
                        // counter at 1.
                        switch (activity.stateCounter) {
                            case 0:
                                activity.stateCounter++;
                                break;
                            case 1:
                                activity.stateCounter--;
                                break;
                            case 2:
                                activity.stateCounter += 9;
                                break;
                        }
                        for (int i = 20; i >= 0 && ++activity.stateCounter < 10; --i) {
                        }
                        if (activity.stateCounter > 10) {
                            for (int i = 16; i >= 0 && ++activity.stateCounter < 10; --i) {
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i = 0; i < 18 && 1 != --activity.stateCounter; ++i) {
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i = 9; i >= 0 && (activity.stateCounter += 3) < 10; --i) {
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Ends the busy path, where the toast is the only visible effect.
                break;
            default:
                // Any kind other than 0 and 1, including negative values, hands the work to
                // activity.startRepair(), with no network or loading check here.
                activity.startRepair();
                break;
        }
    }
}
