/*
 * Shows one old photo and hands a repaired result on to the next screen. onCreate reads the photo
 * path from the "repair_image_path" extra and finishes at once if the path is empty; otherwise
 * startRepair loads that path on a background thread through RepairImageTask. Results return
 * through the default EventBus, and both handlers run on the main thread. The activity registers
 * with the bus in onCreate before startRepair and unregisters in onDestroy. A RepairImageBean
 * either puts the loaded bitmap into the image view or switches the screen to a tappable no-image
 * message. A FlowImageBus carries a base64 result that is written to a file, opened in
 * RepairImagedActivity, added to the media store and followed by finish(). The methods share
 * binding, activityRef, loading and repairTask, and most of them also step the integer
 * stateCounter through the same switch-and-loop sequence, which ends with the value 1 each time.
 */
package misadex.repairpicture.photo;

import app.repair.task.RepairImageTask;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import misadex.repairpicture.photo.pictureflow.FlowImageBus;
import misadex.repairpicture.photo.repairthread.RepairImageBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.editor.listener.MediaUtils;
import app.editor.listener.OldPhotoClickListener;

import app.binding.RepairFlowBinding;

import app.cycle.BitmapEncoder;

import app.popup.LoadingPopupWindow;

/**
 * An Activity subclass that is driven by its lifecycle callbacks, two EventBus subscriber methods,
 * a back-key override and three helper methods that onCreate and the handlers call.
 */
public class RepairOldPhotoActivity extends Activity {

    /**
     * View binding for the old-photo layout. It is null until onCreate inflates it, so
     * startRepair, showNoImage and the bitmap handler may only run after that point; all of them
     * reach loadingTextView or repairFlowImage through this field.
     */
    public RepairFlowBinding binding;

    /**
     * Weak reference to this activity, set in onCreate and cleared in onDestroy. Toasts, the
     * result Intent, the saved file and RepairImageTask all take their Context from get() on it,
     * so calls made after the clear receive null instead of the activity.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Path taken from the launching Intent's "repair_image_path" extra and passed unchanged to
     * RepairImageTask in startRepair. It stays null when getIntent() returns null, because the
     * extra is then never read.
     */
    public String imagePath;

    /**
     * Intent for RepairImagedActivity, built the first time a saved result file exists and reused
     * for later results. Each reuse overwrites its "repair_image_path" extra.
     */
    public Intent resultIntent;

    public Bitmap bitmap;

    /**
     * When true, onKeyDown swallows the back key and shows the repair-in-progress toast. Both
     * onEventNetFlowImage and stopRepairTask reset it to false, so back works again once a network
     * result or a failure has been handled.
     */
    public boolean loading;

    /**
     * Popup dismissed by onEventNetFlowImage and stopRepairTask. Both check it for null first, so
     * a result that arrives while no popup is held skips the dismiss call.
     */
    public LoadingPopupWindow repairTask;

    // 计数器，只在各方法的状态循环中变化
    public int stateCounter;

    /**
     * Base value for the switch labels in every counter block. The cases are 0, 1 and 2, and case
     * 2 adds DEFAULT_STATE + 9, that is 9, so a 2 becomes 11.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Runs before onCreate, when stateCounter still holds Java's default 0. It only runs the
     * counter sequence, nineteen switch-and-try pairs, and touches no other field.
     */
    public RepairOldPhotoActivity() {
        // On entry stateCounter is 0, so case DEFAULT_STATE raises it to 1. A value of 1 would
        // drop to 0, a value of 2 would jump to 11, and any other value, such as -3, falls through
        // unchanged.
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            // The 21-pass bound only caps the work. Each pass adds one and breaks once the value
            // reaches 10, so a start of 1 climbs to 10 after nine passes, and a start of -3 needs
            // thirteen passes, still within the cap.
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            // Only a value that entered the first loop at 10 or more can be above 10 here. For
            // example 11 becomes 12 in the first loop and 13 in this one, because the first
            // increment already meets the test and breaks.
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            // A value of exactly 10 counts down until it equals 1, which takes nine of the 18
            // allowed passes. On the usual path 0 -> 1 -> 10 the block therefore leaves 1 here.
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            // Values of 5 or more gain 3 per pass until they reach 10. On the usual path the value
            // is 1, so this loop is skipped, while the 13 from the example above becomes 16.
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            // Anything still at 10 or more is reset to -3, so 16 ends as -3. A following block
            // turns -3 back into 1, because the switch has no case for it and the first loop then
            // raises it to 10 before the count-down.
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            // The try body only does int arithmetic on the field. Any exception would be printed,
            // and the constructor would continue with the next block.
            e.printStackTrace();
        }
        // Coming in with 1 from the previous pair, the switch drops it to 0, and the same steps
        // bring it back to 1. Each later pair in this constructor repeats that, so the constructor
        // leaves stateCounter at 1.
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as Activity requires; the window and layout inflater are
        // used right after it.
        super.onCreate(savedInstanceState);
        // Same counter steps as in the constructor. Entering with 1, the switch makes it 0 and the
        // block ends at 1 again, which also holds for every block below.
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflated before any other use of binding. setContentView then attaches the root view,
        // and the listeners, startRepair and showNoImage all rely on those child views existing.
        binding = RepairFlowBinding.inflateOldPhoto(getLayoutInflater());
        setContentView(binding.getRoot());
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LAYOUT_STABLE keeps the content laid out as if the system bars were present, and
        // FULLSCREEN hides the status bar. The content therefore does not jump when the bar
        // appears or disappears.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before EventBus registration and before startRepair, because startRepair passes
        // activityRef.get() to RepairImageTask and the handlers use it as their Context.
        activityRef = new WeakReference<>(this);
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers this instance's @Subscribe methods before startRepair launches the background
        // load. An event posted by that load therefore finds a registered subscriber. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When getIntent() returns null, the whole path check below is skipped, so onCreate goes
        // on to the listeners and startRepair with imagePath still null.
        Intent intent = getIntent();
        if(null != intent) {
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same extra key is written at the end of onEventNetFlowImage to pass the saved
            // result file to RepairImagedActivity.
            imagePath = intent.getStringExtra("repair_image_path");
            // TextUtils.isEmpty treats both a missing extra (null) and "" as empty, and either
            // case shows the toast and finishes.
            if(TextUtils.isEmpty(imagePath)) {
                // Uses the activity directly as the Context; activityRef is already set at this
                // point, so both would name the same object.
                Toast.makeText(RepairOldPhotoActivity.this, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish() does not return from onCreate, so the return below skips the listeners
                // and startRepair.
                finish();
                return;
            }
        }
        // The exit image, the start image and, later in showNoImage, the loading text each get an
        // OldPhotoClickListener built with this activity and a distinct index: 0, 1 and 2.
        binding.flowExitImage.setOnClickListener(new OldPhotoClickListener(this, 0));
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.flowImageStart.setOnClickListener(new OldPhotoClickListener(this, 1));
        // Called last, after binding, activityRef, EventBus registration and imagePath are all in
        // place, because the load it starts depends on every one of them.
        startRepair();
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The null check guards an instance whose onCreate did not reach the activityRef
        // assignment. After clear(), any get() on the reference returns null.
        super.onDestroy();
        if(null != activityRef){
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception e) {
                e.printStackTrace();
            }
            activityRef.clear();
        }
        // Pairs with the register call in onCreate. Once this runs, neither handler receives
        // further events for this instance.
        EventBus.getDefault().unregister(this);
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the network result on the main thread, so it can touch views and start activities
     * directly. Any exception thrown inside goes to the outer catch, which shows the failure toast
     * and calls stopRepairTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetFlowImage(FlowImageBus flowImage) {
        try {
            // The popup is dismissed whatever the result carries, so it closes for success,
            // failure and a null event alike.
            if(null != repairTask) {
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                repairTask.dismissPopup();
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared before the result is examined, so the back key is no longer blocked by
            // onKeyDown on any of the paths below.
            loading = false;
            // A null event skips to the failure toast in the final else branch; the activity stays
            // open in that case.
            if(null != flowImage) {
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On a failed request the toast is shown and no finish() is called, so the user
                // stays on this screen.
                if(!flowImage.isRequestNetSuccess()) {
                    //这里是请求网络的没有数据
                    Toast.makeText(activityRef.get(), R.string.repair_image_fail, Toast.LENGTH_SHORT).show();
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //把base64保存到文件，并且把文件路径传递给下一个页面
                    MediaUtils.startThread(activityRef.get().getString(R.string.integer_ref_two_type),
                            46, activityRef.get());
                    // Read only on the success path. Whether it is empty decides if a file is
                    // written; the finish() below runs either way.
                    String base64 = flowImage.getBase64Image();
                    // An empty base64 string skips both the save and the failure toast. Control
                    // then reaches finish() at the end of the success branch without any message.
                    if (!TextUtils.isEmpty(base64)) {
                        switch (stateCounter){
                            case DEFAULT_STATE:
                                stateCounter++;
                                break;
                            case DEFAULT_STATE + 1:
                                --stateCounter;
                                break;
                            case DEFAULT_STATE +2:
                                stateCounter+=DEFAULT_STATE + 9;
                                break;
                        }
                        try {
                            for (int i = 20; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                            if(stateCounter > 10){
                                for (int i = 16; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            }
                            if(10 == stateCounter){
                                for (int i = 0; i < 18; i++) {
                                    --stateCounter;
                                    if(1 != stateCounter)
                                        continue;
                                    break;
                                }
                            }
                            if(stateCounter >= 5)
                                for (int i = 9; i >= 0; i--) {
                                    stateCounter+=3;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            if(stateCounter >= 10)
                                stateCounter = -3;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty or null returned path is treated as a failed save. That case
                        // shows the failure toast, and the activity still finishes afterwards.
                        String tempPath = BitmapEncoder.saveBase64Image(base64, activityRef.get());
                        if (!TextUtils.isEmpty(tempPath)) {
                            // Built only once; if another success event arrives, the same Intent
                            // is reused with a new path.
                            if(null == resultIntent) {
                                resultIntent = new Intent(activityRef.get(), RepairImagedActivity.class);
                                switch (stateCounter){
                                    case DEFAULT_STATE:
                                        stateCounter++;
                                        break;
                                    case DEFAULT_STATE + 1:
                                        --stateCounter;
                                        break;
                                    case DEFAULT_STATE +2:
                                        stateCounter+=DEFAULT_STATE + 9;
                                        break;
                                }
                                try {
                                    for (int i = 20; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                    if(stateCounter > 10){
                                        for (int i = 16; i >= 0; i--) {
                                            ++stateCounter;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(10 == stateCounter){
                                        for (int i = 0; i < 18; i++) {
                                            --stateCounter;
                                            if(1 != stateCounter)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(stateCounter >= 5)
                                        for (int i = 9; i >= 0; i--) {
                                            stateCounter+=3;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    if(stateCounter >= 10)
                                        stateCounter = -3;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                switch (stateCounter){
                                    case DEFAULT_STATE:
                                        stateCounter++;
                                        break;
                                    case DEFAULT_STATE + 1:
                                        --stateCounter;
                                        break;
                                    case DEFAULT_STATE +2:
                                        stateCounter+=DEFAULT_STATE + 9;
                                        break;
                                }
                                try {
                                    for (int i = 20; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                    if(stateCounter > 10){
                                        for (int i = 16; i >= 0; i--) {
                                            ++stateCounter;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(10 == stateCounter){
                                        for (int i = 0; i < 18; i++) {
                                            --stateCounter;
                                            if(1 != stateCounter)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(stateCounter >= 5)
                                        for (int i = 9; i >= 0; i--) {
                                            stateCounter+=3;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    if(stateCounter >= 10)
                                        stateCounter = -3;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // putExtra replaces any earlier value under this key, so each start of
                            // RepairImagedActivity carries the newest file path.
                            resultIntent.putExtra("repair_image_path", tempPath);
                            // The next screen starts before the media-store insert. A failure in
                            // the insert below is caught and printed, so it does not stop the
                            // navigation.
                            startActivity(resultIntent);
                            switch (stateCounter){
                                case DEFAULT_STATE:
                                    stateCounter++;
                                    break;
                                case DEFAULT_STATE + 1:
                                    --stateCounter;
                                    break;
                                case DEFAULT_STATE +2:
                                    stateCounter+=DEFAULT_STATE + 9;
                                    break;
                            }
                            try {
                                for (int i = 20; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                                if(stateCounter > 10){
                                    for (int i = 16; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                }
                                if(10 == stateCounter){
                                    for (int i = 0; i < 18; i++) {
                                        --stateCounter;
                                        if(1 != stateCounter)
                                            continue;
                                        break;
                                    }
                                }
                                if(stateCounter >= 5)
                                    for (int i = 9; i >= 0; i--) {
                                        stateCounter+=3;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                if(stateCounter >= 10)
                                    stateCounter = -3;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Inserts a media-store row whose DATA column is the saved file path.
                            // Errors such as a refused insert are caught here rather than reaching
                            // the outer catch, so they do not show a failure toast.
                            try {
                                //存到系统中
                                ContentValues dateValues = new ContentValues();
                                dateValues.put(MediaStore.Images.ImageColumns.DATA, tempPath);
                                // insert returns null when no row was created. The scanner
                                // broadcast is sent only when a row Uri came back, pointing it at
                                // the same file.
                                Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dateValues);
                                if (null != insertUri)
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(tempPath))));
                            } catch (Exception e) {
                                switch (stateCounter){
                                    case DEFAULT_STATE:
                                        stateCounter++;
                                        break;
                                    case DEFAULT_STATE + 1:
                                        --stateCounter;
                                        break;
                                    case DEFAULT_STATE +2:
                                        stateCounter+=DEFAULT_STATE + 9;
                                        break;
                                }
                                try {
                                    for (int i = 20; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                    if(stateCounter > 10){
                                        for (int i = 16; i >= 0; i--) {
                                            ++stateCounter;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(10 == stateCounter){
                                        for (int i = 0; i < 18; i++) {
                                            --stateCounter;
                                            if(1 != stateCounter)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(stateCounter >= 5)
                                        for (int i = 9; i >= 0; i--) {
                                            stateCounter+=3;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    if(stateCounter >= 10)
                                        stateCounter = -3;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                switch (stateCounter){
                                    case DEFAULT_STATE:
                                        stateCounter++;
                                        break;
                                    case DEFAULT_STATE + 1:
                                        --stateCounter;
                                        break;
                                    case DEFAULT_STATE +2:
                                        stateCounter+=DEFAULT_STATE + 9;
                                        break;
                                }
                                try {
                                    for (int i = 20; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                    if(stateCounter > 10){
                                        for (int i = 16; i >= 0; i--) {
                                            ++stateCounter;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(10 == stateCounter){
                                        for (int i = 0; i < 18; i++) {
                                            --stateCounter;
                                            if(1 != stateCounter)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(stateCounter >= 5)
                                        for (int i = 9; i >= 0; i--) {
                                            stateCounter+=3;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    if(stateCounter >= 10)
                                        stateCounter = -3;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                switch (stateCounter){
                                    case DEFAULT_STATE:
                                        stateCounter++;
                                        break;
                                    case DEFAULT_STATE + 1:
                                        --stateCounter;
                                        break;
                                    case DEFAULT_STATE +2:
                                        stateCounter+=DEFAULT_STATE + 9;
                                        break;
                                }
                                try {
                                    for (int i = 20; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                    if(stateCounter > 10){
                                        for (int i = 16; i >= 0; i--) {
                                            ++stateCounter;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(10 == stateCounter){
                                        for (int i = 0; i < 18; i++) {
                                            --stateCounter;
                                            if(1 != stateCounter)
                                                continue;
                                            break;
                                        }
                                    }
                                    if(stateCounter >= 5)
                                        for (int i = 9; i >= 0; i--) {
                                            stateCounter+=3;
                                            if(stateCounter < 10)
                                                continue;
                                            break;
                                        }
                                    if(stateCounter >= 10)
                                        stateCounter = -3;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // The inner exception is printed after the counter steps.
                                // Execution then continues to the finish() that closes the success
                                // branch.
                                e.printStackTrace();
                            }
                        } else {
                            // Reached when the base64 string was not empty but saving produced no
                            // path.
                            Toast.makeText(activityRef.get(), R.string.repair_image_fail, Toast.LENGTH_SHORT).show();
                            switch (stateCounter){
                                case DEFAULT_STATE:
                                    stateCounter++;
                                    break;
                                case DEFAULT_STATE + 1:
                                    --stateCounter;
                                    break;
                                case DEFAULT_STATE +2:
                                    stateCounter+=DEFAULT_STATE + 9;
                                    break;
                            }
                            try {
                                for (int i = 20; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                                if(stateCounter > 10){
                                    for (int i = 16; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                }
                                if(10 == stateCounter){
                                    for (int i = 0; i < 18; i++) {
                                        --stateCounter;
                                        if(1 != stateCounter)
                                            continue;
                                        break;
                                    }
                                }
                                if(stateCounter >= 5)
                                    for (int i = 9; i >= 0; i--) {
                                        stateCounter+=3;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                if(stateCounter >= 10)
                                    stateCounter = -3;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            switch (stateCounter){
                                case DEFAULT_STATE:
                                    stateCounter++;
                                    break;
                                case DEFAULT_STATE + 1:
                                    --stateCounter;
                                    break;
                                case DEFAULT_STATE +2:
                                    stateCounter+=DEFAULT_STATE + 9;
                                    break;
                            }
                            try {
                                for (int i = 20; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                                if(stateCounter > 10){
                                    for (int i = 16; i >= 0; i--) {
                                        ++stateCounter;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                }
                                if(10 == stateCounter){
                                    for (int i = 0; i < 18; i++) {
                                        --stateCounter;
                                        if(1 != stateCounter)
                                            continue;
                                        break;
                                    }
                                }
                                if(stateCounter >= 5)
                                    for (int i = 9; i >= 0; i--) {
                                        stateCounter+=3;
                                        if(stateCounter < 10)
                                            continue;
                                        break;
                                    }
                                if(stateCounter >= 10)
                                    stateCounter = -3;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Closes this screen after every successful request, whether or not a file was
                    // saved or the next screen was started.
                    finish();
                }
            } else {
                // Null-event case; the activity stays open.
                Toast.makeText(activityRef.get(), R.string.repair_image_fail, Toast.LENGTH_SHORT).show();
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Handles anything thrown above, including a null Context from activityRef.get() in a
            // call that needs one. It prints the trace, shows the failure toast and resets the
            // loading state and popup through stopRepairTask.
            e.printStackTrace();
            Toast.makeText(activityRef.get(), R.string.repair_image_fail, Toast.LENGTH_SHORT).show();
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            stopRepairTask();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the background load's result on the main thread. A null bean, an unsuccessful load,
     * a null bitmap or any exception all end in showNoImage. A successful bean of another type
     * only hides the loading text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowImageBitmap(RepairImageBean bean) {
        try {
            if(null != bean) {
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success hides the loading text first. That step also runs for bean types that
                // the check below then rejects.
                if (bean.isBitmapRequestSuccess()) {
                    binding.loadingTextView.setVisibility(View.GONE);
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only TYPE_LOAD results, the type startRepair requests, are drawn. Any other
                    // type returns here with the loading text already hidden and the image view
                    // left as it was.
                    if (bean.getRepairImageType() != RepairImageTask.TYPE_LOAD)
                        return;
                    Bitmap mainBitmap = bean.getThreadMainBitmap();
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A successful bean may still carry no bitmap; that case falls back to the
                    // no-image message, like a failed load.
                    if (null != mainBitmap) {
                        binding.repairFlowImage.setImageBitmap(mainBitmap);
                        // Shown again in case an earlier failed load hid it.
                        binding.repairFlowImage.setVisibility(View.VISIBLE);
                        switch (stateCounter){
                            case DEFAULT_STATE:
                                stateCounter++;
                                break;
                            case DEFAULT_STATE + 1:
                                --stateCounter;
                                break;
                            case DEFAULT_STATE +2:
                                stateCounter+=DEFAULT_STATE + 9;
                                break;
                        }
                        try {
                            for (int i = 20; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                            if(stateCounter > 10){
                                for (int i = 16; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            }
                            if(10 == stateCounter){
                                for (int i = 0; i < 18; i++) {
                                    --stateCounter;
                                    if(1 != stateCounter)
                                        continue;
                                    break;
                                }
                            }
                            if(stateCounter >= 5)
                                for (int i = 9; i >= 0; i--) {
                                    stateCounter+=3;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            if(stateCounter >= 10)
                                stateCounter = -3;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Covers a successful TYPE_LOAD bean whose bitmap is null.
                        showNoImage();
                        switch (stateCounter){
                            case DEFAULT_STATE:
                                stateCounter++;
                                break;
                            case DEFAULT_STATE + 1:
                                --stateCounter;
                                break;
                            case DEFAULT_STATE +2:
                                stateCounter+=DEFAULT_STATE + 9;
                                break;
                        }
                        try {
                            for (int i = 20; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                            if(stateCounter > 10){
                                for (int i = 16; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            }
                            if(10 == stateCounter){
                                for (int i = 0; i < 18; i++) {
                                    --stateCounter;
                                    if(1 != stateCounter)
                                        continue;
                                    break;
                                }
                            }
                            if(stateCounter >= 5)
                                for (int i = 9; i >= 0; i--) {
                                    stateCounter+=3;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            if(stateCounter >= 10)
                                stateCounter = -3;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        switch (stateCounter){
                            case DEFAULT_STATE:
                                stateCounter++;
                                break;
                            case DEFAULT_STATE + 1:
                                --stateCounter;
                                break;
                            case DEFAULT_STATE +2:
                                stateCounter+=DEFAULT_STATE + 9;
                                break;
                        }
                        try {
                            for (int i = 20; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                            if(stateCounter > 10){
                                for (int i = 16; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            }
                            if(10 == stateCounter){
                                for (int i = 0; i < 18; i++) {
                                    --stateCounter;
                                    if(1 != stateCounter)
                                        continue;
                                    break;
                                }
                            }
                            if(stateCounter >= 5)
                                for (int i = 9; i >= 0; i--) {
                                    stateCounter+=3;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            if(stateCounter >= 10)
                                stateCounter = -3;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        switch (stateCounter){
                            case DEFAULT_STATE:
                                stateCounter++;
                                break;
                            case DEFAULT_STATE + 1:
                                --stateCounter;
                                break;
                            case DEFAULT_STATE +2:
                                stateCounter+=DEFAULT_STATE + 9;
                                break;
                        }
                        try {
                            for (int i = 20; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                            if(stateCounter > 10){
                                for (int i = 16; i >= 0; i--) {
                                    ++stateCounter;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            }
                            if(10 == stateCounter){
                                for (int i = 0; i < 18; i++) {
                                    --stateCounter;
                                    if(1 != stateCounter)
                                        continue;
                                    break;
                                }
                            }
                            if(stateCounter >= 5)
                                for (int i = 9; i >= 0; i--) {
                                    stateCounter+=3;
                                    if(stateCounter < 10)
                                        continue;
                                    break;
                                }
                            if(stateCounter >= 10)
                                stateCounter = -3;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Covers a bean whose load did not succeed.
                    showNoImage();
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (stateCounter){
                        case DEFAULT_STATE:
                            stateCounter++;
                            break;
                        case DEFAULT_STATE + 1:
                            --stateCounter;
                            break;
                        case DEFAULT_STATE +2:
                            stateCounter+=DEFAULT_STATE + 9;
                            break;
                    }
                    try {
                        for (int i = 20; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                        if(stateCounter > 10){
                            for (int i = 16; i >= 0; i--) {
                                ++stateCounter;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        }
                        if(10 == stateCounter){
                            for (int i = 0; i < 18; i++) {
                                --stateCounter;
                                if(1 != stateCounter)
                                    continue;
                                break;
                            }
                        }
                        if(stateCounter >= 5)
                            for (int i = 9; i >= 0; i--) {
                                stateCounter+=3;
                                if(stateCounter < 10)
                                    continue;
                                break;
                            }
                        if(stateCounter >= 10)
                            stateCounter = -3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Covers a null bean.
                showNoImage();
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (stateCounter){
                    case DEFAULT_STATE:
                        stateCounter++;
                        break;
                    case DEFAULT_STATE + 1:
                        --stateCounter;
                        break;
                    case DEFAULT_STATE +2:
                        stateCounter+=DEFAULT_STATE + 9;
                        break;
                }
                try {
                    for (int i = 20; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                    if(stateCounter > 10){
                        for (int i = 16; i >= 0; i--) {
                            ++stateCounter;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    }
                    if(10 == stateCounter){
                        for (int i = 0; i < 18; i++) {
                            --stateCounter;
                            if(1 != stateCounter)
                                continue;
                            break;
                        }
                    }
                    if(stateCounter >= 5)
                        for (int i = 9; i >= 0; i--) {
                            stateCounter+=3;
                            if(stateCounter < 10)
                                continue;
                            break;
                        }
                    if(stateCounter >= 10)
                        stateCounter = -3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Any exception in the branches above ends with the no-image state, so the screen is
            // never left showing only the loading text after a thrown error.
            showNoImage();
        }
    }

    /**
     * Starts one background load of imagePath and returns at once. The result arrives later
     * through onEventShowImageBitmap, which is why onCreate registers with EventBus before calling
     * this method.
     */
    public final void startRepair(){
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //先显示加载状态
        binding.loadingTextView.setText(R.string.repair_loading);
        // TYPE_LOAD is passed here because it is the only type onEventShowImageBitmap draws. The
        // context comes from activityRef, so this must run while the reference is still set.
        new Thread(new RepairImageTask(activityRef.get(), RepairImageTask.TYPE_LOAD,
                imagePath, null)).start();
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the screen to its empty state and makes the message tappable. The bitmap handler
     * calls it for a null bean, a failed load, a missing bitmap and an exception.
     */
    public final void showNoImage(){
        // GONE removes the image from the layout, so the text takes its place. A later successful
        // bitmap makes it visible again.
        binding.repairFlowImage.setVisibility(View.GONE);
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载过程中的进度条展示区域：展示没有数据
        binding.loadingTextView.setVisibility(View.VISIBLE);
        // The same text view that startRepair filled with the loading message now carries the
        // no-image message.
        binding.loadingTextView.setText(R.string.repair_no_image);
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every call installs a new listener with index 2, replacing the one set by any earlier
        // call on this view.
        binding.loadingTextView.setOnClickListener(new OldPhotoClickListener(this, 2));
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the in-progress state after a failure: the back key is released and the popup, if
     * any, is dismissed. onEventNetFlowImage's catch block calls it.
     */
    public final void stopRepairTask(){
        loading = false;
        // With no popup held, only the loading flag changes.
        if(null != repairTask){
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception e) {
                e.printStackTrace();
            }
            repairTask.dismissPopup();
        }
        switch (stateCounter){
            case DEFAULT_STATE:
                stateCounter++;
                break;
            case DEFAULT_STATE + 1:
                --stateCounter;
                break;
            case DEFAULT_STATE +2:
                stateCounter+=DEFAULT_STATE + 9;
                break;
        }
        try {
            for (int i = 20; i >= 0; i--) {
                ++stateCounter;
                if(stateCounter < 10)
                    continue;
                break;
            }
            if(stateCounter > 10){
                for (int i = 16; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            }
            if(10 == stateCounter){
                for (int i = 0; i < 18; i++) {
                    --stateCounter;
                    if(1 != stateCounter)
                        continue;
                    break;
                }
            }
            if(stateCounter >= 5)
                for (int i = 9; i >= 0; i--) {
                    stateCounter+=3;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
            if(stateCounter >= 10)
                stateCounter = -3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //修复进行中按返回键：只提示正在修复，不退出页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while loading is true. Every other key, and
        // back when not loading, goes to the default handling in super.
        if (loading && KeyEvent.KEYCODE_BACK == keyCode) {
            // The toast uses activityRef.get() as its Context, which is null once onDestroy has
            // cleared the reference.
            Toast.makeText(activityRef.get(), R.string.repair_loading, Toast.LENGTH_SHORT).show();
            switch (stateCounter){
                case DEFAULT_STATE:
                    stateCounter++;
                    break;
                case DEFAULT_STATE + 1:
                    --stateCounter;
                    break;
                case DEFAULT_STATE +2:
                    stateCounter+=DEFAULT_STATE + 9;
                    break;
            }
            try {
                for (int i = 20; i >= 0; i--) {
                    ++stateCounter;
                    if(stateCounter < 10)
                        continue;
                    break;
                }
                if(stateCounter > 10){
                    for (int i = 16; i >= 0; i--) {
                        ++stateCounter;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                }
                if(10 == stateCounter){
                    for (int i = 0; i < 18; i++) {
                        --stateCounter;
                        if(1 != stateCounter)
                            continue;
                        break;
                    }
                }
                if(stateCounter >= 5)
                    for (int i = 9; i >= 0; i--) {
                        stateCounter+=3;
                        if(stateCounter < 10)
                            continue;
                        break;
                    }
                if(stateCounter >= 10)
                    stateCounter = -3;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true consumes the event, so super never sees the back press and the
            // activity is not closed.
            return true;
        }
        // The default handling closes the activity on back when nothing is loading.
        return super.onKeyDown(keyCode, event);
    }
}
