/*
 * One listener class serves the video screen's close, share and delete buttons, with the action
 * chosen by the kind fixed at construction. Share sends the file at the activity's imagePath
 * through a FileProvider to an app chooser. Delete builds a confirmation dialog builder once,
 * stores it on the activity, and wires its two buttons to VideoDialogListener codes 0 and 1.
 */
package app.editor.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairVideoActivity;

/**
 * Handles the video screen buttons by kind: 0 closes the screen, 1 shares the video, 2 asks before
 * deleting it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final RepairVideoActivity activity;
    /**
     * Only 0 and 1 have their own cases; every other value, not just 2, opens the delete dialog.
     */
    public final int kind;

    public ButtonClickListener(RepairVideoActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                activity.finish();
                break;
            case 1:
                RepairVideoActivity videoActivity = activity;
                try {
                    // The video goes out through the FileProvider, like the image screen's share.
                    File videoFile = new File(videoActivity.imagePath);
                    // When the file is missing, the tap does nothing and shows no message.
                    if (videoFile.exists()) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        // The authority is the package name plus a fixed suffix and must match a
                        // provider declared in the manifest, or getUriForFile throws and the catch
                        // below only logs it.
                        Uri videoUri = FileProvider.getUriForFile(videoActivity,
                                videoActivity.getPackageName() + ".FileProviderAuthors", videoFile);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                        // Without this flag the receiving app could not read the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        videoActivity.startActivity(Intent.createChooser(shareIntent,
                                videoActivity.getString(R.string.repair_select_app)));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            default:
                RepairVideoActivity videoActivity2 = activity;
                // The dialog is built once and shown again on later taps.
                if (null == videoActivity2.dialogBuilder) {
                    videoActivity2.dialogBuilder = new AlertDialog.Builder(videoActivity2.activityRef.get())
                            .setIcon(com.yg.center.R.mipmap.ic_launcher)
                            .setTitle(R.string.repair_delete)
                            .setMessage(R.string.repair_delete_text)
                            .setPositiveButton(R.string.repair_delete_btn, new VideoDialogListener(videoActivity2, 0))
                            .setNegativeButton(R.string.repair_cancel, new VideoDialogListener(videoActivity2, 1));
                }
                // create() builds a new dialog from the stored builder on each tap, so each press
                // shows a fresh dialog instance.
                videoActivity2.dialogBuilder.create().show();
                break;
        }
    }
}
