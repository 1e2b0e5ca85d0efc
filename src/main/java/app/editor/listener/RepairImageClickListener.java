/*
 * Handles the clicks of a RepairFlowImageActivity, with the constructor's action code selecting
 * the job. Action 0 finishes the activity; action 1 starts a repair when the network is available
 * and none is running, and otherwise shows a toast; any other code calls activity.loadImage(). A
 * started repair sets activity.repairRunning, shows the activity's LoadingPopupWindow (built on
 * first use and kept in repairTask) centred over the layout root, and runs RepairImageRunnable
 * with action 1 on a new thread. repairRunning stays true until RepairImageRunnable action 0 or 2
 * clears it. Every path of action 1 also passes activity.stepCounter through the same counter
 * arithmetic one or more times.
 */
package app.editor.listener;

import android.widget.Toast;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairFlowImageActivity;
import app.popup.LoadingPopupWindow;

public final class RepairImageClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the job: 0 closes the screen, 1 tries to start a repair, any other value reloads the
     * image.
     */
    public final int action;
    /**
     * Screen whose flag, popup, binding, reference and counter the repair branch reads and writes.
     */
    public final RepairFlowImageActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        // Each non-default case is a braced block ending in break, so cases never fall through.
        switch (action) {
            case 0:
                {
                    // finish() is the whole of action 0; no flag or popup is touched.
                    activity.finish();
                    break;
                }
            case 1:
                {
                    // Holds the counter's value before each switch so the case arithmetic uses
                    // that snapshot.
                    int state;

                    // Filler counter shuffling; it only changes stepCounter.
                    try {
                        state = activity.stepCounter;
                        // 0 and 1 swap, 2 jumps to 11, all other values pass through; this runs
                        // before the network check on every action-1 click.
                        switch (state) {
                            case 0:
                                // Case 0 adds 1 and case 1 subtracts 1, so the two values trade
                                // places.
                                activity.stepCounter = state + 1;
                                break;
                            case 1:
                                activity.stepCounter = state - 1;
                                break;
                            // Case 2 adds 9, putting the counter at 11, above the climb's limit.
                            case 2:
                                activity.stepCounter = state + 9;
                                break;
                            default:
                                break;
                        }

                        // Twenty-one passes at most, each adding 1, stopping at the first value
                        // not below 10: entering at 0 the switch gives 1 and this ends at 10.
                        for (int i = 20; i >= 0; i--) {
                            if (!((++activity.stepCounter) < 10)) {
                                break;
                            }
                        }

                        // Only a counter already past 10 gets here, and one increment ends the
                        // loop, e.g. 12 becomes 13.
                        if (activity.stepCounter > 10) {
                            for (int i = 16; i >= 0; i--) {
                                if (!((++activity.stepCounter) < 10)) {
                                    break;
                                }
                            }
                        }

                        // Exactly 10 is walked down to 1 in nine passes, so a block entered at 0
                        // or 1 ends at 1.
                        if (10 == activity.stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                if (!(1 != (--activity.stepCounter))) {
                                    break;
                                }
                            }
                        }

                        // Adds 3 per pass until 10 or more: 6 becomes 9 then 12; 13 becomes 16 in
                        // one pass.
                        if (activity.stepCounter >= 5) {
                            for (int i = 9; i >= 0; i--) {
                                if (!((activity.stepCounter += 3) < 10)) {
                                    break;
                                }
                            }
                        }

                        // Anything at 10 or more becomes -3, so the counter never leaves this
                        // block at 10 or above.
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception e) {
                        // An exception thrown inside the block is printed here and the click goes
                        // on to the network check.
                        e.printStackTrace();
                    }

                    // The availability check takes the object from activityRef.get(); without a
                    // network, no flag is set and no thread starts.
                    if (MediaUtils.isNetworkAvailable(activity.activityRef.get())) {

                        // Guards against a second repair while one is running: the flag is read
                        // and set on the same click, so a later click sees true and reaches the
                        // toast branch.
                        if (false == activity.repairRunning) {

                            // Set before the popup is shown and the thread started; it is cleared
                            // by RepairImageRunnable actions 0 and 2, not in this class.
                            activity.repairRunning = true;

                            // The popup is built once and kept in repairTask, so later repairs
                            // reuse the same window.
                            if (activity.repairTask == null) {

                                // Constructed from activityRef.get() and stored on the activity,
                                // where RepairImageRunnable later dismisses it.
                                activity.repairTask = new LoadingPopupWindow(activity.activityRef.get());

                                try {
                                    // Runs only on the first repair, when the popup is created;
                                    // entering at 1 it leaves 1.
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

                                    // Entering at -3, this climb needs 13 passes to reach 10.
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

                                    // From 10 the drop reaches 1 after nine passes, well within
                                    // its 18.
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

                                    // Entering at 2, the block goes 11, 12, 13, 16 and is reset
                                    // here to -3.
                                    if (activity.stepCounter >= 10) {
                                        activity.stepCounter = -3;
                                    }
                                } catch (Exception e) {
                                    // A failure here is printed and the popup is still shown
                                    // below.
                                    e.printStackTrace();
                                }
                            }

                            // Shown centred over binding.getRoot(), the activity's root layout
                            // view, on every started repair.
                            activity.repairTask.showAtCenter(activity.binding.getRoot());

                            try {
                                // Counter blocks chain: if an earlier block of this click left -3,
                                // this one turns it into 1, and from then on every block leaves 1.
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

                                // From 1 the climb adds nine times to reach 10; from 11 it adds
                                // once to reach 12.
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

                                // Skipped when the counter is below 5, so a value of 1 from the
                                // drop passes through unchanged.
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
                                // The exception is only printed, so the thread below starts
                                // regardless.
                                e.printStackTrace();
                            }

                            // The repair itself runs on this new thread through
                            // RepairImageRunnable action 1, which calls
                            // RepairFlowImageActivity.runRepair; onClick returns at once.
                            new Thread(new RepairImageRunnable(activity, 1)).start();

                        } else {
                            // A repair is already running, so only a short repair_loading toast
                            // appears and nothing else starts.
                            Toast.makeText(activity.activityRef.get(), R.string.repair_loading, 0).show();

                            try {
                                // Four counter blocks follow the toast in this branch; entering at
                                // 1 each leaves 1, so all four end at 1.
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

                                // The climb loop runs from i = 20 down to 0, 21 passes, enough to
                                // lift any value from -11 up to 10.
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

                                // A value of 7 here becomes 10 after one pass and is then reset to
                                // -3 below.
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
                                // Each block has its own catch, so one failing block does not skip
                                // the next.
                                e.printStackTrace();
                            }

                            try {
                                // Second of the four; the switch only acts on 0, 1 and 2, so a -3
                                // left by an earlier block passes to the climb unchanged.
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

                                // From -3 the climb stops at 10 after 13 passes; the drop below
                                // then brings it to 1.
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

                                // The test 1 != value stops the drop as soon as the counter
                                // reaches 1.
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

                            try {
                                // Third of the four, same steps; entering at 2 it would end at -3
                                // and the fourth block would then restore 1.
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

                                // From 0 the switch gives 1 and this climb takes nine passes to
                                // reach 10.
                                for (int i = 20; i >= 0; i--) {
                                    if (!((++activity.stepCounter) < 10)) {
                                        break;
                                    }
                                }

                                // Reached only when the climb stopped above 10, which happens only
                                // if the counter entered the climb at 10 or more.
                                if (activity.stepCounter > 10) {
                                    for (int i = 16; i >= 0; i--) {
                                        if (!((++activity.stepCounter) < 10)) {
                                            break;
                                        }
                                    }
                                }

                                // Only exactly 10 starts the drop; 12 or 13 skip it.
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

                                // After the reset the counter is -3, which the next block's climb
                                // lifts to 10 and its drop returns to 1.
                                if (activity.stepCounter >= 10) {
                                    activity.stepCounter = -3;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Last block of the busy branch; the method then reaches the break
                                // that ends case 1.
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

                                // Entering at -20 would climb for all 21 passes to 1 and skip
                                // every later step.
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

                                // A counter at 10 here falls to 1; the next two steps then leave
                                // it.
                                if (10 == activity.stepCounter) {
                                    for (int i = 0; i < 18; i++) {
                                        if (!(1 != (--activity.stepCounter))) {
                                            break;
                                        }
                                    }
                                }

                                // Entering at -16 the climb gives 5; this loop then makes 8 and
                                // 11, and the reset gives -3.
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

                    } else {

                        // No network: a short repair_net_nouse toast, and repairRunning and the
                        // popup are left as they were.
                        Toast.makeText(activity.activityRef.get(), R.string.repair_net_nouse, 0).show();

                        try {
                            // Five counter blocks follow in this branch; from 1 each leaves 1.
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

                            // Entering at 9, a single increment reaches 10, then the drop returns
                            // it to 1.
                            for (int i = 20; i >= 0; i--) {
                                if (!((++activity.stepCounter) < 10)) {
                                    break;
                                }
                            }

                            // Never entered from 1: the climb stops at exactly 10, not above it.
                            if (activity.stepCounter > 10) {
                                for (int i = 16; i >= 0; i--) {
                                    if (!((++activity.stepCounter) < 10)) {
                                        break;
                                    }
                                }
                            }

                            // Nine decrements take 10 to 1; the loop's 18-pass limit is never
                            // reached from 10.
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

                            // Reset check: 1 stays 1, while 15 or 16 become -3.
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Entering at 3 the switch leaves it, the climb needs seven passes to
                            // 10, and the drop ends at 1.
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

                            // Entering at 10 the switch leaves it, the climb stops at 11, and this
                            // loop adds 1 to make 12.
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

                            // From 12 one pass makes 15, which the next statement resets to -3.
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

                        try {
                            // Entering at -12, the climb's 21 passes end at 9, which skips the
                            // next two steps.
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

                            // Each pass tests the incremented value, so the loop stops on the pass
                            // that first reaches 10 or more.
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

                            // The 9 from that case becomes 12 here and is then reset to -3.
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

                        try {
                            // Entering at -17, the climb ends at 4 and no later step applies, so
                            // the block leaves 4.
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

                            // From -17 the climb uses all 21 passes and never meets its break.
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

                            // Entering at 5, the climb reaches 10 and the drop 1, so this loop is
                            // skipped.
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

                        try {
                            // Last of the five; the method then leaves through the break that ends
                            // case 1.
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

                            // Entering at 2 here would climb once from 11 to 12.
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

                            // From 10 the drop's first pass gives 9 and its ninth gives 1.
                            if (10 == activity.stepCounter) {
                                for (int i = 0; i < 18; i++) {
                                    if (!(1 != (--activity.stepCounter))) {
                                        break;
                                    }
                                }
                            }

                            // From 1 this loop is skipped; from 8 one pass gives 11.
                            if (activity.stepCounter >= 5) {
                                for (int i = 9; i >= 0; i--) {
                                    if (!((activity.stepCounter += 3) < 10)) {
                                        break;
                                    }
                                }
                            }

                            // The reset to -3 is the only assignment in these blocks that does not
                            // derive from the counter's previous value.
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Ends case 1 for every path, so no action-1 click reaches the default
                    // loadImage call.
                    break;
                }
            default:
                // Any action code other than 0 and 1 calls loadImage() with no arguments; no
                // network check is made.
                activity.loadImage();
                break;
        }
    }

    public RepairImageClickListener(RepairFlowImageActivity activity, int action) {
        // Both fields are final, so a listener is bound to one screen and one action for its
        // lifetime.
        this.action = action;
        this.activity = activity;
    }
}
