/*
 * Routes a click to one of five targets fixed by the constructor used: two screens are finished, a
 * popup starts a save thread and is dismissed, and two list view holders store the clicked row's
 * position in their click bean and post that bean on the default EventBus. Each constructor sets a
 * type code and its target together in final fields. onClick switches on the code and casts the
 * target back to the matching class.
 */
package app.editor.listener;

import android.view.View;

import app.repair.adapter.ColorAdapter;
import app.repair.adapter.RepairAdapter;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairIntegral;
import misadex.repairpicture.photo.RepairPhotoActivity;
import org.greenrobot.eventbus.EventBus;
import app.popup.FirstAddPopup;

public final class DispatchClickListener implements View.OnClickListener {

    // Selects which kind of target the click acts on.
    public final int type;

    /**
     * Typed as Object so one field serves every case; onClick casts it back according to type.
     */
    public final Object target;

    /**
     * Codes are 0 RepairIntegral, 1 RepairPhotoActivity, 2 FirstAddPopup, 3 ColorViewHolder and 4
     * RepairViewHolder.
     */
    public DispatchClickListener(RepairIntegral repairIntegral) {
        this.type = 0;
        this.target = repairIntegral;
    }

    public DispatchClickListener(RepairPhotoActivity repairPhotoActivity) {
        this.type = 1;
        this.target = repairPhotoActivity;
    }

    public DispatchClickListener(FirstAddPopup firstAddPopup) {
        this.type = 2;
        this.target = firstAddPopup;
    }

    public DispatchClickListener(ColorAdapter.ColorViewHolder colorViewHolder) {
        this.type = 3;
        this.target = colorViewHolder;
    }

    public DispatchClickListener(RepairAdapter.RepairViewHolder repairViewHolder) {
        this.type = 4;
        this.target = repairViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RepairIntegral repairIntegral = (RepairIntegral) this.target;
                repairIntegral.finish();
                return;
            case 1:
                RepairPhotoActivity repairPhotoActivity = (RepairPhotoActivity) this.target;
                repairPhotoActivity.finish();
                return;
            case 2:
                FirstAddPopup firstAddPopup = (FirstAddPopup) this.target;
                // The popup's context resolves the integer_one_type string and is also passed to
                // the save call; the popup is dismissed after that call returns.
                MediaUtils.startSaveThread(firstAddPopup.context.getResources().getString(R.string.integer_one_type), 186, firstAddPopup.context);
                firstAddPopup.dismiss();
                return;
            case 3:
                ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) this.target;
                // When set, the root view's tag must be an Integer or the cast throws; when it is
                // null the bean keeps its earlier position but is still posted.
                Object tag = colorViewHolder.binding.getRoot().getTag();
                if (tag != null) {
                    colorViewHolder.clickBean.setSelectPosition(((Integer) tag).intValue());
                }
                // Scrambles the static offset counter; it has no other effect.
                try {
                    // From 0 the offset becomes 1, climbs to 10 in the first loop and resets to 0;
                    // from -3 it becomes -2, stops at 5 in the second loop and stays 5.
                    ColorAdapter.offset += (float) 1;
                    int i3 = 0;
                    if (ColorAdapter.offset >= ((float) 0)) {
                        while (i3 < 23) {
                            ColorAdapter.offset += (float) 1;
                            if (ColorAdapter.offset >= ((float) 10)) {
                                break;
                            }
                            i3++;
                        }
                    } else {
                        while (i3 < 10) {
                            ColorAdapter.offset += (float) 1;
                            if (ColorAdapter.offset >= ((float) 5)) {
                                break;
                            }
                            i3++;
                        }
                    }
                    switch ((int) ColorAdapter.offset) {
                        case 0:
                            ColorAdapter.offset += (float) 1;
                            break;
                        case 1:
                            ColorAdapter.offset -= (float) 1;
                            break;
                        case 2:
                            ColorAdapter.offset += (float) 3;
                            break;
                        case 3:
                            ColorAdapter.offset += (float) 4;
                            break;
                        case 4:
                            ColorAdapter.offset += (float) 8;
                            break;
                    }
                    if (ColorAdapter.offset >= ((float) 10)) {
                        ColorAdapter.offset = (float) 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus bus = EventBus.getDefault();
                // The holder's own bean is posted after its position is set, so subscribers
                // receive this click's row.
                bus.post(colorViewHolder.clickBean);
                return;
            default:
                // Code 4 lands here and works like case 3, but without the offset changes.
                RepairAdapter.RepairViewHolder repairViewHolder = (RepairAdapter.RepairViewHolder) this.target;
                Object tag2 = repairViewHolder.binding.getRoot().getTag();
                if (tag2 != null) {
                    repairViewHolder.clickBean.setSelectPosition(((Integer) tag2).intValue());
                }
                EventBus bus2 = EventBus.getDefault();
                bus2.post(repairViewHolder.clickBean);
                return;
        }
    }
}
