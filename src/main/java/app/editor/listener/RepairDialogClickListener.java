/*
 * Handles the two buttons of the delete confirmation dialog on the image screen. Kind 0 deletes
 * the image file on a background thread. Any other kind only closes the dialog and runs the
 * activity's counter routine once.
 */
package app.editor.listener;

import android.content.DialogInterface;

import app.repair.DeleteFileTask;

import misadex.repairpicture.photo.RepairImagedActivity;

/**
 * One instance is made per dialog button, with kind fixed at construction.
 */
public final class RepairDialogClickListener implements DialogInterface.OnClickListener {
    public final RepairImagedActivity activity;
    public final int kind;

    public RepairDialogClickListener(RepairImagedActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind){
            case 0:
                RepairImagedActivity imagedActivity0 = activity;
                // Deletion starts on its own thread, and the dialog is dismissed at once without
                // waiting for the task.
                new Thread(new DeleteFileTask(imagedActivity0.imagePath, imagedActivity0.activityRef.get())).start();
                dialog.dismiss();
                break;
            default:
                RepairImagedActivity imagedActivity1 = activity;
                dialog.dismiss();
                // A single pass of the counter routine: 0 or 1 ends at 1, and 2 ends at -3.
                try{
                    // Shuffles the step counter
                    switch (imagedActivity1.stepCounter){
                        case 2:
                            imagedActivity1.stepCounter += 9;
                            break;
                        case 1:
                            imagedActivity1.stepCounter -= 1;
                            break;
                        case 0:
                            imagedActivity1.stepCounter += 1;
                            break;
                    }
                    for(int i=20;i>=0 && ++imagedActivity1.stepCounter<10;i--){}
                    if(imagedActivity1.stepCounter>10)
                        for(int i=16;i>=0 && ++imagedActivity1.stepCounter<10;i--){}
                    if(10==imagedActivity1.stepCounter)
                        for(int i=0;i<18 && 1!=--imagedActivity1.stepCounter;i++){}
                    if(imagedActivity1.stepCounter>=5)
                        for(int i=9;i>=0 && (imagedActivity1.stepCounter+=3)<10;i--){}
                    if(imagedActivity1.stepCounter>=10)
                        imagedActivity1.stepCounter = -3;
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
