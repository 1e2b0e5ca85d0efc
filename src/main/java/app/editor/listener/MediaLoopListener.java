/*
 * Starts a prepared MediaPlayer in endless loop mode for a RepairImage screen. When the player
 * reports it is prepared, onPrepared turns looping on, runs a fixed arithmetic sequence on the
 * activity's stepCounter, and then starts playback.
 */
package app.editor.listener;

import android.media.MediaPlayer;

import misadex.repairpicture.photo.RepairImage;

public final class MediaLoopListener implements MediaPlayer.OnPreparedListener {

    /**
     * Screen whose stepCounter field the callback rewrites; set once by the constructor.
     */
    public final RepairImage activity;

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Looping is switched on before start, so playback restarts at the end instead of
        // stopping.
        player.setLooping(true);
        int state;
        // Filler counter shuffling; it only changes stepCounter.
        try {

            // Trace: from 0 the switch gives 1, the climb loop reaches 10 and the drop loop brings
            // it back to 1; from 2 it ends at -3.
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

        // Reached even when the try block throws, since the catch only prints the stack trace.
        player.start();
    }

    public MediaLoopListener(RepairImage activity) {
        this.activity = activity;
    }
}
