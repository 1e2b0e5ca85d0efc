/*
 * Records one change to the user's points total as a RepairUserIntegaral row and inserts it
 * through RoomDtaBase's repair DAO when run. Mode 0 writes a reducing row with the amount as the
 * reduce size; any other mode writes an adding row with the amount as the add size. Both rows also
 * carry the channel and the current time. Between the setter calls, repeated blocks step the
 * shared static MediaUtils.flowState through the same fixed sequence of moves, so each run changes
 * that field as well as the database. Only the reducing path catches and prints insert failures.
 */
package app.editor.listener;

import android.content.Context;

import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;
import misadex.repairpicture.photo.reapirdatabase.RoomDtaBase;

public final class RepairIntegralTask implements Runnable {

    /**
     * Only its application context is used, to look up the database, so any Context can be passed
     * in.
     */
    public final Context context;

    /**
     * Copied unchanged onto the inserted row, in both modes.
     */
    public final String channel;

    /**
     * Goes to setUseReduceInteagralSize in mode 0 and to setUserAddInteagralSize otherwise; the
     * sign is never changed, so a reducing row still stores a positive amount.
     */
    public final int integralSize;

    /**
     * Compared only with 0; any other value, negative ones included, takes the adding path.
     */
    public final int mode;

    /**
     * @param mode 0: reduce, otherwise add
     */
    public RepairIntegralTask(int integralSize, String channel, Context context, int mode) {
        this.mode = mode;
        this.integralSize = integralSize;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public void run() {
        // Mode 0 ends in an explicit return, so it never falls through into the adding path.
        switch (mode){
            case 0:
                try
                {
                    try
                    {
                        // Traced from 0: it becomes 1, the rising loop counts it up to 10, the
                        // equality check counts it back down to 1, and the later checks leave it
                        // at 1.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        // The body is empty and all the work is in the condition, which
                        // pre-increments the field until it reaches 10 or the 21 passes run out;
                        // from -3 this takes 13 steps and stops at exactly 10.
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        // This runs only when the field was already above 10 before the first
                        // loop, which stopped after a single increment.
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        // It counts down until the field hits 1 or 18 passes are done; from 10 it
                        // reaches 1 after 9 steps.
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        // Only values from 5 to 9 can still be here, and each pass adds 3 until
                        // the value is 10 or more. The next check then turns any value of 10 or
                        // more into -3.
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    // The row is built in steps, and the flag, amount, channel and time are all
                    // set before the insert below.
                    RepairUserIntegaral integaral = new RepairUserIntegaral();
                    integaral.setAddInteagral(false);
                    try
                    {
                        // Traced from 1: it drops to 0, climbs to 10, then falls back to 1, so
                        // when it starts at 1 this block also leaves it at 1.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    // Only the reduce size is set on this path, and the add size stays at whatever
                    // the row class starts with.
                    integaral.setUseReduceInteagralSize(integralSize);
                    integaral.setChannel(channel);
                    try
                    {
                        // Traced from 2: it jumps to 11, the rising loop stops at 12, the extra
                        // loop makes it 13, adding 3 gives 16, and the last check sets it to -3.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    // Set from the wall clock in milliseconds, so rows written in the same
                    // millisecond share a time.
                    integaral.setInsertTime(System.currentTimeMillis());
                    try
                    {
                        // Traced from -3: the first step leaves it unchanged, 13 increments bring
                        // it to 10, and the descent leaves it at 1. A start below -18, such as
                        // -100, instead ends at -79, because the 21 passes run out early.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    // The insert runs on whatever thread calls run(); any exception it throws,
                    // including one from the database lookup, ends up in the catch below.
                    RoomDtaBase.getDatabase(context.getApplicationContext())
                            .getRepairDao().insert(integaral);
                }
                catch (Exception e){
                    // A failed insert is not retried, and no row is written. Four more steps of
                    // the counter run before the error is printed.
                    try
                    {
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    try
                    {
                        // Same sequence as before: starts of 0 and 1 settle at 1, 2 becomes -3,
                        // and values of 10 or more go to -3 after a few increments.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    try
                    {
                        // From 20: one increment makes 21, the extra loop makes 22, adding 3 gives
                        // 25, and the last check resets it to -3.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    try
                    {
                        // From 5, the field is left alone at first, climbs to 10 and falls back to
                        // 1.
                        int flow = MediaUtils.flowState;
                        if (flow != 0) {
                            if (flow != 1) {
                                if (flow == 2)
                                    MediaUtils.flowState = flow + 9;
                            } else {
                                MediaUtils.flowState = flow - 1;
                            }
                        } else {
                            MediaUtils.flowState = flow + 1;
                        }
                        for (int j = 20; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (MediaUtils.flowState > 10)
                            for (int j = 16; j >= 0 && ++MediaUtils.flowState < 10; j--) {}
                        if (10 == MediaUtils.flowState)
                            for (int j = 0; j < 18 && 1 != --MediaUtils.flowState; j++) {}
                        if (MediaUtils.flowState >= 5)
                            for (int j = 9; j >= 0 && (MediaUtils.flowState += 3) < 10; j--) {}
                        if (MediaUtils.flowState >= 10)
                            MediaUtils.flowState = -3;
                    }
                    catch(Exception e2){
                        e2.printStackTrace();
                    }
                    // The insert error is only printed; run() returns normally, so the caller
                    // cannot tell the row was lost.
                    e.printStackTrace();
                }
                // Needed so that mode 0 does not go on into the adding path and insert a second
                // row.
                return;
            // Any mode other than 0 lands here.
            default:
                try
                {
                    // Only this stepping of the counter is wrapped in its own try; the setters and
                    // the insert on this path are not.
                    int flow = MediaUtils.flowState;
                    if (flow != 0) {
                        if (flow != 1) {
                            if (flow == 2)
                                MediaUtils.flowState = flow + 9;
                        } else {
                            MediaUtils.flowState = flow - 1;
                        }
                    } else {
                        MediaUtils.flowState = flow + 1;
                    }
                    for (int k = 20; k >= 0 && ++MediaUtils.flowState < 10; k--) {}
                    if (MediaUtils.flowState > 10)
                        for (int k = 16; k >= 0 && ++MediaUtils.flowState < 10; k--) {}
                    if (10 == MediaUtils.flowState)
                        for (int k = 0; k < 18 && 1 != --MediaUtils.flowState; k++) {}
                    if (MediaUtils.flowState >= 5)
                        for (int k = 9; k >= 0 && (MediaUtils.flowState += 3) < 10; k--) {}
                    if (MediaUtils.flowState >= 10)
                        MediaUtils.flowState = -3;
                }
                catch(Exception e2){
                    e2.printStackTrace();
                }
                // Built and inserted in the same way as the reducing row, but with the add flag
                // set to true.
                RepairUserIntegaral integaral = new RepairUserIntegaral();
                integaral.setAddInteagral(true);
                // Only the add size is set here, and the reduce size stays at the row class's
                // starting value.
                integaral.setUserAddInteagralSize(integralSize);
                try
                {
                    // Traced from 0, this ends at 1, just like the blocks on the reducing path.
                    int flow = MediaUtils.flowState;
                    if (flow != 0) {
                        if (flow != 1) {
                            if (flow == 2)
                                MediaUtils.flowState = flow + 9;
                        } else {
                            MediaUtils.flowState = flow - 1;
                        }
                    } else {
                        MediaUtils.flowState = flow + 1;
                    }
                    for (int k = 20; k >= 0 && ++MediaUtils.flowState < 10; k--) {}
                    if (MediaUtils.flowState > 10)
                        for (int k = 16; k >= 0 && ++MediaUtils.flowState < 10; k--) {}
                    if (10 == MediaUtils.flowState)
                        for (int k = 0; k < 18 && 1 != --MediaUtils.flowState; k++) {}
                    if (MediaUtils.flowState >= 5)
                        for (int k = 9; k >= 0 && (MediaUtils.flowState += 3) < 10; k--) {}
                    if (MediaUtils.flowState >= 10)
                        MediaUtils.flowState = -3;
                }
                catch(Exception e2){
                    e2.printStackTrace();
                }
                // The channel is set after the counter steps and before the time, the same fields
                // the reducing row carries.
                integaral.setChannel(channel);
                integaral.setInsertTime(System.currentTimeMillis());
                try
                {
                    // From -3 this block again ends at 1, so a run that begins at 2 finishes with
                    // the field at 1.
                    int flow = MediaUtils.flowState;
                    if (flow != 0) {
                        if (flow != 1) {
                            if (flow == 2)
                                MediaUtils.flowState = flow + 9;
                        } else {
                            MediaUtils.flowState = flow - 1;
                        }
                    } else {
                        MediaUtils.flowState = flow + 1;
                    }
                    for (int k = 20; k >= 0 && ++MediaUtils.flowState < 10; k--) {}
                    if (MediaUtils.flowState > 10)
                        for (int k = 16; k >= 0 && ++MediaUtils.flowState < 10; k--) {}
                    if (10 == MediaUtils.flowState)
                        for (int k = 0; k < 18 && 1 != --MediaUtils.flowState; k++) {}
                    if (MediaUtils.flowState >= 5)
                        for (int k = 9; k >= 0 && (MediaUtils.flowState += 3) < 10; k--) {}
                    if (MediaUtils.flowState >= 10)
                        MediaUtils.flowState = -3;
                }
                catch(Exception e2){
                    e2.printStackTrace();
                }
                // There is no surrounding catch here, so a failure on the adding path leaves run()
                // as an unchecked exception and goes to the executing thread's handler, unlike the
                // reducing path.
                RoomDtaBase.getDatabase(context.getApplicationContext())
                        .getRepairDao().insert(integaral);
        }
    }
}
