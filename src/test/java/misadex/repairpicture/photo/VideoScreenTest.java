/*
 * Tests the screen that plays a saved video. Each test copies the app's raw home_video resource
 * into the repair-video directory under a timestamped name, then opens the screen on that path
 * through the "repair_image_path" extra. Views are reached through the screen's binding field, and
 * the VideoView's state is read from its Robolectric shadow, so playback is checked as the path
 * that was set and the playing flag rather than as decoded frames. Sharing is checked on the
 * chooser intent the click starts, and deleting on the dialog, the file, the toast and the screen
 * finishing.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import app.binding.RepairTitleBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.editor.listener.MediaUtils;
import app.prefs.BitmapLoader;

/** The video screen: playing a made video in a loop, sharing it and deleting it. */
public class VideoScreenTest extends RepairTestBase {

    /** A real MP4 (the app's own intro video) saved where the photo-to-video screen saves. */
    File savedVideo() throws Exception {
        // The millisecond prefix keeps names apart between tests; Files.copy without options
        // throws if the target already exists.
        File video = new File(MediaUtils.getRepairVideoDir(app), System.currentTimeMillis() + "flowVideo.mp4");
        try (InputStream in = app.getResources().openRawResource(R.raw.home_video)) {
            Files.copy(in, video.toPath());
        }
        return video;
    }

    /** Opens the screen as the photo-to-video screen does. */
    RepairVideoActivity open(String path) {
        // Any string is passed on unchanged, including the empty one that emptyPathToastsAndCloses
        // uses.
        return start(RepairVideoActivity.class,
                new Intent(app, RepairVideoActivity.class).putExtra("repair_image_path", path));
    }

    @Test
    public void playsTheVideoInALoopAndBackCloses() throws Exception {
        File video = savedVideo();
        RepairVideoActivity screen = open(video.getAbsolutePath());
        // The binding field is cast, so its declared type is wider than VideoView.
        VideoView view = (VideoView) screen.binding.repairVideoView;
        // The screen sizes the player by a width-to-height ratio of 1.77. For example, a
        // 320-pixel-wide screen gives (int) (320 / 1.77) = 180.
        assertEquals((int) (BitmapLoader.getScreenWidth(app) / 1.77), view.getLayoutParams().height);
        assertEquals(video.getAbsolutePath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());

        // At the end the video starts again.
        view.pause();
        // Calls the completion listener the screen registered, as the end of playback would. The
        // pause before it means the check after it proves that the listener restarts playback. The
        // null player works only while the listener ignores its argument.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertTrue(view.isPlaying());

        // The title bar is an included layout with its own binding, reached through titleLayout.
        RepairTitleBinding title = (RepairTitleBinding) screen.binding.titleLayout;
        assertEquals(View.GONE, title.titleText.getVisibility());
        title.titleBack.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyPathToastsAndCloses() {
        RepairVideoActivity screen = open("");
        assertEquals(app.getString(R.string.image_path_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsTheVideoThroughAChooser() throws Exception {
        RepairVideoActivity screen = open(savedVideo().getAbsolutePath());
        ((AppCompatTextView) screen.binding.shearImage).performClick();
        // Read without waiting, so the share click must start the chooser at once.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // A content uri from the app's file provider, together with the read-grant flag, lets the
        // receiving app open the video without file access of its own.
        assertEquals(app.getPackageName() + ".FileProviderAuthors", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndCloses() throws Exception {
        File video = savedVideo();
        RepairVideoActivity screen = open(video.getAbsolutePath());
        AppCompatTextView delete = (AppCompatTextView) screen.binding.deleteImage;

        delete.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.repair_delete), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.repair_delete_text), shadowOf(dialog).getMessage().toString());
        assertEquals(app.getString(R.string.repair_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Kept so the second click can be checked to reuse the same builder.
        AlertDialog.Builder builder = screen.dialogBuilder;
        // Cancel only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(video.exists());
        assertFalse(screen.isFinishing());

        // The dialog is built once; its delete button removes the file and closes the screen.
        delete.performClick();
        // assertSame proves the screen kept its builder and did not build a new one on the second
        // click.
        assertSame(builder, screen.dialogBuilder);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.repair_delete_btn), again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete completes only after the main looper has run, so the dialog, file and toast
        // are checked once the screen is finishing.
        waitUntil("the screen to close", screen::isFinishing);
        assertFalse(again.isShowing());
        assertFalse(video.exists());
        assertEquals(app.getString(R.string.repair_delete_file_success), ShadowToast.getTextOfLatestToast());
    }
}
