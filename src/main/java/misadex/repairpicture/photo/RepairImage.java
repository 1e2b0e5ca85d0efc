/*
 * Hosts an image repair screen on Android: onCreate reads the "repair_image_path" extra, closes
 * with a toast when it is empty, wires the views and buttons, registers on EventBus and calls
 * loadImage. loadImage runs a RepairImageTask on a new thread, and its result comes back as a
 * RepairImageBean to onEventShowImageBitmap on the main thread. That handler shows the empty
 * state, displays and caches the bitmap, or opens RepairImagedActivity and closes this screen.
 * activityRef and the EventBus registration are set up in onCreate and torn down in onDestroy. The
 * counter-stepping blocks placed between the real steps touch only stepCounter and their own
 * locals.
 */
package misadex.repairpicture.photo;

import app.repair.adapter.LayeredBitmapBuilder;
import app.bitmap.BitmapPool;
import app.editor.listener.ImageActionListener;
import app.repair.task.RepairImageTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import org.greenrobot.eventbus.EventBus;

import misadex.repairpicture.photo.repairthread.RepairImageBean;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairPhotoView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every field is public and filled in by onCreate. If onCreate leaves early because the intent is
 * null or the path is empty, the view fields stay null and are never used.
 */
public class RepairImage extends Activity {
    /**
     * This is the view the right button recolours through setFillColor. It is looked up by id in
     * onCreate and cast, so the layout must hold a RepairDrawCopyView under that id.
     */
    public RepairDrawCopyView drawView;
    /**
     * This view receives whichever bitmap is current: the one loaded in DEFAULT_MODE by
     * onEventShowImageBitmap, or the one the left button takes from BitmapPool.
     */
    public RepairPhotoView photoView;
    /**
     * This holds the path read from the launching intent. It is passed to the first loadImage
     * call, so it must be non-empty before that call.
     */
    public String imagePath;
    /**
     * This dialog is dismissed at the start of onEventShowImageBitmap when it is non-null, so a
     * result event closes any dialog shown for the load.
     */
    public ProgressDialog progressDialog;
    /**
     * This is a weak reference to this activity, created in onCreate before the first load. Tasks
     * and intents get their context from activityRef.get(). onDestroy clears it, after which get()
     * returns null.
     */
    public WeakReference<Activity> activityRef;
    /**
     * This text view doubles as the loading label and the empty-state label.
     * onEventShowImageBitmap hides it once a request succeeds.
     */
    public AppCompatTextView loadingTextView;
    // scratch counter stepped by the filler blocks in this class
    public int stepCounter;
    /**
     * This is the type code for the plain display load. loadImage shows the loading text only for
     * this type, and onEventShowImageBitmap puts the result on photoView only for this type.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * The constructor runs before onCreate, so it only steps stepCounter and touches no view.
     * Traced from the field's default of 0, the first block ends at 1 and every later block also
     * ends at 1, so stepCounter is 1 when onCreate starts.
     */
    public RepairImage(){
        // Trace from 0: the switch takes case 0 and sets 1. The rising loop adds 1 per pass until
        // it reaches 10. Since 10 is not greater than 10, the extra loop is skipped. The equality
        // test holds, so the falling loop subtracts down to 1 and breaks. Then neither the 5 test
        // nor the 10 test holds, and the block ends at 1.
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Trace from 1, the value every later block starts with: case 1 drops it to 0, the rising
        // loop lifts it to 10, and the falling loop brings it back to 1. So the same value of 1
        // comes out of each repetition.
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * This is the lifecycle entry point. It wires the whole screen and starts the first load, and
     * returns early without registering on EventBus when the path is missing.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate must run before setContentView and before any window or view call below.
        super.onCreate(bundle);
        // This inflates the layout that every findViewById below depends on. Without it each
        // lookup returns null.
        setContentView(R.layout.activity_repair);
        // Entered with stepCounter at 1 from the constructor, this block takes it to 0, then 10,
        // then back to 1, so each block in onCreate leaves it at 1 as well.
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // layout stable + fullscreen
        getWindow().getDecorView().setSystemUiVisibility(260);
        // This is created before loadImage, because loadImage hands activityRef.get() to the task.
        // A null reference here would make that call throw.
        activityRef = new WeakReference<>(this);
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        //find view
        findViewById(R.id.viewparLayout);
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The intent that launched this activity is the only source of the image path.
        Intent intent = getIntent();
        // A null intent skips the whole setup and falls through to finish() after the block.
        if (null != intent) {
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // "repair_image_path" is the same extra key that onEventShowImageBitmap later writes
            // into the intent for RepairImagedActivity.
            imagePath = intent.getStringExtra("repair_image_path");
            // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one
            // are handled the same way.
            if (TextUtils.isEmpty(imagePath)){
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The toast is shown before finish() so the user sees why the screen closed. The
                // return skips the EventBus registration and the load.
                Toast.makeText(RepairImage.this, R.string.image_path_empty,Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            RepairCropView cropImageView = (RepairCropView) findViewById(R.id.cropImageView);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // This cast, and the one on the next line, require the layout ids to map to these
            // exact view classes, otherwise a ClassCastException is thrown here.
            drawView = (RepairDrawCopyView) findViewById(R.id.draw_view);
            photoView = (RepairPhotoView) findViewById(R.id.reparAppImage);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // loadingTextView must be assigned before the first loadImage call, because loadImage
            // changes its visibility and text in DEFAULT_MODE.
            loadingTextView = (AppCompatTextView) findViewById(R.id.loading_textview);
            //register listener before the first load, so its result event has a subscriber
            EventBus.getDefault().register(this);
            //load image first to show view
            loadImage(DEFAULT_MODE, imagePath, null);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The bottom menu view is kept in a local so it can receive its ImageActionListener at
            // the end of setup.
            View mainBottomMenu = findViewById(R.id.menues);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // The left button shows whatever bitmap BitmapPool hands out. This can be the one
            // cached by an earlier successful DEFAULT_MODE result, or null if none is available.
            findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This runs on the main thread on every tap, stepping stepCounter the same
                    // way, from 1 through 0 and 10 back to 1.
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // obtain() may give null, for example before any bitmap was cached, so the
                    // result is checked before it reaches photoView.
                    Bitmap argbdirectBitmap = BitmapPool.getInstance().obtain();
                    BitmapPool.getInstance().cachedBitmaps.size();
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    BitmapPool.getInstance().spareBitmaps.size();
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Only a non-null bitmap is set on photoView. A null result is logged under
                    // the "rpbitmaps" tag and the view keeps its current image.
                    if (null != argbdirectBitmap) {
                        photoView.setImageBitmap(argbdirectBitmap);
                    } else {
                        Log.d("rpbitmaps", "bitmap= null");
                    }
                }
            });
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // The right button only changes the draw view's fill colour to green. It does not
            // reload or save anything.
            findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawView.setFillColor(Color.GREEN);
                }
            });
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            //bottom menu click listener
            mainBottomMenu.setOnClickListener(new ImageActionListener(RepairImage.this, 1));
            // Each control gets its own ImageActionListener with a different int: 0 for the
            // empty-state text, 1 for the bottom menu and 2 for this save text.
            findViewById(R.id.textEndSave).setOnClickListener(new ImageActionListener(RepairImage.this, 2));

            // This return keeps the finish() below from running on the normal path.
            return;
        }
        // finish() is reached only when getIntent() returned null.
        finish();
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Called from onEventShowImageBitmap for a null bean, a failed request, or a null DEFAULT_MODE
     * bitmap. It needs loadingTextView already assigned by onCreate.
     */
    public final void showEmptyState() {
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The loading label is made visible again, because a successful earlier result may have
        // set it to GONE.
        loadingTextView.setVisibility(View.VISIBLE);
        // The label's text is replaced so it reads as the empty state instead of the loading
        // message.
        loadingTextView.setText(R.string.repair_no_image);
        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            int increaseRounds = 20;
            int extraRounds = 16;
            int decreaseStart = 0;
            int overrideRepeatCount = 9;
            switch (stepCounter) {
                case 0:
                    stepCounter++;
                    break;
                case 1:
                    stepCounter--;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }
            for (int i = increaseRounds; i >= 0; i--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int i = extraRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int i = decreaseStart; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int i = overrideRepeatCount; i >= 0; i--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Tapping the empty-state text goes to ImageActionListener with code 0, so that text also
        // acts as a control.
        loadingTextView.setOnClickListener(new ImageActionListener(RepairImage.this, 0));
    }

    /**
     * Shows the loading text for the default mode and starts the repair task on a background thread.
     *
     * @param bitmap the image that TYPE_SAVE saves; TYPE_LOAD loads from filePath instead
     */
    public final void loadImage(int type, final String filePath, Bitmap bitmap) {
        // Only DEFAULT_MODE changes the label. For example, a TYPE_SAVE call leaves
        // loadingTextView exactly as it was while the task runs.
        boolean loadIcon = type == DEFAULT_MODE;
        if (loadIcon){
            // Visibility is set first and the text afterwards. Both happen on the caller's thread,
            // before the background thread starts.
            loadingTextView.setVisibility(View.VISIBLE);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // This text stays until the result event either hides the label or swaps in the
            // no-image text.
            loadingTextView.setText(R.string.repair_loading);
        }

        // Runs on a new thread every call, with no check for a task already running. Two quick
        // calls give two tasks and two result events. The task gets activityRef.get(), which is
        // null once onDestroy has run.
        new Thread(new RepairImageTask(activityRef.get(), type, filePath, bitmap)).start();
    }

    /**
     * Receives the result of the repair task on the main thread.
     *
     * @param rgbBitmapBean the bitmap info
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowImageBitmap(RepairImageBean rgbBitmapBean) {
        // The whole handler sits in one try so that any exception, including one from a null view
        // field, is printed by the final catch instead of crashing the main thread.
        try {
            // The dialog is dismissed before the bean is checked, so it closes for failed and null
            // results too.
            if (null != progressDialog) {
                progressDialog.dismiss();
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // A null event object is treated like a failed load: the empty state is shown and
            // nothing else runs.
            if (null == rgbBitmapBean) {
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                showEmptyState();
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                return;
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // A bean whose request did not succeed gets the same empty state, and the return keeps
            // the type branches below from running.
            if (!rgbBitmapBean.isBitmapRequestSuccess()){
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                showEmptyState();
                return;
            }
            // From here on the request succeeded, so the loading label is hidden for every type
            // before the type is examined.
            loadingTextView.setVisibility(View.GONE);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // The task reports back the type it was started with, and that type decides between
            // displaying the image and moving on to the next screen.
            int imageType = rgbBitmapBean.getRepairImageType();
            // For DEFAULT_MODE, a non-null bitmap is shown and cached, and a null one falls
            // through to the empty state below.
            if (DEFAULT_MODE == imageType) {
                Bitmap bmp = rgbBitmapBean.getThreadMainBitmap();
                if (null != bmp) {
                    // The bitmap is put on screen first. The caching that follows is what lets the
                    // left button offer it again through BitmapPool.obtain.
                    photoView.setImageBitmap(bmp);
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    //cache
                    BitmapPool.getInstance().cacheBitmap(bmp);

                    new LayeredBitmapBuilder(activityRef.get());
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        int increaseRounds = 20;
                        int extraRounds = 16;
                        int decreaseStart = 0;
                        int overrideRepeatCount = 9;
                        switch (stepCounter) {
                            case 0:
                                stepCounter++;
                                break;
                            case 1:
                                stepCounter--;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }
                        for (int i = increaseRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                        if (stepCounter > 10) {
                            for (int i = extraRounds; i >= 0; i--) {
                                stepCounter++;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == stepCounter) {
                            for (int i = decreaseStart; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 5) {
                            for (int i = overrideRepeatCount; i >= 0; i--) {
                                stepCounter += 3;
                                if (stepCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    // This return keeps a successful DEFAULT_MODE result from reaching the
                    // showEmptyState call meant for a null bitmap.
                    return;
                }

                // This is reached only when the DEFAULT_MODE bean carried a null bitmap.
                showEmptyState();
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                return;
            }
            // Any type other than DEFAULT_MODE and TYPE_SAVE stops here, leaving the label hidden
            // and opening nothing.
            if (RepairImageTask.TYPE_SAVE != imageType) {
                return;
            }
            //repair mode
            Intent repair_image;
            // When activityRef is set, the intent's context comes from activityRef.get().
            // Otherwise the activity itself is used. Both branches target RepairImagedActivity.
            if (null != activityRef) {
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                repair_image = new Intent(activityRef.get(), RepairImagedActivity.class);
            } else {
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    int increaseRounds = 20;
                    int extraRounds = 16;
                    int decreaseStart = 0;
                    int overrideRepeatCount = 9;
                    switch (stepCounter) {
                        case 0:
                            stepCounter++;
                            break;
                        case 1:
                            stepCounter--;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }
                    for (int i = increaseRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int i = extraRounds; i >= 0; i--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int i = decreaseStart; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int i = overrideRepeatCount; i >= 0; i--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                repair_image = new Intent(RepairImage.this, RepairImagedActivity.class);
            }
            // The saved file path from the bean goes to the next screen under the same key this
            // activity reads in onCreate.
            repair_image.putExtra("repair_image_path", rgbBitmapBean.getFilePath());
            // The next screen is started before the success toast and finish(), so it opens while
            // this one closes.
            startActivity(repair_image);
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            //success
            Toast.makeText(RepairImage.this, R.string.repair_success,Toast.LENGTH_SHORT).show();
            // This screen closes after handing the saved path to RepairImagedActivity. onDestroy
            // will then clear activityRef and unregister from EventBus.
            finish();
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception failure) {
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // This prints the exception raised anywhere in the handler after the counter blocks
            // above have run. The handler then returns without changing the screen any further.
            failure.printStackTrace();
        }
    }

    /**
     * Teardown mirrors onCreate: the weak reference is cleared, the shared bitmap pool is
     * released, and the EventBus subscription ends before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        // The null check covers an onCreate that failed before activityRef was assigned.
        if (null != activityRef) {
            // After clearing, activityRef.get() returns null. Any later loadImage call or result
            // handler then passes or uses null instead of this activity.
            activityRef.clear();
            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                int increaseRounds = 20;
                int extraRounds = 16;
                int decreaseStart = 0;
                int overrideRepeatCount = 9;
                switch (stepCounter) {
                    case 0:
                        stepCounter++;
                        break;
                    case 1:
                        stepCounter--;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }
                for (int i = increaseRounds; i >= 0; i--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int i = extraRounds; i >= 0; i--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int i = decreaseStart; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int i = overrideRepeatCount; i >= 0; i--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // release() is called on the process-wide BitmapPool singleton, so it also affects bitmaps
        // cached by earlier DEFAULT_MODE results that the left button would hand out.
        BitmapPool.getInstance().release();
        //remove listener
        EventBus.getDefault().unregister(this);
        // super.onDestroy runs last, after this activity's own references and subscriptions have
        // been dropped.
        super.onDestroy();
    }
}
