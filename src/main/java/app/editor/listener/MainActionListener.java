/*
 * Routes a tap on one of the main screen's buttons to an action chosen by the code given at
 * construction: opening one of the two repair screens, picking an image, capturing a photo, or
 * sharing the app. Each action first asks PermissionHelper whether storage access (and camera
 * access for capture) is granted; when it is not, the action requests it and shows a toast instead
 * of going on, so the user must tap again. Intents are built lazily and cached on MainActivity
 * fields (galleryIntent, resultIntent, pickImageIntent, cameraIntent), so later clicks and other
 * listeners on the same activity reuse them. Between steps, blocks rewrite activity.stepCounter,
 * but no branch reads that counter to decide what to do, so it never changes which action runs.
 */
package app.editor.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.prefs.PermissionHelper;
import misadex.repairpicture.photo.MainActivity;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairEditedPictures;
import misadex.repairpicture.photo.RepairIntegral;
import misadex.repairpicture.photo.appskin.CameraImageBean;

/**
 * Click handler for the main screen's buttons; {@code action} selects the button.
 * The repeated try blocks only shuffle {@code activity.stepCounter}.
 */
public final class MainActionListener implements View.OnClickListener {

    /**
     * Fixed at construction and read on every click: codes 0 through 6 each select their own
     * branch in onClick, and any other value, negative ones included, falls to the share branch.
     */
    public final int action;
    /**
     * The activity whose permissions are checked and whose cached intents, cameraImage,
     * stepCounter and shearPending fields this listener reads and writes; apart from these two
     * fields the listener keeps no state, so all state shared between clicks lives on the
     * activity.
     */
    public final MainActivity activity;


    /**
     * Stores both arguments as given; the action code is not checked, so an unknown code routes to
     * the default share branch of onClick rather than failing here.
     */
    public MainActionListener(MainActivity activity, int action) {
        this.action = action;
        // The switch has only a default arm, so every action value stores the activity in the same
        // way.
        switch (action) {
            default:
                this.activity = activity;
                break;
        }
    }

    /**
     * Handles action 6: with storage permission it asks the activity to open the image picker with
     * code 4; without it, it requests the permission and shows the ple_set_permission toast, and
     * the picker is not opened in that click.
     */
    private final void loadWithPermission(View v) {
        int action = MainActivity.DEFAULT_ZERO;
        // Permission is read once, before branching, so the picker is only opened when storage
        // access was already granted at the moment of the tap.
        boolean hasStorage = PermissionHelper.hasStoragePermission(activity);
        if (hasStorage) {
            // Passes 4, whereas actions 1 and 2 pass 3, so the activity receives a different code
            // from this path than from those two buttons.
            activity.pickImage(4);
            // This block runs after pickImage has been called, so it cannot hold back the picker,
            // and whatever it throws is printed and dropped by the catch below.
            try {
                // Traced from 0: the first test turns 0 into 1, the counting loop raises it to 10,
                // the equals-10 loop lowers it to 1, and the last two tests fail, so the block
                // leaves 1.
                int step = activity.stepCounter;
                // Only 0, 1 and 2 are remapped here: 0 becomes 1, 1 becomes 0 and 2 jumps to 11;
                // every other value passes through unchanged into the loop.
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                // The loop body is empty and the work is in the condition: n >= 0 is tested first,
                // so the increment runs only for n from 20 down to 0, at most 21 times, and the
                // loop stops on the first increment that reaches 10 or more. From 1 it takes nine
                // increments and stops at 10; from 11 a single increment gives 12 and stops.
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                // Only a counter already above 10 gets here; its first increment cannot be below
                // 10, so this loop adds exactly 1, for example 12 to 13.
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                // A counter at exactly 10 is stepped down until a decrement yields 1, which takes
                // nine decrements with n running 0 to 8, well inside the limit of 18.
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                // Adds 3 at least once and keeps adding while the sum stays below 10; from 13 one
                // step gives 16 and stops, and from 5 it goes 8, then 11.
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                // Anything at 10 or more is reset to -3; with the steps above this catches a start
                // of 2 (2, 11, 12, 13, 16, then -3) and every start of 10 or more short of integer
                // overflow.
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                // The exception is only printed; execution continues with the next statement, so a
                // failure inside the block never skips the permission request, toast or launch
                // that follows.
                ex.printStackTrace();
            }
        } else {
            // Without storage permission nothing is picked in this click; only the permission
            // request and the toast happen, and the button has to be tapped again after access is
            // granted.
            PermissionHelper.requestStoragePermission(activity);
            try {
                // From the values earlier blocks leave, 1 and -3, this block again gives 1: 1
                // turns into 0, climbs to 10 and falls back to 1, while -3 passes the first test
                // untouched, climbs thirteen steps to 10 and falls back to 1.
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                // A start below -11 cannot reach 10 within the 21 increments allowed; for example
                // -15 leaves this loop at 6, the add-3 loop then takes it to 9 and 12, and the
                // reset turns that into -3.
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The toast is shown in the same click as the permission request, after the counter
            // block has run.
            Toast.makeText(activity, R.string.ple_set_permission, Toast.LENGTH_SHORT).show();
            try {
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                // Because n >= 0 is tested before the increment, the check that ends the loop when
                // n reaches -1 does not bump the counter, which is why the limit is exactly 21
                // increments and a start of -11 lands on 10 exactly.
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                // The n < 18 bound never ends this loop early for a counter that enters at exactly
                // 10, since reaching 1 needs only nine decrements; the bound only matters if the
                // counter is changed elsewhere between the test and the loop.
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Handles action 5. Storage permission is checked first and camera permission second; with
     * both granted it builds a camera image bean, and when that bean and its URI exist it launches
     * the system camera with request code 1 so the photo is written to that URI. A missing bean or
     * URI ends in the image_path_empty toast, a missing camera permission in a camera request, and
     * a missing storage permission in a storage request.
     */
    private final void takePicture(View v) {
        int action = MainActivity.DEFAULT_ZERO;
        // This block runs before any permission check, so it runs on every capture click,
        // including those that end in a permission request or an error toast.
        try {
            int step = activity.stepCounter;
            if (step == 0) {
                activity.stepCounter = step + 1;
            } else if (step == 1) {
                activity.stepCounter = step - 1;
            } else if (step == 2) {
                activity.stepCounter = step + 9;
            }
            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
            }
            if (activity.stepCounter > 10) {
                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
            }
            if (activity.stepCounter == 10) {
                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                }
            }
            if (activity.stepCounter >= 5) {
                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                }
            }
            if (activity.stepCounter >= 10) {
                activity.stepCounter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Storage is checked before camera; when storage is missing, execution jumps to the
        // storage request at the end of the method and camera permission is not examined or
        // requested in that click.
        if (PermissionHelper.hasStoragePermission(activity)) {
            // Reached only with storage granted; a missing camera permission leads to the camera
            // request further down, not to a storage request.
            if (PermissionHelper.hasCameraPermission(activity)) {
                // The result is stored on activity.cameraImage before the null test, so a null
                // result also replaces any bean kept from an earlier click.
                CameraImageBean cameraImage = MediaUtils.buildCameraImageBean(activity);
                activity.cameraImage = cameraImage;
                // With no bean there is nothing to write the photo into, so the click shows
                // image_path_empty and returns without launching the camera.
                if (cameraImage == null) {
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Toast.makeText(activity, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same image_path_empty toast is used whether the bean itself is null or only
                // its URI is null, so the message alone does not tell the two cases apart.
                Uri imageUri = cameraImage.getCameraImageUri();
                if (imageUri != null) {
                    // The capture intent is built only once per activity; when it already exists
                    // it is reused as is, so its EXTRA_OUTPUT keeps the URI from the click that
                    // built it, while a new bean is built and stored on every click.
                    if (activity.cameraIntent == null) {
                        try {
                            int step = activity.stepCounter;
                            if (step == 0) {
                                activity.stepCounter = step + 1;
                            } else if (step == 1) {
                                activity.stepCounter = step - 1;
                            } else if (step == 2) {
                                activity.stepCounter = step + 9;
                            }
                            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                            if (activity.stepCounter > 10) {
                                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                                }
                            }
                            if (activity.stepCounter == 10) {
                                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                                }
                            }
                            if (activity.stepCounter >= 5) {
                                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                                }
                            }
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT asks the camera app to store the
                        // full-size picture at the given URI rather than returning only a small
                        // preview in the result data.
                        activity.cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        activity.cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        try {
                            int step = activity.stepCounter;
                            if (step == 0) {
                                activity.stepCounter = step + 1;
                            } else if (step == 1) {
                                activity.stepCounter = step - 1;
                            } else if (step == 2) {
                                activity.stepCounter = step + 9;
                            }
                            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                            if (activity.stepCounter > 10) {
                                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                                }
                            }
                            if (activity.stepCounter == 10) {
                                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                                }
                            }
                            if (activity.stepCounter >= 5) {
                                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                                }
                            }
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Set outside the null check so it runs before every launch; adding a flag
                    // that is already set changes nothing, so repeated clicks do not pile up state
                    // on the cached intent.
                    activity.cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Launched for a result with request code 1, which is the code the activity's
                    // onActivityResult receives for this capture; the return right after keeps the
                    // error toast below from also showing.
                    activity.startActivityForResult(activity.cameraIntent, 1);
                    return;
                }
                // Reached only when the bean exists but its URI is null; the three blocks that
                // follow each map 1 to 1, so together they leave the counter where one block
                // would.
                Toast.makeText(activity, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                try {
                    int step = activity.stepCounter;
                    if (step == 0) {
                        activity.stepCounter = step + 1;
                    } else if (step == 1) {
                        activity.stepCounter = step - 1;
                    } else if (step == 2) {
                        activity.stepCounter = step + 9;
                    }
                    for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                    if (activity.stepCounter > 10) {
                        for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                    }
                    if (activity.stepCounter == 10) {
                        for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                        }
                    }
                    if (activity.stepCounter >= 5) {
                        for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                        }
                    }
                    if (activity.stepCounter >= 10) {
                        activity.stepCounter = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    int step = activity.stepCounter;
                    if (step == 0) {
                        activity.stepCounter = step + 1;
                    } else if (step == 1) {
                        activity.stepCounter = step - 1;
                    } else if (step == 2) {
                        activity.stepCounter = step + 9;
                    }
                    for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                    if (activity.stepCounter > 10) {
                        for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                    }
                    if (activity.stepCounter == 10) {
                        for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                        }
                    }
                    if (activity.stepCounter >= 5) {
                        for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                        }
                    }
                    if (activity.stepCounter >= 10) {
                        activity.stepCounter = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    int step = activity.stepCounter;
                    if (step == 0) {
                        activity.stepCounter = step + 1;
                    } else if (step == 1) {
                        activity.stepCounter = step - 1;
                    } else if (step == 2) {
                        activity.stepCounter = step + 9;
                    }
                    for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                    if (activity.stepCounter > 10) {
                        for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                    }
                    if (activity.stepCounter == 10) {
                        for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                        }
                    }
                    if (activity.stepCounter >= 5) {
                        for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                        }
                    }
                    if (activity.stepCounter >= 10) {
                        activity.stepCounter = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Returns before the camera-permission branch below, which must run only when
                // camera access is missing.
                return;
            }
            // Storage is granted but camera access is not; nothing is built or launched in this
            // click.
            try {
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The camera request and its toast run in the same click, and the camera is not opened
            // until the user taps again.
            PermissionHelper.requestCameraPermission(activity);
            Toast.makeText(activity, R.string.ple_set_camera_permission, Toast.LENGTH_SHORT).show();
            try {
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returns so the storage request that follows, which belongs to the no-storage case,
            // is not also made.
            return;
        }
        // Reached only when storage permission is missing; camera permission is neither checked
        // nor requested here, so a user lacking both is asked for storage first and for the camera
        // on a later tap.
        PermissionHelper.requestStoragePermission(activity);
        try {
            int step = activity.stepCounter;
            if (step == 0) {
                activity.stepCounter = step + 1;
            } else if (step == 1) {
                activity.stepCounter = step - 1;
            } else if (step == 2) {
                activity.stepCounter = step + 9;
            }
            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
            }
            if (activity.stepCounter > 10) {
                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
            }
            if (activity.stepCounter == 10) {
                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                }
            }
            if (activity.stepCounter >= 5) {
                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                }
            }
            if (activity.stepCounter >= 10) {
                activity.stepCounter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This block follows the toast, so by the time it runs both the request and the hint have
        // already been issued.
        Toast.makeText(activity, R.string.ple_set_permission, Toast.LENGTH_SHORT).show();
        try {
            int step = activity.stepCounter;
            if (step == 0) {
                activity.stepCounter = step + 1;
            } else if (step == 1) {
                activity.stepCounter = step - 1;
            } else if (step == 2) {
                activity.stepCounter = step + 9;
            }
            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
            }
            if (activity.stepCounter > 10) {
                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
            }
            if (activity.stepCounter == 10) {
                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                }
            }
            if (activity.stepCounter >= 5) {
                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                }
            }
            if (activity.stepCounter >= 10) {
                activity.stepCounter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles action 4: with storage permission it opens the RepairEditedPictures screen through
     * an intent cached on the activity; without it, it requests the permission and shows the
     * ple_set_permission toast. Unlike the pick and capture paths, the screen is started without
     * asking for a result.
     */
    private final void openEditedPictures(View v) {
        int action = MainActivity.DEFAULT_ZERO;
        // This block runs on every call, before the permission test, and the block at the end runs
        // after either branch, so each click passes through at least two counter blocks.
        try {
            int step = activity.stepCounter;
            if (step == 0) {
                activity.stepCounter = step + 1;
            } else if (step == 1) {
                activity.stepCounter = step - 1;
            } else if (step == 2) {
                activity.stepCounter = step + 9;
            }
            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
            }
            if (activity.stepCounter > 10) {
                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
            }
            if (activity.stepCounter == 10) {
                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                }
            }
            if (activity.stepCounter >= 5) {
                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                }
            }
            if (activity.stepCounter >= 10) {
                activity.stepCounter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the permission decides the branch; the cached intent is consulted only once access
        // is granted.
        if (PermissionHelper.hasStoragePermission(activity)) {
            // The intent is created on the first successful click and stored on the activity, so
            // later clicks, and any other code using activity.resultIntent, start the same Intent
            // object.
            if (activity.resultIntent == null) {
                try {
                    int step = activity.stepCounter;
                    if (step == 0) {
                        activity.stepCounter = step + 1;
                    } else if (step == 1) {
                        activity.stepCounter = step - 1;
                    } else if (step == 2) {
                        activity.stepCounter = step + 9;
                    }
                    for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                    if (activity.stepCounter > 10) {
                        for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                    }
                    if (activity.stepCounter == 10) {
                        for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                        }
                    }
                    if (activity.stepCounter >= 5) {
                        for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                        }
                    }
                    if (activity.stepCounter >= 10) {
                        activity.stepCounter = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Targets RepairEditedPictures explicitly by class with no extras, so each launch
                // opens that screen in the same way.
                activity.resultIntent = new Intent(activity, RepairEditedPictures.class);
            }
            try {
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A plain start, not for a result, so nothing comes back to the activity's
            // onActivityResult from this screen.
            activity.startActivity(activity.resultIntent);
            try {
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Without storage permission the cached intent is neither created nor used; the click
            // only requests the permission and shows the toast.
            PermissionHelper.requestStoragePermission(activity);
            try {
                int step = activity.stepCounter;
                if (step == 0) {
                    activity.stepCounter = step + 1;
                } else if (step == 1) {
                    activity.stepCounter = step - 1;
                } else if (step == 2) {
                    activity.stepCounter = step + 9;
                }
                for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
                if (activity.stepCounter > 10) {
                    for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                }
                if (activity.stepCounter == 10) {
                    for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                    }
                }
                if (activity.stepCounter >= 5) {
                    for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                    }
                }
                if (activity.stepCounter >= 10) {
                    activity.stepCounter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Toast.makeText(activity, R.string.ple_set_permission, Toast.LENGTH_SHORT).show();
        }
        // Sits after the if/else, so it runs on both the granted and the denied path, and starting
        // from 1 it leaves 1.
        try {
            int step = activity.stepCounter;
            if (step == 0) {
                activity.stepCounter = step + 1;
            } else if (step == 1) {
                activity.stepCounter = step - 1;
            } else if (step == 2) {
                activity.stepCounter = step + 9;
            }
            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
            }
            if (activity.stepCounter > 10) {
                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                }
            }
            if (activity.stepCounter == 10) {
                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                }
            }
            if (activity.stepCounter >= 5) {
                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                }
            }
            if (activity.stepCounter >= 10) {
                activity.stepCounter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches each click by the action code: 0 opens RepairIntegral, 1 and 2 open the picker
     * with code 3, 3 opens the system image picker for a result, 4 to 6 call the helper methods
     * above, and any other code shares the app. Each branch ends in a break, so exactly one action
     * runs per click.
     */
    @Override
    public final void onClick(View v) {
        MainActivity activity;
        // The cases are matched by exact value; there is no range check, so codes above 6 and
        // below 0 both take the default share branch.
        switch (this.action) {
            // Action 0 needs no permission check here, unlike every other branch that opens a
            // screen.
            case 0: {
                activity = this.activity;
                // The gallery intent is built on first use and cached on the activity, so later
                // clicks start the same Intent object.
                if (activity.galleryIntent == null) {
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // An explicit intent to RepairIntegral with no data or extras; every click
                    // opens that screen in the same way.
                    activity.galleryIntent = new Intent(activity, RepairIntegral.class);
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Started without a result, so this screen reports nothing back through
                // onActivityResult.
                activity.startActivity(activity.galleryIntent);
            }
            break;
            // Action 1 behaves like action 6 except that it passes code 3 instead of 4 and runs no
            // counter block on the granted path.
            case 1: {
                activity = this.activity;
                int action = MainActivity.DEFAULT_ZERO;
                if (PermissionHelper.hasStoragePermission(activity)) {
                    // Code 3 is shared with action 2, so these two buttons hand the activity the
                    // same code.
                    activity.pickImage(3);
                } else {
                    // Without permission the picker is not opened; the request and toast happen in
                    // this click and the user must tap again.
                    PermissionHelper.requestStoragePermission(activity);
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Toast.makeText(activity, R.string.ple_set_permission, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Action 2 leads to the same calls as action 1, with code 3 and the same
            // request-and-toast fallback; the only addition is a counter block after pickImage,
            // which does not change which calls are made.
            case 2: {
                activity = this.activity;
                int action = MainActivity.DEFAULT_ZERO;
                if (PermissionHelper.hasStoragePermission(activity)) {
                    // The counter block after this call runs only once the picker has been asked,
                    // so it cannot hold back the picker.
                    activity.pickImage(3);
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Same fallback as action 1: request storage access, run the counter block,
                    // then show the toast.
                    PermissionHelper.requestStoragePermission(activity);
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Toast.makeText(activity, R.string.ple_set_permission, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // Action 3 opens the system picker for images in shared storage and waits for the
            // chosen image under request code 0.
            case 3: {
                activity = this.activity;
                int action = MainActivity.DEFAULT_ZERO;
                // Runs before the permission check, so it runs on both the granted and the denied
                // path.
                try {
                    int step = activity.stepCounter;
                    if (step == 0) {
                        activity.stepCounter = step + 1;
                    } else if (step == 1) {
                        activity.stepCounter = step - 1;
                    } else if (step == 2) {
                        activity.stepCounter = step + 9;
                    }
                    for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                    }
                    if (activity.stepCounter > 10) {
                        for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                    }
                    if (activity.stepCounter == 10) {
                        for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                        }
                    }
                    if (activity.stepCounter >= 5) {
                        for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                        }
                    }
                    if (activity.stepCounter >= 10) {
                        activity.stepCounter = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The picker intent is only built or launched once storage access is granted.
                if (PermissionHelper.hasStoragePermission(activity)) {
                    // Build.VERSION_CODES.R is API level 30; the version only affects how the
                    // intent is first built, because once pickImageIntent is cached neither arm
                    // rebuilds it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (activity.pickImageIntent == null) {
                            // On API 30 and above the intent is ACTION_PICK on the external images
                            // collection, with the data URI set and no explicit type.
                            activity.pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        }
                    } else if (activity.pickImageIntent == null) {
                        try {
                            int step = activity.stepCounter;
                            if (step == 0) {
                                activity.stepCounter = step + 1;
                            } else if (step == 1) {
                                activity.stepCounter = step - 1;
                            } else if (step == 2) {
                                activity.stepCounter = step + 9;
                            }
                            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                            if (activity.stepCounter > 10) {
                                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                                }
                            }
                            if (activity.stepCounter == 10) {
                                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                                }
                            }
                            if (activity.stepCounter >= 5) {
                                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                                }
                            }
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        activity.pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.pickImageIntent.setType("image/*");
                        try {
                            int step = activity.stepCounter;
                            if (step == 0) {
                                activity.stepCounter = step + 1;
                            } else if (step == 1) {
                                activity.stepCounter = step - 1;
                            } else if (step == 2) {
                                activity.stepCounter = step + 9;
                            }
                            for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                            if (activity.stepCounter > 10) {
                                for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                                }
                            }
                            if (activity.stepCounter == 10) {
                                for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                                }
                            }
                            if (activity.stepCounter >= 5) {
                                for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                                }
                            }
                            if (activity.stepCounter >= 10) {
                                activity.stepCounter = -3;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Launched for a result with request code 0, distinct from the capture path's
                    // 1, so onActivityResult can tell a picked image from a captured photo.
                    activity.startActivityForResult(activity.pickImageIntent, 0);
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Two blocks follow each other here; from 1 each one returns 1, so the pair
                    // leaves the counter where a single block would.
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Without storage permission the picker intent is neither built nor launched;
                    // the request and toast are issued in this click.
                    PermissionHelper.requestStoragePermission(activity);
                    // Unlike the other denied paths, the toast comes right after the request and
                    // before the counter block.
                    Toast.makeText(activity, R.string.ple_set_permission, Toast.LENGTH_SHORT).show();
                    try {
                        int step = activity.stepCounter;
                        if (step == 0) {
                            activity.stepCounter = step + 1;
                        } else if (step == 1) {
                            activity.stepCounter = step - 1;
                        } else if (step == 2) {
                            activity.stepCounter = step + 9;
                        }
                        for (int n = 20; n >= 0 && ++activity.stepCounter < 10; n--) {
                        }
                        if (activity.stepCounter > 10) {
                            for (int n = 16; n >= 0 && ++activity.stepCounter < 10; n--) {
                            }
                        }
                        if (activity.stepCounter == 10) {
                            for (int n = 0; n < 18 && --activity.stepCounter != 1; n++) {
                            }
                        }
                        if (activity.stepCounter >= 5) {
                            for (int n = 9; n >= 0 && (activity.stepCounter += 3) < 10; n--) {
                            }
                        }
                        if (activity.stepCounter >= 10) {
                            activity.stepCounter = -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            break;
            // Action 4 delegates to openEditedPictures; the view is passed through as received.
            case 4: {
                this.openEditedPictures(v);
            }
            break;
            // Action 5 delegates to takePicture, which checks storage and then camera permission
            // itself.
            case 5: {
                this.takePicture(v);
            }
            break;
            // Action 6 delegates to loadWithPermission, which opens the picker with code 4.
            case 6: {
                this.loadWithPermission(v);
            }
            break;
            // Any code not matched above shares the app; this branch asks for no permission.
            default: {
                activity = this.activity;
                int shear = MainActivity.DEFAULT_ZERO;
                // Whatever MediaUtils.shareApp returns is kept in activity.shearPending, replacing
                // the value from any earlier share click.
                activity.shearPending = MediaUtils.shareApp(activity);
                break;
            }
        }
    }
}
