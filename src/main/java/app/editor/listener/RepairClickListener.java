/*
 * Routes clicks from six kinds of views through one listener class: a contact action on the image
 * screen, a popup on the integral panel, and item clicks from four list layouts. Each constructor
 * fixes a kind number and stores two objects in Object fields. onClick switches on that kind and
 * casts the fields back to the types that the matching constructor accepted. The four item kinds
 * share one pattern. They read a position from a view tag, set it on a click bean, and post that
 * bean on the default EventBus, so subscribers rather than the adapters act on the selection.
 */
package app.editor.listener;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;


import app.binding.ConstraintVariantBinding;
import app.binding.FrameVariantBinding;
import app.binding.RepairImagedBinding;
import app.binding.RepairPanelBinding;
import app.binding.EditedImageBinding;
import app.popup.IntegralPopup;
import app.repair.EditedImageAdapter;
import app.repair.RepairVideoAdapter;
import app.repair.adapter.RepairCopyAdapter;
import app.repair.task.ContactWallIconTask;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;
import misadex.repairpicture.photo.RepairImagedActivity;
import misadex.repairpicture.photo.RepairIntegral;

/**
 * The casts in onClick hold because kind is final and set only here, and each constructor pairs
 * one kind with fixed parameter types. A new kind needs both a constructor and a matching case, or
 * it falls into the default branch and its casts.
 */
public final class RepairClickListener implements View.OnClickListener {
    public final Object target;
    public final Object source;
    /**
     * Ranges from 0 to 5, one value per constructor. The switch handles 5 as its default case.
     */
    public final int kind;

    /**
     * Kind 0 keeps the image screen and its binding, because the branch needs both the activity's
     * contactIntent and the displayed image.
     */
    public RepairClickListener(RepairImagedActivity target, RepairImagedBinding binding){
        kind = 0;
        this.target = target;
        source = binding;
    }

    /**
     * Kind 1 keeps the panel, which owns the popup, and its binding, whose rootView anchors the
     * popup.
     */
    public RepairClickListener(RepairIntegral target, RepairPanelBinding binding){
        kind = 1;
        this.target = target;
        source = binding;
    }

    public RepairClickListener(EditedImageAdapter.EditedImageViewHolder target, EditedImageBinding source){
        kind = 2;
        this.target = target;
        this.source = source;
    }

    public RepairClickListener(RepairVideoAdapter.VideoViewHolder target, FrameVariantBinding source){
        kind = 3;
        this.target = target;
        this.source = source;
    }

    /**
     * Kind 4 takes the bean directly from the caller instead of reading it from a view holder.
     */
    public RepairClickListener(ConstraintVariantBinding target, RepairAdapterItemClickBean source){
        kind = 4;
        this.target = target;
        this.source = source;
    }

    public RepairClickListener(RepairCopyAdapter.CopyViewHolder target, ConstraintVariantBinding source){
        kind = 5;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                RepairImagedActivity target0 = (RepairImagedActivity) this.target;
                RepairImagedBinding source0 = (RepairImagedBinding) this.source;
                // If the activity already holds contactIntent, a chooser titled with
                // repair_select_contact is shown. Otherwise the displayed image goes to a
                // background task.
                if(target0.contactIntent!=null)
                    target0.startActivity(Intent.createChooser(target0.contactIntent, target0.getString(R.string.repair_select_contact)));
                else
                    try {
                        // The cast assumes repImages shows a BitmapDrawable. Another drawable type
                        // throws a ClassCastException, and an empty view makes getBitmap throw.
                        // Either way the catch runs and no task starts.
                        BitmapDrawable drawable = (BitmapDrawable) source0.repImages.getDrawable();
                        // Only the context and the Bitmap are handed over, and the task runs on a
                        // new thread rather than the UI thread.
                        new Thread(new ContactWallIconTask(target0.activityRef.get(), drawable.getBitmap())).start();
                    }catch (Exception e1){
                        // Shuffles the step counter
                        try {
                            // Same five-pass counter routine as on the image screen's buttons.
                            // Starts of 0 or 1 end every pass at 1, a start of 2 goes to -3 and
                            // then to 1, and no pass ends at 10 or above.
                            switch (target0.stepCounter){
                                case 2:
                                    target0.stepCounter += 9;
                                    break;
                                case 1:
                                    target0.stepCounter -= 1;
                                    break;
                                case 0:
                                    target0.stepCounter += 1;
                                    break;
                            }
                            for(int i=20;i>=0 && ++target0.stepCounter<10;i--){}
                            if(target0.stepCounter>10)
                                for(int i=16;i>=0 && ++target0.stepCounter<10;i--){}
                            if(10==target0.stepCounter)
                                for(int i=0;i<18 && 1!=--target0.stepCounter;i++){}
                            if(target0.stepCounter>=5)
                                for(int i=9;i>=0 && (target0.stepCounter+=3)<10;i--){}
                            if(target0.stepCounter>=10)
                                target0.stepCounter = -3;
                        }
                        catch (Exception e2){
                            e2.printStackTrace();
                        }
                        try {
                            switch (target0.stepCounter){
                                case 2:
                                    target0.stepCounter += 9;
                                    break;
                                case 1:
                                    target0.stepCounter -= 1;
                                    break;
                                case 0:
                                    target0.stepCounter += 1;
                                    break;
                            }
                            for(int i=20;i>=0 && ++target0.stepCounter<10;i--){}
                            if(target0.stepCounter>10)
                                for(int i=16;i>=0 && ++target0.stepCounter<10;i--){}
                            if(10==target0.stepCounter)
                                for(int i=0;i<18 && 1!=--target0.stepCounter;i++){}
                            if(target0.stepCounter>=5)
                                for(int i=9;i>=0 && (target0.stepCounter+=3)<10;i--){}
                            if(target0.stepCounter>=10)
                                target0.stepCounter = -3;
                        }
                        catch (Exception e2){
                            e2.printStackTrace();
                        }
                        try {
                            switch (target0.stepCounter){
                                case 2:
                                    target0.stepCounter += 9;
                                    break;
                                case 1:
                                    target0.stepCounter -= 1;
                                    break;
                                case 0:
                                    target0.stepCounter += 1;
                                    break;
                            }
                            for(int i=20;i>=0 && ++target0.stepCounter<10;i--){}
                            if(target0.stepCounter>10)
                                for(int i=16;i>=0 && ++target0.stepCounter<10;i--){}
                            if(10==target0.stepCounter)
                                for(int i=0;i<18 && 1!=--target0.stepCounter;i++){}
                            if(target0.stepCounter>=5)
                                for(int i=9;i>=0 && (target0.stepCounter+=3)<10;i--){}
                            if(target0.stepCounter>=10)
                                target0.stepCounter = -3;
                        }
                        catch (Exception e2){
                            e2.printStackTrace();
                        }
                        try {
                            switch (target0.stepCounter){
                                case 2:
                                    target0.stepCounter += 9;
                                    break;
                                case 1:
                                    target0.stepCounter -= 1;
                                    break;
                                case 0:
                                    target0.stepCounter += 1;
                                    break;
                            }
                            for(int i=20;i>=0 && ++target0.stepCounter<10;i--){}
                            if(target0.stepCounter>10)
                                for(int i=16;i>=0 && ++target0.stepCounter<10;i--){}
                            if(10==target0.stepCounter)
                                for(int i=0;i<18 && 1!=--target0.stepCounter;i++){}
                            if(target0.stepCounter>=5)
                                for(int i=9;i>=0 && (target0.stepCounter+=3)<10;i--){}
                            if(target0.stepCounter>=10)
                                target0.stepCounter = -3;
                        }
                        catch (Exception e2){
                            e2.printStackTrace();
                        }
                        try {
                            switch (target0.stepCounter){
                                case 2:
                                    target0.stepCounter += 9;
                                    break;
                                case 1:
                                    target0.stepCounter -= 1;
                                    break;
                                case 0:
                                    target0.stepCounter += 1;
                                    break;
                            }
                            for(int i=20;i>=0 && ++target0.stepCounter<10;i--){}
                            if(target0.stepCounter>10)
                                for(int i=16;i>=0 && ++target0.stepCounter<10;i--){}
                            if(10==target0.stepCounter)
                                for(int i=0;i<18 && 1!=--target0.stepCounter;i++){}
                            if(target0.stepCounter>=5)
                                for(int i=9;i>=0 && (target0.stepCounter+=3)<10;i--){}
                            if(target0.stepCounter>=10)
                                target0.stepCounter = -3;
                        }
                        catch (Exception e2){
                            e2.printStackTrace();
                        }
                        // The task exception e1 is printed only after the five passes finish.
                        e1.printStackTrace();
                    }
                break;
            case 1:
                {
                    RepairIntegral target1 = (RepairIntegral) target;
                    RepairPanelBinding source1 = (RepairPanelBinding) source;
                    // The popup is created lazily on the first click and kept on the panel, so its
                    // state, including number, carries over between clicks.
                    if (target1.presenter == null)
                        target1.presenter = new IntegralPopup(target1);
                    // An open popup is dismissed first, so the show call below always starts from
                    // a closed popup. A click therefore re-shows the popup rather than toggling it
                    // off.
                    if(target1.presenter.isShowing()){
                        // Shuffles the popup's counter
                        try {
                            // number is a float. One is added, and if the result is not negative
                            // the loop keeps adding, up to 23 more times, until it reaches 10. A
                            // negative result instead climbs toward 5, within 10 steps. From 0
                            // this gives 10, which the switch ignores and the reset turns back
                            // into 0.
                            if(++target1.presenter.number >=0.0f){
                                for (int i=0;i<23;i++)
                                    if(!(++target1.presenter.number >=10.0f))
                                        continue;
                                    else
                                        break;
                            }else {
                                // For example, -5 becomes -4 and then climbs to 5. The switch has
                                // no case for 5, so 5 is kept, and the next pass takes it to 10
                                // and back to 0.
                                for (int i=0;i<10;i++)
                                    if(!(++target1.presenter.number >=5.0f))
                                        continue;
                                    else
                                        break;
                            }
                            // The int cast truncates toward zero. A non-negative branch always
                            // arrives at 10 or more, so cases 0 to 4 are reached only when the
                            // first increment leaves a value below -5. For instance, -8 climbs to
                            // 2, and case 2 lifts it to 5.
                            switch ((int)target1.presenter.number){
                                case 0:
                                    target1.presenter.number++;
                                    break;
                                case 2:
                                    target1.presenter.number += 3.0f;
                                    break;
                                case 3:
                                    target1.presenter.number += 4.0f;
                                    break;
                                case 4:
                                    target1.presenter.number += 8.0f;
                                    break;
                                case 1:
                                    target1.presenter.number--;
                                    break;
                            }
                            // Caps the value below 10 at the end of every pass.
                            if(target1.presenter.number>=10.0f)
                                target1.presenter.number = 0.0f;
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        target1.presenter.dismiss();
                    }
                    try {
                        // This pass runs on every click, whether or not the popup was open. From
                        // 0, it and the pass after showing both leave number at 0.
                        if(++target1.presenter.number >=0.0f){
                            for (int i=0;i<23;i++)
                                if(!(++target1.presenter.number >=10.0f))
                                    continue;
                                else
                                    break;
                        }else {
                            for (int i=0;i<10;i++)
                                if(!(++target1.presenter.number >=5.0f))
                                    continue;
                                else
                                    break;
                        }
                        switch ((int)target1.presenter.number){
                            case 0:
                                target1.presenter.number++;
                                break;
                            case 2:
                                target1.presenter.number += 3.0f;
                                break;
                            case 3:
                                target1.presenter.number += 4.0f;
                                break;
                            case 4:
                                target1.presenter.number += 8.0f;
                                break;
                            case 1:
                                target1.presenter.number--;
                                break;
                        }
                        if(target1.presenter.number >=10.0f)
                            target1.presenter.number = 0.0f;
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                    // Shows the popup centred over the panel's root view, with no offset.
                    target1.presenter.showAtLocation(source1.rootView, Gravity.CENTER,0,0);
                    try {
                        if(++target1.presenter.number >=0.0f){
                            for (int i=0;i<23;i++)
                                if(!(++target1.presenter.number >=10.0f))
                                    continue;
                                else
                                    break;
                        }else {
                            for (int i=0;i<10;i++)
                                if(!(++target1.presenter.number >=5.0f))
                                    continue;
                                else
                                    break;
                        }
                        switch ((int)target1.presenter.number){
                            case 0:
                                target1.presenter.number++;
                                break;
                            case 2:
                                target1.presenter.number += 3.0f;
                                break;
                            case 3:
                                target1.presenter.number += 4.0f;
                                break;
                            case 4:
                                target1.presenter.number += 8.0f;
                                break;
                            case 1:
                                target1.presenter.number--;
                                break;
                        }
                        if(target1.presenter.number >=10.0f)
                            target1.presenter.number = 0.0f;
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
                break;
            case 2:
                EditedImageAdapter.EditedImageViewHolder target2 = (EditedImageAdapter.EditedImageViewHolder) this.target;
                EditedImageBinding source2 = (EditedImageBinding) this.source;
                // The position must be stored as an Integer tag on this image view, because it is
                // cast directly. A null tag skips the update, and the bean keeps the position it
                // last held.
                Object obj2 = source2.editedImage.getTag();
                if(null!=obj2)
                    target2.clickBean.setSelectPosition((Integer) obj2);
                // The holder's bean is posted on every click, whether or not its position changed.
                EventBus.getDefault().post(target2.clickBean);
                break;
            case 3:
                RepairVideoAdapter.VideoViewHolder target3 = (RepairVideoAdapter.VideoViewHolder) this.target;
                FrameVariantBinding source3 = (FrameVariantBinding) this.source;
                // Same pattern as kind 2, but the position tag sits on the icon view of the frame
                // layout.
                Object obj3 = source3.icon.getTag();
                if(null!=obj3)
                    target3.clickBean.setSelectPosition((Integer) obj3);
                EventBus.getDefault().post(target3.clickBean);
                break;
            case 4:
                RepairAdapterItemClickBean source4 = (RepairAdapterItemClickBean) this.source;
                ConstraintVariantBinding target4 = (ConstraintVariantBinding) this.target;
                // Here the binding is the target and the bean is the source, the reverse of the
                // other item kinds. The tag is read from the binding's icon view.
                Object obj4 = target4.icon.getTag();
                if(null!=obj4)
                    source4.setSelectPosition((Integer) obj4);
                EventBus.getDefault().post(source4);
                break;
            default:
                // Kind 5 lands here, since it is the only constructor value not matched by an
                // earlier case.
                RepairCopyAdapter.CopyViewHolder target5 = (RepairCopyAdapter.CopyViewHolder)this.target;
                ConstraintVariantBinding source5 = (ConstraintVariantBinding) this.source;
                // For kind 5 the position tag is on the layout's root view rather than on a child
                // view.
                Object obj5 = source5.getRoot().getTag();
                if(null!=obj5)
                    target5.clickBean.setSelectPosition((Integer)obj5);
                EventBus.getDefault().post(target5.clickBean);
                break;
        }
    }
}
