/*
 * Handles four button actions of the image screen: closing it, sharing the image on a background
 * thread, asking for confirmation before deleting it, and opening the editor on the same image.
 * One listener class serves every button, and the kind value given to the constructor picks the
 * branch that onClick runs. Each branch works directly on public fields of the activity:
 * imagePath, activityRef, dialogBuilder and stepCounter. The delete branch hands its confirm and
 * cancel buttons to RepairDialogClickListener, which carries out or drops the deletion.
 */
package app.editor.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairImagedActivity;
import misadex.repairpicture.photo.RepairPhotoEditorActivity;

/**
 * Holds no mutable state of its own, so one instance per button can stay registered for every
 * click. Each click reads and writes the activity's public fields.
 */
public final class RepairButtonClickListener implements View.OnClickListener {
    public final RepairImagedActivity activity;
    /**
     * Picks the action: 0 closes, 1 shares and 2 asks before deleting. Any other value opens the
     * editor, because that branch is the switch default.
     */
    public final int kind;

    public RepairButtonClickListener(RepairImagedActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                // Closes the screen straight away, with no prompt and no save.
                activity.finish();
                break;
            case 1:
                RepairImagedActivity imagedActivity = activity;
                try {
                    // Sharing runs on its own thread, so onClick returns at once. Only a failure
                    // to build or start the thread reaches the catch below; an error inside the
                    // runnable's run method stays on that thread.
                    new Thread(new RepairImagedActivity.ShareImageRunnable(imagedActivity.imagePath, imagedActivity.activityRef.get())).start();
                }catch (Exception e1){
                    // Shuffles the step counter
                    try {
                        // One pass traced. From 0, the switch gives 1, the first loop counts up
                        // until the pre-increment reaches 10, and the equals-10 loop counts down
                        // to 1, so the pass ends at 1. From 1, it drops to 0 and then takes the
                        // same path to 1. From 2, it jumps to 11, rises to 12 and 13, gains 3 to
                        // reach 16, and is reset to -3.
                        switch (imagedActivity.stepCounter){
                            case 2:
                                imagedActivity.stepCounter += 9;
                                break;
                            case 1:
                                imagedActivity.stepCounter -= 1;
                                break;
                            case 0:
                                imagedActivity.stepCounter += 1;
                                break;
                        }
                        // The loop body is empty and the condition does all the work. With i
                        // running from 20 down to 0, at most 21 increments happen. A start of -11
                        // still reaches 10, but a start of -12 stops at 9.
                        for(int i=20;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(imagedActivity.stepCounter>10)
                            for(int i=16;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        // Only an exact 10 is wound back, by pre-decrement, to 1. That takes 9
                        // steps, well inside the 18-step cap.
                        if(10==imagedActivity.stepCounter)
                            for(int i=0;i<18 && 1!=--imagedActivity.stepCounter;i++){}
                        // From 5 upwards, the value rises in steps of 3 until it passes 9. The
                        // next check then folds anything at 10 or more to -3, so no pass leaves a
                        // value of 10 or above.
                        if(imagedActivity.stepCounter>=5)
                            for(int i=9;i>=0 && (imagedActivity.stepCounter+=3)<10;i--){}
                        if(imagedActivity.stepCounter>=10)
                            imagedActivity.stepCounter = -3;
                    }
                    catch (Exception e2){
                        e2.printStackTrace();
                    }
                    try {
                        // Each pass starts from the result of the one before. From 0 the five
                        // passes give 1, 1, 1, 1, 1, and from 2 they give -3, 1, 1, 1, 1. A pass
                        // that starts at -3 climbs to 10 and is wound back to 1.
                        switch (imagedActivity.stepCounter){
                            case 2:
                                imagedActivity.stepCounter += 9;
                                break;
                            case 1:
                                imagedActivity.stepCounter -= 1;
                                break;
                            case 0:
                                imagedActivity.stepCounter += 1;
                                break;
                        }
                        for(int i=20;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(imagedActivity.stepCounter>10)
                            for(int i=16;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(10==imagedActivity.stepCounter)
                            for(int i=0;i<18 && 1!=--imagedActivity.stepCounter;i++){}
                        if(imagedActivity.stepCounter>=5)
                            for(int i=9;i>=0 && (imagedActivity.stepCounter+=3)<10;i--){}
                        if(imagedActivity.stepCounter>=10)
                            imagedActivity.stepCounter = -3;
                    }
                    catch (Exception e2){
                        e2.printStackTrace();
                    }
                    try {
                        switch (imagedActivity.stepCounter){
                            case 2:
                                imagedActivity.stepCounter += 9;
                                break;
                            case 1:
                                imagedActivity.stepCounter -= 1;
                                break;
                            case 0:
                                imagedActivity.stepCounter += 1;
                                break;
                        }
                        for(int i=20;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(imagedActivity.stepCounter>10)
                            for(int i=16;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(10==imagedActivity.stepCounter)
                            for(int i=0;i<18 && 1!=--imagedActivity.stepCounter;i++){}
                        if(imagedActivity.stepCounter>=5)
                            for(int i=9;i>=0 && (imagedActivity.stepCounter+=3)<10;i--){}
                        if(imagedActivity.stepCounter>=10)
                            imagedActivity.stepCounter = -3;
                    }
                    catch (Exception e2){
                        e2.printStackTrace();
                    }
                    try {
                        switch (imagedActivity.stepCounter){
                            case 2:
                                imagedActivity.stepCounter += 9;
                                break;
                            case 1:
                                imagedActivity.stepCounter -= 1;
                                break;
                            case 0:
                                imagedActivity.stepCounter += 1;
                                break;
                        }
                        for(int i=20;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(imagedActivity.stepCounter>10)
                            for(int i=16;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(10==imagedActivity.stepCounter)
                            for(int i=0;i<18 && 1!=--imagedActivity.stepCounter;i++){}
                        if(imagedActivity.stepCounter>=5)
                            for(int i=9;i>=0 && (imagedActivity.stepCounter+=3)<10;i--){}
                        if(imagedActivity.stepCounter>=10)
                            imagedActivity.stepCounter = -3;
                    }
                    catch (Exception e2){
                        e2.printStackTrace();
                    }
                    try {
                        switch (imagedActivity.stepCounter){
                            case 2:
                                imagedActivity.stepCounter += 9;
                                break;
                            case 1:
                                imagedActivity.stepCounter -= 1;
                                break;
                            case 0:
                                imagedActivity.stepCounter += 1;
                                break;
                        }
                        for(int i=20;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(imagedActivity.stepCounter>10)
                            for(int i=16;i>=0 && ++imagedActivity.stepCounter<10;i--){}
                        if(10==imagedActivity.stepCounter)
                            for(int i=0;i<18 && 1!=--imagedActivity.stepCounter;i++){}
                        if(imagedActivity.stepCounter>=5)
                            for(int i=9;i>=0 && (imagedActivity.stepCounter+=3)<10;i--){}
                        if(imagedActivity.stepCounter>=10)
                            imagedActivity.stepCounter = -3;
                    }
                    catch (Exception e2){
                        e2.printStackTrace();
                    }
                    // The share exception e1 is printed last, after all five counter passes have
                    // run.
                    e1.printStackTrace();
                }
                break;
            case 2:
                RepairImagedActivity imagedActivity2 = activity;
                // The builder is made once and cached on the activity, so later delete clicks
                // reuse the same title, message, icon and button listeners.
                if(null==imagedActivity2.dialogBuilder){
                    // The context comes from activityRef.get(), and the icon is taken from a
                    // different R class than the strings. The confirm button gets a
                    // RepairDialogClickListener of kind 0, which deletes the file, and cancel gets
                    // kind 1, which only dismisses the dialog.
                    imagedActivity2.dialogBuilder = new AlertDialog.Builder(imagedActivity2.activityRef.get())
                            .setIcon(com.yg.center.R.mipmap.ic_launcher)
                            .setTitle(R.string.repair_delete)
                            .setMessage(R.string.repair_delete_text)
                            .setPositiveButton(R.string.repair_delete_btn, new RepairDialogClickListener(imagedActivity2,0))
                            .setNegativeButton(R.string.repair_cancel, new RepairDialogClickListener(imagedActivity2,1));
                }
                // create() builds a fresh AlertDialog on every click; only the builder is shared
                // between clicks.
                imagedActivity2.dialogBuilder.create().show();
                break;
            default:
                // Reached for any kind other than 0, 1 or 2.
                RepairImagedActivity imagedActivity3 = activity;
                // Shuffles the step counter
                try {
                    // The counter runs one pass before the intent is built and one after, so from
                    // 0 it ends at 1, and from 2 it goes to -3 and then to 1.
                    switch (imagedActivity3.stepCounter){
                        case 2:
                            imagedActivity3.stepCounter += 9;
                            break;
                        case 1:
                            imagedActivity3.stepCounter -= 1;
                            break;
                        case 0:
                            imagedActivity3.stepCounter += 1;
                            break;
                    }
                    for(int i=20;i>=0 && ++imagedActivity3.stepCounter<10;i--){}
                    if(imagedActivity3.stepCounter>10)
                        for(int i=16;i>=0 && ++imagedActivity3.stepCounter<10;i--){}
                    if(10==imagedActivity3.stepCounter)
                        for(int i=0;i<18 && 1!=--imagedActivity3.stepCounter;i++){}
                    if(imagedActivity3.stepCounter>=5)
                        for(int i=9;i>=0 && (imagedActivity3.stepCounter+=3)<10;i--){}
                    if(imagedActivity3.stepCounter>=10)
                        imagedActivity3.stepCounter = -3;
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // The editor receives only the image path, stored under the key repair_image_path.
                // The receiving activity has to read it back with that exact string.
                Intent intent = new Intent(imagedActivity3.activityRef.get(), RepairPhotoEditorActivity.class);
                intent.putExtra("repair_image_path", imagedActivity3.imagePath);
                try {
                    switch (imagedActivity3.stepCounter){
                        case 2:
                            imagedActivity3.stepCounter += 9;
                            break;
                        case 1:
                            imagedActivity3.stepCounter -= 1;
                            break;
                        case 0:
                            imagedActivity3.stepCounter += 1;
                            break;
                    }
                    for(int i=20;i>=0 && ++imagedActivity3.stepCounter<10;i--){}
                    if(imagedActivity3.stepCounter>10)
                        for(int i=16;i>=0 && ++imagedActivity3.stepCounter<10;i--){}
                    if(10==imagedActivity3.stepCounter)
                        for(int i=0;i<18 && 1!=--imagedActivity3.stepCounter;i++){}
                    if(imagedActivity3.stepCounter>=5)
                        for(int i=9;i>=0 && (imagedActivity3.stepCounter+=3)<10;i--){}
                    if(imagedActivity3.stepCounter>=10)
                        imagedActivity3.stepCounter = -3;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishing after the launch removes the image screen, so leaving the editor does
                // not return to it.
                imagedActivity3.startActivity(intent);
                imagedActivity3.finish();
                break;
        }
    }
}
