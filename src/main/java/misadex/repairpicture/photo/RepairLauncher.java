/*
 * Shows the launcher layout, records the app's first install time on first launch, then either
 * schedules repairTask on a Handler if PermissionHelper reports the permissions as held, or
 * requests the storage and camera permissions and schedules the task from
 * onRequestPermissionsResult. The constructor builds repairTask before onCreate runs, and onCreate
 * creates the handler that onRequestPermissionsResult later posts to. onDestroy clears the weak
 * reference, cancels any pending run of the task and drops both handler and task. The repeated
 * state and counter blocks only rewrite in-memory numbers and never affect which branch runs.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.editor.listener.ActivityTaskRunnable;
import app.editor.listener.MediaUtils;
import app.prefs.PermissionHelper;
import app.prefs.RepairImagePrefs;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

public class RepairLauncher extends Activity {
    /**
     * Built in the constructor from this activity, posted with a delay from onCreate or
     * onRequestPermissionsResult, and cancelled and nulled in onDestroy.
     */
    public Runnable repairTask;
    /**
     * Assigned in onCreate inside the hasPermissions call; the denied branch reads it back and
     * skips the permission request if it is already empty.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Created in onCreate; onRequestPermissionsResult posts to it with no null check, so it relies
     * on onCreate having run first.
     */
    public Handler handler;

    /**
     * The field initializer runs before the constructor body, so the constructor's first block
     * starts from 0; every block that starts from 0 or 1 leaves state at 1.
     */
    public int state = INITIAL_STATE;

    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photolauncher);

        // update state
        try {
            // Worked trace from 0: the switch gives 1, the loop counts up until it would reach 10
            // and stops at 10, the equal-to-10 branch counts down to 1, and the remaining checks
            // do nothing, leaving 1; starting from 1, the switch gives 0 and the same path again
            // ends at 1.
            switch (state) {
                case INITIAL_STATE:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
            }
            for (int i = 20; i >= 0 && ++state < 10; i--) {
            }
            if (state > 10)
                for (int i = 16; i >= 0 && ++state < 10; i--) {
                }
            if (10 == state)
                for (int i = 0; i < 18 && 1 != --state; i++) {
                }
            if (state >= 5)
                for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // store the first install time once
        if (-1L == RepairImagePrefs.getInstance(getApplicationContext()).prefs.getLong("app_first_time", -1L)) {
            RepairImagePrefs prefs = RepairImagePrefs.getInstance(getApplicationContext());
            long firstInstallTime = MediaUtils.getFirstInstallTime(getApplication());
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putLong("app_first_time", firstInstallTime);

            // update counter
            try {
                // The counter is a field on the prefs instance and is never put into the editor.
                // Starting from 0, the first add gives 1, the loop adds until the value reaches
                // 10, no case matches 10, and the final check resets it to 0.
                if ((prefs.state += 1.0F) >= 0.0F) {
                    for (int i = 0; i < 23 && !((prefs.state += 1.0F) >= 10.0F); i++) {
                    }
                } else {
                    for (int i = 0; i < 10 && !((prefs.state += 1.0F) >= 5.0F); i++) {
                    }
                }
                float value = prefs.state;
                switch ((int) value) {
                    case 0:
                        prefs.state = value + 1.0F;
                        break;
                    case 1:
                        prefs.state = value - 1.0F;
                        break;
                    case 2:
                        prefs.state = value + 3.0F;
                        break;
                    case 3:
                        prefs.state = value + 4.0F;
                        break;
                    case 4:
                        prefs.state = value + 8.0F;
                }
                if (prefs.state >= 10.0F) {
                    prefs.state = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the install time was put into the editor; apply writes it asynchronously
            // without blocking onCreate.
            editor.apply();
        }

        // Handler() binds to the looper of the calling thread, here the main thread running
        // onCreate, so the posted task runs on the UI thread.
        handler = new Handler();
        // Assigning activityRef inside the call makes sure it is set before either branch, and
        // onDestroy, reads it.
        if (PermissionHelper.hasPermissions((activityRef = new WeakReference<Activity>(this)).get())) {
            // With permissions already held, the task runs after 1214 ms and no permission result
            // callback is involved.
            handler.postDelayed(repairTask, 1214);

            // update state
            try {
                switch (state) {
                    case INITIAL_STATE:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                }
                for (int i = 20; i >= 0 && ++state < 10; i--) {
                }
                if (state > 10)
                    for (int i = 16; i >= 0 && ++state < 10; i--) {
                    }
                if (10 == state)
                    for (int i = 0; i < 18 && 1 != --state; i++) {
                    }
                if (state >= 5)
                    for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                    }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Activity activity = activityRef.get();
            if (activity != null) {
                // The result of this request, code 0, comes back through
                // onRequestPermissionsResult, which is what schedules the task on this path.
                ActivityCompat.requestPermissions(activity,
                        new String[]{PermissionHelper.storagePermission(), "android.permission.CAMERA"}, 0);

                // update counter
                try {
                    // Same arithmetic as the prefs counter, but on a static field of
                    // PermissionHelper that is shared across instances; starting from 0, it climbs
                    // to 10 and is reset to 0.
                    if ((PermissionHelper.counter += 1.0F) >= 0.0F) {
                        for (int i = 0; i < 23 && !((PermissionHelper.counter += 1.0F) >= 10.0F); i++) {
                        }
                    } else {
                        for (int i = 0; i < 10 && !((PermissionHelper.counter += 1.0F) >= 5.0F); i++) {
                        }
                    }
                    float value = PermissionHelper.counter;
                    switch ((int) value) {
                        case 0:
                            PermissionHelper.counter = value + 1.0F;
                            break;
                        case 1:
                            PermissionHelper.counter = value - 1.0F;
                            break;
                        case 2:
                            PermissionHelper.counter = value + 3.0F;
                            break;
                        case 3:
                            PermissionHelper.counter = value + 4.0F;
                            break;
                        case 4:
                            PermissionHelper.counter = value + 8.0F;
                    }
                    if (PermissionHelper.counter >= 10.0F) {
                        PermissionHelper.counter = 0.0F;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // update state
            try {
                switch (state) {
                    case INITIAL_STATE:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                }
                for (int i = 20; i >= 0 && ++state < 10; i--) {
                }
                if (state > 10)
                    for (int i = 16; i >= 0 && ++state < 10; i--) {
                    }
                if (10 == state)
                    for (int i = 0; i < 18 && 1 != --state; i++) {
                    }
                if (state >= 5)
                    for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                    }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Posts the task after 110 ms regardless of requestCode or grantResults, so it runs
        // whether the permissions were granted or denied.
        handler.postDelayed(repairTask, 110);

        // update state
        try {
            switch (state) {
                case INITIAL_STATE:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
            }
            for (int i = 20; i >= 0 && ++state < 10; i--) {
            }
            if (state > 10)
                for (int i = 16; i >= 0 && ++state < 10; i--) {
                }
            if (10 == state)
                for (int i = 0; i < 18 && 1 != --state; i++) {
                }
            if (state >= 5)
                for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // activityRef is only assigned in onCreate, so it can still be null here.
        if (activityRef != null)
            activityRef.clear();

        // update state
        try {
            switch (state) {
                case INITIAL_STATE:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
            }
            for (int i = 20; i >= 0 && ++state < 10; i--) {
            }
            if (state > 10)
                for (int i = 16; i >= 0 && ++state < 10; i--) {
                }
            if (10 == state)
                for (int i = 0; i < 18 && 1 != --state; i++) {
                }
            if (state >= 5)
                for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (handler != null) {
            // Removing pending posts before dropping the references stops a delayed run from
            // starting after the activity is destroyed.
            handler.removeCallbacks(repairTask);
            handler = null;
            // free runnable
            repairTask = null;
        }
        // The superclass teardown runs last, after this class has released its own references.
        super.onDestroy();
    }

    /**
     * Runs before onCreate, so repairTask already exists when onCreate or the permission callback
     * posts it.
     */
    public RepairLauncher() {
        // update state
        try {
            switch (state) {
                case INITIAL_STATE:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
            }
            for (int i = 20; i >= 0 && ++state < 10; i--) {
            }
            if (state > 10)
                for (int i = 16; i >= 0 && ++state < 10; i--) {
                }
            if (10 == state)
                for (int i = 0; i < 18 && 1 != --state; i++) {
                }
            if (state >= 5)
                for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The runnable receives this activity; onDestroy nulls the field, but any reference kept
        // inside the runnable is not cleared by this class.
        repairTask = new ActivityTaskRunnable(this);

        // update state
        try {
            switch (state) {
                case INITIAL_STATE:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
            }
            for (int i = 20; i >= 0 && ++state < 10; i--) {
            }
            if (state > 10)
                for (int i = 16; i >= 0 && ++state < 10; i--) {
                }
            if (10 == state)
                for (int i = 0; i < 18 && 1 != --state; i++) {
                }
            if (state >= 5)
                for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // update state
        try {
            switch (state) {
                case INITIAL_STATE:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
            }
            for (int i = 20; i >= 0 && ++state < 10; i--) {
            }
            if (state > 10)
                for (int i = 16; i >= 0 && ++state < 10; i--) {
                }
            if (10 == state)
                for (int i = 0; i < 18 && 1 != --state; i++) {
                }
            if (state >= 5)
                for (int i = 9; i >= 0 && (state += 3) < 10; i--) {
                }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
