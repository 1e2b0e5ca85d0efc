/*
 * Loops video playback. When its MediaPlayer reports completion, the listener calls start() again
 * on the video view of whichever screen built it, MainActivity or RepairVideoActivity.
 */
package app.editor.listener;

import android.media.MediaPlayer;
import android.widget.VideoView;

import misadex.repairpicture.photo.MainActivity;
import misadex.repairpicture.photo.RepairVideoActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final Object target;
    /**
     * Set only by the constructors, 0 for MainActivity and 1 for RepairVideoActivity; onCompletion
     * uses it to choose the cast for target.
     */
    public final int kind;

    public VideoCompletionListener(MainActivity activity)
    {
        kind = 0;
        target = activity;
    }

    public VideoCompletionListener(RepairVideoActivity activity)
    {
        kind = 1;
        target = activity;
    }

    // Restarts playback once it completes
    @Override
    public final void onCompletion(MediaPlayer mp)
    {
        // Kind 0 restarts videoViewPlayer in MainActivity's binding; any other kind restarts the
        // repair screen's videoView.
        if (0 == kind)
        {
            MainActivity mainActivity = (MainActivity) target;
            mainActivity.binding.videoViewPlayer.start();
        }
        else
        {
            RepairVideoActivity repairVideoActivity = (RepairVideoActivity) target;
            ((VideoView) repairVideoActivity.binding.repairVideoView).start();
        }
    }
}
