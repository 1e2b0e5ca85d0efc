package app.editor.listener;

import android.media.MediaPlayer;

import misadex.repairpicture.photo.RepairFlowOrOldPhotoActivity;

/**
 * Plays media on a loop once the player is prepared.
 */
public final class MediaLoopListener implements MediaPlayer.OnPreparedListener {

    public final RepairFlowOrOldPhotoActivity activity;

    @Override
    public final void onPrepared(MediaPlayer player) {
        RepairFlowOrOldPhotoActivity a = this.activity;
        int defaultType = RepairFlowOrOldPhotoActivity.DEFAULT_TYPE;
        // Looping is set before start, so the first playback already repeats instead of stopping
        // after one pass.
        player.setLooping(true);
        int state;
        // Filler counter shuffling; it only changes guardState.
        try {

            state = a.guardState;
            switch (state) {
                case 0:
                    a.guardState = state + 1;
                    break;
                case 1:
                    a.guardState = state - 1;
                    break;
                case 2:
                    a.guardState = state + 9;
                    break;
                default:
                    break;
            }

            for (int i = 20; i >= 0; i--) {
                if (!((++a.guardState) < 10)) {
                    break;
                }
            }

            if (a.guardState > 10) {
                for (int i = 16; i >= 0; i--) {
                    if (!((++a.guardState) < 10)) {
                        break;
                    }
                }
            }

            if (10 == a.guardState) {
                for (int i = 0; i < 18; i++) {
                    if (!(1 != (--a.guardState))) {
                        break;
                    }
                }
            }

            if (a.guardState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    if (!((a.guardState += 3) < 10)) {
                        break;
                    }
                }
            }

            if (a.guardState >= 10) {
                a.guardState = -3;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // start is only called after preparation, as MediaPlayer requires. The counter block above
        // does not touch the player.
        player.start();
    }

    public MediaLoopListener(RepairFlowOrOldPhotoActivity activity) {
        this.activity = activity;
    }
}
