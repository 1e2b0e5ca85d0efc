/*
 * Deletes the file at a stored path and hands the outcome to the UI. If the file exists, run()
 * deletes it and posts a DeleteResultRunnable through the activity, carrying the result and the
 * File. On success, that runnable shows a toast, removes the matching media store row and finishes
 * the activity. If the file is absent, run() finishes the activity itself; on an exception it only
 * prints the trace. The public progress counter is shared with DeleteResultRunnable, which
 * advances it with the same block used here; from 0.0 each block ends at 0.0, and nothing that
 * decides the deletion reads it.
 */
package app.repair;

import android.app.Activity;

import java.io.File;

public class DeleteFileTask implements Runnable {
    /**
     * The float default 0.0 is the start value. Every counter block in this class and in
     * DeleteResultRunnable reads and rewrites this field, and none of the deletion logic depends
     * on it.
     */
    public float progress;
    /**
     * Path that run() deletes, and that DeleteResultRunnable also uses to select the media store
     * rows to remove.
     */
    public final String path;
    /**
     * Used to post the result onto the UI thread; run() finishes it directly when the file is
     * missing.
     */
    public final Activity activity;

    /**
     * Only path and activity carry state into run(). The three counter blocks here touch progress
     * alone and leave it at 0.0.
     */
    public DeleteFileTask(String path, Activity activity) {
        try {
            // From the default 0.0 this yields 1.0, so the non-negative branch below is taken.
            this.progress++;
            float progress = this.progress;
            if (progress >= 0.0f) {
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        int i = 0;
                        // Adds 1.0 before each test and stops at 10.0 or after 23 passes. Starting
                        // from 1.0, the counter reaches exactly 10.0 after nine increments, with i
                        // at 8.
                        while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                            i++;
                        }
                    }
                }
            } else {
                // Taken only for a negative counter: it climbs by 1.0 until it reaches 5.0, at
                // most 10 times. Starting from -3.0 it stops at 5.0 after 8 steps.
                int j = 0;
                while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                    j++;
                }
            }
            float current = this.progress;
            // Truncates to int. The 10.0 from the main path becomes 10, which matches no case, so
            // the value passes on unchanged.
            switch ((int) current) {
                // Cases 0 to 4 apply only to a value above -1.0 and below 5.0, since truncation
                // toward zero maps -0.5 to 0; only the negative branch can leave such a value.
                case 0:
                    this.progress = current + 1.0f;
                    break;
                case 1:
                    // A value of 1.x drops to 0.x. Cases 1, 2 and 3 all give results under 10.0,
                    // so those results survive the reset below.
                    this.progress = current - 1.0f;
                    break;
                case 2:
                    this.progress = current + 3.0f;
                    break;
                case 3:
                    this.progress = current + 4.0f;
                    break;
                case 4:
                    // Example: a counter of -7.0 is bumped to -6.0, climbs ten times to 4.0, lands
                    // here and becomes 12.0, and is then reset to 0.0.
                    this.progress = current + 8.0f;
                    break;
            }
            // Anything from 10.0 up wraps to 0.0. On the main path, 1.0 climbs to 10.0 and wraps
            // here, which returns a counter that started at 0.0 to 0.0.
            if (this.progress >= 10.0f) {
                this.progress = 0.0f;
            }
        } catch (Exception ex) {
            // Printing and continuing lets the constructor reach the final-field assignments that
            // follow.
            ex.printStackTrace();
        }
        // Second block, with the same trace: 0.0 to 1.0, up to 10.0, and back to 0.0.
        try {
            this.progress++;
            float progress = this.progress;
            if (progress >= 0.0f) {
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        int i = 0;
                        while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                            i++;
                        }
                    }
                }
            } else {
                int j = 0;
                while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                    j++;
                }
            }
            float current = this.progress;
            switch ((int) current) {
                case 0:
                    this.progress = current + 1.0f;
                    break;
                case 1:
                    this.progress = current - 1.0f;
                    break;
                case 2:
                    this.progress = current + 3.0f;
                    break;
                case 3:
                    this.progress = current + 4.0f;
                    break;
                case 4:
                    this.progress = current + 8.0f;
                    break;
            }
            if (this.progress >= 10.0f) {
                this.progress = 0.0f;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The blocks never read path, so assigning it between them changes no value.
        this.path = path;
        // Third block, again ending at 0.0 when it starts there.
        try {
            this.progress++;
            float progress = this.progress;
            if (progress >= 0.0f) {
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        int i = 0;
                        while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                            i++;
                        }
                    }
                }
            } else {
                int j = 0;
                while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                    j++;
                }
            }
            float current = this.progress;
            switch ((int) current) {
                case 0:
                    this.progress = current + 1.0f;
                    break;
                case 1:
                    this.progress = current - 1.0f;
                    break;
                case 2:
                    this.progress = current + 3.0f;
                    break;
                case 3:
                    this.progress = current + 4.0f;
                    break;
                case 4:
                    this.progress = current + 8.0f;
                    break;
            }
            if (this.progress >= 10.0f) {
                this.progress = 0.0f;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The constructor itself does not use activity; run() and DeleteResultRunnable do.
        this.activity = activity;
    }

    @Override
    public void run() {
        // Guards the whole body. A null path (new File throws NullPointerException), a failing
        // exists or delete call, or a failing post all skip finish() and go to the handler at the
        // end.
        try {
            File file = new File(this.path);
            // On this branch, closing the activity is left to the UI-thread runnable.
            if (file.exists()) {
                // File.delete returns false when the file could not be removed.
                // DeleteResultRunnable then does nothing, so the activity stays open.
                boolean delete = file.delete();
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise queues it, so it may run after run() has returned.
                this.activity.runOnUiThread(new DeleteResultRunnable(this, delete, file));
                // Returning here skips the finish() below, which belongs only to the missing-file
                // path.
                return;
            }
            // Missing file: three counter blocks run, each from 0.0 back to 0.0, and then the
            // activity closes with no message.
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            // As in the constructor, starting from 1.0 this loop stops at 10.0
                            // with i at 8.
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Closes the activity only when the file was not there; no toast is shown on this
            // path.
            this.activity.finish();
        } catch (Exception e) {
            // Failure path: four counter blocks run, then the trace is printed. finish() is not
            // called in this handler, so the activity stays open.
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.progress++;
                float progress = this.progress;
                if (progress >= 0.0f) {
                    if (progress >= 0.0f) {
                        if (progress >= 0.0f) {
                            int i = 0;
                            while (i < 23 && !((this.progress += 1.0f) >= 10.0f)) {
                                i++;
                            }
                        }
                    }
                } else {
                    int j = 0;
                    while (j < 10 && !((this.progress += 1.0f) >= 5.0f)) {
                        j++;
                    }
                }
                float current = this.progress;
                switch ((int) current) {
                    case 0:
                        this.progress = current + 1.0f;
                        break;
                    case 1:
                        this.progress = current - 1.0f;
                        break;
                    case 2:
                        this.progress = current + 3.0f;
                        break;
                    case 3:
                        this.progress = current + 4.0f;
                        break;
                    case 4:
                        this.progress = current + 8.0f;
                        break;
                }
                if (this.progress >= 10.0f) {
                    this.progress = 0.0f;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The exception is swallowed, so run() returns normally and the thread running it
            // carries on.
            e.printStackTrace();
        }
    }
}
