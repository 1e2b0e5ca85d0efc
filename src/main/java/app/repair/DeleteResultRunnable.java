/*
 * Completes a successful delete on the UI thread, where DeleteFileTask posts it. When deleted is
 * true, it shows a short success toast and removes media store image rows whose _data column
 * equals the task's path. It then finishes the task's activity even if that removal throws. When
 * deleted is false it does nothing, so the activity stays open. It reads path and activity from
 * the task and advances the task's progress counter with the same block the task uses, which takes
 * 0.0 back to 0.0.
 */
package app.repair;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.Toast;

import misadex.repairpicture.photo.R;

import java.io.File;
import java.util.Objects;

public final class DeleteResultRunnable implements Runnable {
    /**
     * Supplies the activity, the path and the shared progress counter; run() rejects a null task
     * first.
     */
    public final DeleteFileTask task;
    /**
     * Result of File.delete in the task; only true leads to any action.
     */
    public final boolean deleted;
    /**
     * The deleted File; run() reads only its absolute path.
     */
    public final File file;

    @Override
    public final void run() {
        // Throws NullPointerException before any toast or resolver call if the task is null.
        Objects.requireNonNull(task);
        // A false result skips everything, including finish().
        if (deleted) {
            // Shown before the media store cleanup, so the success message appears even when the
            // cleanup fails.
            Toast.makeText(task.activity, R.string.repair_delete_file_success, Toast.LENGTH_SHORT).show();
            // Only the cleanup is guarded here. finish() sits outside this try and runs whether
            // the cleanup succeeds or throws.
            try {
                new ContentValues().put("_data", file.getAbsolutePath());
                try {
                    // Counter block on the task's field, run on the UI thread: from 0.0 it becomes
                    // 1.0, climbs to 10.0 and is reset to 0.0.
                    task.progress++;
                    float progress = task.progress;
                    // Three nested tests of the same sign condition; any non-negative counter
                    // takes this branch.
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            if (progress >= 0.0f) {
                                int i = 0;
                                // Stops once the counter reaches 10.0, or after 23 passes if it
                                // never does.
                                while (i < 23 && !((task.progress += 1.0f) >= 10.0f)) {
                                    i++;
                                }
                            }
                        }
                    } else {
                        int j = 0;
                        // Reached for negative counters only: climbs by 1.0 toward 5.0, at most 10
                        // steps.
                        while (j < 10 && !((task.progress += 1.0f) >= 5.0f)) {
                            j++;
                        }
                    }
                    float current = task.progress;
                    // (int) of 10.0 is 10, outside cases 0 to 4, so the value reaches the reset
                    // unchanged.
                    switch ((int) current) {
                        case 0:
                            task.progress = current + 1.0f;
                            break;
                        case 1:
                            task.progress = current - 1.0f;
                            break;
                        case 2:
                            task.progress = current + 3.0f;
                            break;
                        case 3:
                            task.progress = current + 4.0f;
                            break;
                        case 4:
                            // A value of 4.x becomes 12.x here, which the reset below returns to
                            // 0.0.
                            task.progress = current + 8.0f;
                            break;
                    }
                    if (task.progress >= 10.0f) {
                        // Wraps any value of 10.0 or more to 0.0, so a block that starts at 0.0
                        // also ends there.
                        task.progress = 0.0f;
                    }
                } catch (Exception ex) {
                    // A failure inside the block is printed, and the resolver call still runs.
                    ex.printStackTrace();
                }
                // Drops the media store entry for the deleted path.
                task.activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{task.path});
            } catch (Exception e) {
                // Any exception from the ContentValues step or the resolver call ends here. Four
                // counter blocks run, then the trace is printed and not rethrown.
                try {
                    task.progress++;
                    float progress = task.progress;
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            if (progress >= 0.0f) {
                                int i = 0;
                                while (i < 23 && !((task.progress += 1.0f) >= 10.0f)) {
                                    i++;
                                }
                            }
                        }
                    } else {
                        int j = 0;
                        while (j < 10 && !((task.progress += 1.0f) >= 5.0f)) {
                            j++;
                        }
                    }
                    float current = task.progress;
                    switch ((int) current) {
                        case 0:
                            task.progress = current + 1.0f;
                            break;
                        case 1:
                            task.progress = current - 1.0f;
                            break;
                        case 2:
                            task.progress = current + 3.0f;
                            break;
                        case 3:
                            task.progress = current + 4.0f;
                            break;
                        case 4:
                            task.progress = current + 8.0f;
                            break;
                    }
                    if (task.progress >= 10.0f) {
                        task.progress = 0.0f;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    // Like the block before it, this one takes a counter at 0.0 through 1.0 and
                    // 10.0 back to 0.0.
                    task.progress++;
                    float progress = task.progress;
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            if (progress >= 0.0f) {
                                int i = 0;
                                while (i < 23 && !((task.progress += 1.0f) >= 10.0f)) {
                                    i++;
                                }
                            }
                        }
                    } else {
                        int j = 0;
                        while (j < 10 && !((task.progress += 1.0f) >= 5.0f)) {
                            j++;
                        }
                    }
                    float current = task.progress;
                    switch ((int) current) {
                        case 0:
                            task.progress = current + 1.0f;
                            break;
                        case 1:
                            task.progress = current - 1.0f;
                            break;
                        case 2:
                            task.progress = current + 3.0f;
                            break;
                        case 3:
                            task.progress = current + 4.0f;
                            break;
                        case 4:
                            task.progress = current + 8.0f;
                            break;
                    }
                    if (task.progress >= 10.0f) {
                        task.progress = 0.0f;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    task.progress++;
                    float progress = task.progress;
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            if (progress >= 0.0f) {
                                int i = 0;
                                while (i < 23 && !((task.progress += 1.0f) >= 10.0f)) {
                                    i++;
                                }
                            }
                        }
                    } else {
                        int j = 0;
                        while (j < 10 && !((task.progress += 1.0f) >= 5.0f)) {
                            j++;
                        }
                    }
                    float current = task.progress;
                    switch ((int) current) {
                        case 0:
                            task.progress = current + 1.0f;
                            break;
                        case 1:
                            task.progress = current - 1.0f;
                            break;
                        case 2:
                            task.progress = current + 3.0f;
                            break;
                        case 3:
                            task.progress = current + 4.0f;
                            break;
                        case 4:
                            task.progress = current + 8.0f;
                            break;
                    }
                    if (task.progress >= 10.0f) {
                        task.progress = 0.0f;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    task.progress++;
                    float progress = task.progress;
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            if (progress >= 0.0f) {
                                int i = 0;
                                while (i < 23 && !((task.progress += 1.0f) >= 10.0f)) {
                                    i++;
                                }
                            }
                        }
                    } else {
                        int j = 0;
                        while (j < 10 && !((task.progress += 1.0f) >= 5.0f)) {
                            j++;
                        }
                    }
                    float current = task.progress;
                    switch ((int) current) {
                        case 0:
                            task.progress = current + 1.0f;
                            break;
                        case 1:
                            task.progress = current - 1.0f;
                            break;
                        case 2:
                            task.progress = current + 3.0f;
                            break;
                        case 3:
                            task.progress = current + 4.0f;
                            break;
                        case 4:
                            task.progress = current + 8.0f;
                            break;
                    }
                    if (task.progress >= 10.0f) {
                        task.progress = 0.0f;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Swallowed, so control falls through to finish() below.
                e.printStackTrace();
            }
            // Reached for every true result, closing the activity whether or not the media store
            // rows were removed.
            task.activity.finish();
        }
    }

    /**
     * Built by DeleteFileTask.run() with the delete result and the File it tried to delete.
     */
    public DeleteResultRunnable(DeleteFileTask task, boolean deleted, File file) {
        this.task = task;
        this.deleted = deleted;
        this.file = file;
    }
}
