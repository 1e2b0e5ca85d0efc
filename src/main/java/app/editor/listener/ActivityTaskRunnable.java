/*
 * Runs one deferred task for whichever of three screens built it. On the main screen it shows a
 * new FirstAddPopup centred over the root layout. On the image repair screen it logs the image
 * file's size and uploads the photo view's bitmap through ImageFlowClient. On the launcher it
 * opens MainActivity and closes itself. Around these steps it moves a counter held on the popup or
 * screen through fixed increments, resets and bounds checks, each wrapped so a thrown exception is
 * only printed and the main step still runs. Both fields are set once in a constructor and run()
 * only reads them.
 */
package app.editor.listener;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import app.imageflow.ImageFlowClient;
import app.popup.FirstAddPopup;
import misadex.repairpicture.photo.MainActivity;
import misadex.repairpicture.photo.RepairImage;
import misadex.repairpicture.photo.RepairLauncher;

import java.io.File;

/**
 * One Runnable serves three screens. The constructor sets kind, which picks the branch run()
 * takes, and target is cast to that screen's type. Kind 0 is MainActivity, 1 is
 * RepairImage and 2 is RepairLauncher, so the numbers do not follow constructor
 * order.
 */
public final class ActivityTaskRunnable implements Runnable
{
    /**
     * Typed as Object so one field serves all three constructors; run() casts it back according to
     * kind, so the two fields must always be set together.
     */
    public final Object target;
    /**
     * Fixed at construction; run() tests 0 and 1 explicitly and sends every other value to the
     * launcher branch.
     */
    public final int kind;


    public ActivityTaskRunnable(MainActivity activity)
    {
        kind = 0;
        target = activity;
    }

    public ActivityTaskRunnable(RepairLauncher launcher)
    {
        kind = 2;
        target = launcher;
    }

    public ActivityTaskRunnable(RepairImage activity)
    {
        kind = 1;
        target = activity;
    }

    @Override
    public final void run()
    {
        if (0 == kind)
        {
            MainActivity mainActivity = (MainActivity) target;
            // A new popup is built on every run, so its counter starts from its initial value each
            // time and nothing carries over between runs.
            FirstAddPopup popup = new FirstAddPopup(mainActivity);
            CircularRevealRelativeLayout rootLayout = mainActivity.binding.rootLayout;
            // Dismisses the popup first if it already reports itself as showing, before it is
            // shown again below.
            if (popup.isShowing())
            {
                popup.dismiss();
            }
            try
            {
                // Pre-increments the counter and then picks a loop by sign. Starting from 0 it
                // becomes 1, and the first loop adds one per pass until it reaches 10, which takes
                // 9 of the 23 passes. A start below -1 takes the other loop instead: from -3 it
                // becomes -2 and then climbs until it reaches 5.
                if ((popup.counter += 1.0F) >= 0.0F)
                {
                    for (int i = 0; i < 23; i++)
                    {
                        if ((popup.counter += 1.0F) >= 10.0F) break;
                    }
                }
                else
                {
                    for (int i = 0; i < 10; i++)
                    {
                        if ((popup.counter += 1.0F) >= 5.0F) break;
                    }
                }
                float value = popup.counter;
                // The cast truncates toward zero, so any value from 0.0 to 0.99 gives step 0, and
                // only steps 0 to 4 change the counter; for example 4.0 becomes 12.0, which the
                // check below then resets.
                int step = (int) value;
                if (0 == step)
                {
                    popup.counter = value + 1.0F;
                }else if (1 == step)
                {
                    popup.counter = value - 1.0F;
                }else if (2 == step)
                {
                    popup.counter = value + 3.0F;
                }else if (3 == step)
                {
                    popup.counter = value + 4.0F;
                }else if (4 == step)
                {
                    popup.counter = value + 8.0F;
                }
                // Keeps the counter below 10. The 10 reached when starting from 0 has no matching
                // step, so it is set back to 0 here.
                if (popup.counter >= 10.0F)
                {
                    popup.counter = 0.0F;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Outside the try, so the popup is shown centred with zero offset even if the counter
            // steps throw.
            popup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        }
        else if (1 == kind)
        {
            RepairImage repairFlowOrOldPhotoActivity = (RepairImage) target;
            try
            {
                // Each of the four copies of this block updates stepCounter in place. A start of 0
                // goes to 1, climbs to 10, then counts down to 1. A start of 1 drops to 0 and ends
                // at 1 the same way. A start of 2 jumps to 11, rises to 12 and then 13, gains 3 to
                // reach 16 and is reset to -3. The next copy takes -3 up to 10 and back down to 1.
                if (2 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 9;
                }else if (1 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter -= 1;
                }else if (0 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 1;
                }

                for (int i = 20; i >= 0; i--)
                {
                    if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                }
                if (repairFlowOrOldPhotoActivity.stepCounter > 10)
                {
                    for (int i = 16; i >= 0; i--)
                    {
                        if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                    }
                }
                if (10 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    for (int i = 0; i < 18; i++)
                    {
                        if (1 == --repairFlowOrOldPhotoActivity.stepCounter) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 5)
                {
                    for (int i = 9; i >= 0; i--)
                    {
                        if ((repairFlowOrOldPhotoActivity.stepCounter += 3) >= 10) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 10)
                {
                    repairFlowOrOldPhotoActivity.stepCounter = -3;
                }
            } catch (Exception e)
            {
                // Only prints the trace, so a failure in the counter steps never blocks the log or
                // the upload that follow.
                e.printStackTrace();
            }
            // Logs the file size in whole mebibytes. The two integer divisions truncate, so
            // 5,500,000 bytes logs 5, and anything under 1,048,576 bytes logs 0.
            Log.i("imageFlownet", "=fileSize=M= " + new File(repairFlowOrOldPhotoActivity.imagePath).length() / 1024 / 1024);
            try
            {
                if (2 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 9;
                }else if (1 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter -= 1;
                }else if (0 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 1;
                }

                for (int i = 20; i >= 0; i--)
                {
                    if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                }
                if (repairFlowOrOldPhotoActivity.stepCounter > 10)
                {
                    for (int i = 16; i >= 0; i--)
                    {
                        if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                    }
                }
                if (10 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    for (int i = 0; i < 18; i++)
                    {
                        if (1 == --repairFlowOrOldPhotoActivity.stepCounter) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 5)
                {
                    for (int i = 9; i >= 0; i--)
                    {
                        if ((repairFlowOrOldPhotoActivity.stepCounter += 3) >= 10) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 10)
                {
                    repairFlowOrOldPhotoActivity.stepCounter = -3;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                if (2 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 9;
                }else if (1 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter -= 1;
                }else if (0 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 1;
                }

                for (int i = 20; i >= 0; i--)
                {
                    if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                }
                if (repairFlowOrOldPhotoActivity.stepCounter > 10)
                {
                    for (int i = 16; i >= 0; i--)
                    {
                        if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                    }
                }
                if (10 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    for (int i = 0; i < 18; i++)
                    {
                        if (1 == --repairFlowOrOldPhotoActivity.stepCounter) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 5)
                {
                    for (int i = 9; i >= 0; i--)
                    {
                        if ((repairFlowOrOldPhotoActivity.stepCounter += 3) >= 10) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 10)
                {
                    repairFlowOrOldPhotoActivity.stepCounter = -3;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // The cast requires the photo view to hold a BitmapDrawable. Any other drawable type
            // throws ClassCastException here, outside every try, which ends run() before the
            // upload.
            BitmapDrawable drawable = (BitmapDrawable) repairFlowOrOldPhotoActivity.photoView.getDrawable();
            try
            {
                if (2 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 9;
                }else if (1 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter -= 1;
                }else if (0 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    repairFlowOrOldPhotoActivity.stepCounter += 1;
                }

                for (int i = 20; i >= 0; i--)
                {
                    if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                }
                if (repairFlowOrOldPhotoActivity.stepCounter > 10)
                {
                    for (int i = 16; i >= 0; i--)
                    {
                        if (++repairFlowOrOldPhotoActivity.stepCounter >= 10) break;
                    }
                }
                if (10 == repairFlowOrOldPhotoActivity.stepCounter)
                {
                    for (int i = 0; i < 18; i++)
                    {
                        if (1 == --repairFlowOrOldPhotoActivity.stepCounter) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 5)
                {
                    for (int i = 9; i >= 0; i--)
                    {
                        if ((repairFlowOrOldPhotoActivity.stepCounter += 3) >= 10) break;
                    }
                }
                if (repairFlowOrOldPhotoActivity.stepCounter >= 10)
                {
                    repairFlowOrOldPhotoActivity.stepCounter = -3;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            // Uploads the bitmap of the drawable captured above, together with whatever
            // activityRef holds at the moment of the call.
            ImageFlowClient.uploadImage(drawable.getBitmap(), repairFlowOrOldPhotoActivity.activityRef.get());
        } else {
            // Reached for any kind other than 0 or 1; of the constructors, only the RepairLauncher
            // one produces such a value.
            RepairLauncher repairLauncher = (RepairLauncher) target;
            try
            {
                // Same counter sequence as the repair branch, applied to the launcher's state: a
                // start of 0 or 1 ends at 1, and a start of 2 ends at -3.
                if (2 == repairLauncher.state)
                {
                    repairLauncher.state += 9;
                }else if (1 == repairLauncher.state)
                {
                    repairLauncher.state -= 1;
                }else if (0 == repairLauncher.state)
                {
                    repairLauncher.state += 1;
                }

                for (int i = 20; i >= 0; i--)
                {
                    if (++repairLauncher.state >= 10) break;
                }
                if (repairLauncher.state > 10)
                {
                    for (int i = 16; i >= 0; i--)
                    {
                        if (++repairLauncher.state >= 10) break;
                    }
                }
                if (10 == repairLauncher.state)
                {
                    for (int i = 0; i < 18; i++)
                    {
                        if (1 == --repairLauncher.state) break;
                    }
                }
                if (repairLauncher.state >= 5)
                {
                    for (int i = 9; i >= 0; i--)
                    {
                        if ((repairLauncher.state += 3) >= 10) break;
                    }
                }
                if (repairLauncher.state >= 10)
                {
                    repairLauncher.state = -3;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Starts MainActivity with an explicit intent that uses the launcher as context. The
            // finish() below comes after this call, so the new screen is requested while the
            // launcher is still alive, and the launcher then leaves the back stack.
            Intent intent = new Intent(repairLauncher, MainActivity.class);
            repairLauncher.startActivity(intent);
            try
            {
                if (2 == repairLauncher.state)
                {
                    repairLauncher.state += 9;
                }else if (1 == repairLauncher.state)
                {
                    repairLauncher.state -= 1;
                }else if (0 == repairLauncher.state)
                {
                    repairLauncher.state += 1;
                }

                for (int i = 20; i >= 0; i--)
                {
                    if (++repairLauncher.state >= 10) break;
                }
                if (repairLauncher.state > 10)
                {
                    for (int i = 16; i >= 0; i--)
                    {
                        if (++repairLauncher.state >= 10) break;
                    }
                }
                if (10 == repairLauncher.state)
                {
                    for (int i = 0; i < 18; i++)
                    {
                        if (1 == --repairLauncher.state) break;
                    }
                }
                if (repairLauncher.state >= 5)
                {
                    for (int i = 9; i >= 0; i--)
                    {
                        if ((repairLauncher.state += 3) >= 10) break;
                    }
                }
                if (repairLauncher.state >= 10)
                {
                    repairLauncher.state = -3;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // close launcher screen
            repairLauncher.finish();
        }
    }
}
