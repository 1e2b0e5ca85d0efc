/*
 * Runs one step of the repair photo editor as a Runnable, and the mode chosen at construction
 * decides which step it is. The palette and frame loaders fill lists held on the activity. Each
 * loader then hands a new instance with mode 6, 7 or 8 to runOnUiThread, so the matching adapter
 * is told about the whole list only after it is filled. Mode 5 shows and saves the drawing view's
 * bitmap and hides two panels. It then posts mode 9, which falls to the default branch and passes
 * reparAppImage's current bitmap to a PhotoDisplayTask. Between steps, most step methods rewrite
 * the shared activity.counter field through fixed arithmetic blocks whose exceptions are printed
 * and swallowed.
 */
package app.editor.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import app.prefs.BitmapLoader;
import app.repair.adapter.ColorItem;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairPhotoEditorActivity;

/**
 * Since mode is final, a step that needs a follow-up builds a fresh instance with modes 6, 7, 8 or
 * 9 instead of reusing this one.
 */
public final class PhotoEditorTask implements Runnable{
    /**
     * Editor whose lists, adapters, views and counter the steps read or write; this is a
     * reference, so every change lands on the live activity.
     */
    public final RepairPhotoEditorActivity activity;
    /**
     * Fixed at construction. The values 0 to 8 pick named steps, and any other value, including
     * the 9 that displayBitmap posts, runs snapshotPreview.
     */
    public final int mode;

    public PhotoEditorTask(RepairPhotoEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Runs one editor step selected by mode.
    @Override
    public final void run() {
        // Cases 0, 3 and 4 fill lists and cases 1 and 2 load bitmaps. Cases 6 to 8 only notify
        // adapters and are posted by those loaders through runOnUiThread, while case 5 and the
        // default change or read views.
        switch (mode) {
            case 5:
                displayBitmap();
                break;
            case 0:
                loadColorPalette();
                break;
            case 1:
                loadFilteredImage();
                break;
            case 2:
                loadFileAndDisplay();
                break;
            case 3:
                loadFrameList();
                break;
            case 4:
                loadRepairFrames();
                break;
            case 6:
                notifyCopyItemsChanged();
                break;
            case 7:
                notifyFramesChanged();
                break;
            case 8:
                notifyColorsChanged();
                break;
            // Reached by 9, and also by any negative mode or any mode above 9.
            default:
                snapshotPreview();
                break;
        }
    }

    /**
     * Runs two counter blocks before captureFileBitmap. With counter at 0 beforehand, the first
     * block leaves it at 1. The second sets it to 0, climbs back to 10 and ends at 1 again.
     */
    private final void loadFileAndDisplay() {
        int flag = RepairPhotoEditorActivity.FLAG_NONE;
        try {
            // The switch nudges the shared counter by value: 0 becomes 1, 1 becomes 0 and 2
            // becomes 11, and every other value is left for the loops.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            // The increment sits inside the condition, so a counter below 10 that can reach it
            // within 21 steps stops at exactly 10, e.g. 1 rises through 2 to 9 and stops at 10. A
            // value already at 10 or more still gets the one increment.
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            // Only a counter that was 10 or more before the loop gets here, and the condition's
            // increment fires once more, e.g. 12 becomes 13.
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            // From exactly 10, the decrement walks down to 1 in nine steps, well inside the
            // 18-step bound.
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            // Adds 3 until counter is at least 10. For anything above 6 the first add already gets
            // there, e.g. 13 becomes 16.
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            // Any value left at 10 or above is reset to -3. A starting 2, for example, goes to 11,
            // 12, 13 and 16, then -3.
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Starting from -3, the value the previous block leaves after a 2, no case matches.
            // The loop climbs to 10 in 13 steps and the 10 branch brings it back to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside both try blocks, so any exception from captureFileBitmap ends run and
        // propagates to whoever invoked this task.
        activity.captureFileBitmap();
    }

    /**
     * Fills activity.colorItems from getPaletteColors, then asks the UI thread to refresh
     * colorAdapter. Items are appended, so a second call adds a second full set.
     */
    private final void loadColorPalette() {
        int flag = RepairPhotoEditorActivity.FLAG_NONE;
        try {
            // A counter of 5 matches no case. It climbs through 6, 7, 8 and 9 to 10 in the loop
            // and is walked back down to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetched before the item loop. A null array would throw at colors.length below, where no
        // try surrounds it.
        int[] colors = activity.getPaletteColors();
        try {
            // A counter of -12 shows the 21-step cap. The loop adds 21 and stops at 9, which skips
            // the 10 branch. It then gets 3 added to reach 12 and is reset to -3.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // position tracks index, so palette {c0, c1, c2} yields items at positions 0, 1 and 2, and
        // only the first has selected set to true here.
        int position = 0;
        int length = colors.length;
        int index = 0;
        // An empty palette adds no items, yet the notify task below is still posted.
        while (index < length) {
            int color = colors[index];
            ColorItem colorItem = new ColorItem();
            colorItem.color = color;
            colorItem.position = position;
            if (position == 0) {
                colorItem.selected = true;
            }
            // Appended in palette order to the activity's list; nothing clears the list first.
            activity.colorItems.add(colorItem);
            index++;
            position++;
        }
        // Mode 8 notifies colorAdapter. It is posted after the loop, so when it runs on the UI
        // thread the adapter sees every new item.
        activity.runOnUiThread(new PhotoEditorTask(activity, 8));

        try {
            // At exactly 10 before the switch, nothing matches. The loop's single check lifts it
            // to 11, the next branch to 12 and the add-3 loop to 15, and the reset makes it -3.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the 19 repair frame drawable ids to activity.items and has mode 7 refresh adapter on
     * the UI thread.
     */
    private final void loadRepairFrames() {
        int flag = RepairPhotoEditorActivity.FLAG_NONE;
        // The order here is the order the ids land in activity.items, with repairframe1 first and
        // repairframe19 last.
        int[] ids = new int[]{
                R.drawable.repairframe1,
                R.drawable.repairframe2,
                R.drawable.repairframe3,
                R.drawable.repairframe4,
                R.drawable.repairframe5,
                R.drawable.repairframe6,
                R.drawable.repairframe7,
                R.drawable.repairframe8,
                R.drawable.repairframe9,
                R.drawable.repairframe10,
                R.drawable.repairframe11,
                R.drawable.repairframe12,
                R.drawable.repairframe13,
                R.drawable.repairframe14,
                R.drawable.repairframe15,
                R.drawable.repairframe16,
                R.drawable.repairframe17,
                R.drawable.repairframe18,
                R.drawable.repairframe19
        };

        try {
            // From 9 no case applies. One increment reaches 10 and ends the loop, and the
            // decrement loop then takes it to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each id is read before index advances, so all 19 are added in order. Running this twice
        // duplicates them, since items is not cleared.
        int length = ids.length;
        int index = 0;
        while (index < length) {
            int id = ids[index];
            index++;
            activity.items.add(id);
        }
        try {
            // From 3, the loop climbs to 10 in seven increments and the 10 branch returns it to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Mode 7 notifies adapter on the UI thread, and is only sent after all frame ids are
        // in activity.items.
        activity.runOnUiThread(new PhotoEditorTask(activity, 7));

        try {
            // From -30, the loop's 21 increments leave -9. That matches none of the later
            // branches, so the block ends at -9.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same kind of palette-based ColorItem list as loadColorPalette, but into
     * activity.copyItems, and refreshes copyAdapter through mode 6.
     */
    private final void loadFrameList() {
        int flag = RepairPhotoEditorActivity.FLAG_NONE;
        try {
            // A counter of -9 rises to 10 in 19 increments, within the 21 allowed, and the 10
            // branch returns it to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read from the activity on each call, so this step reflects whatever palette the activity
        // returns at that moment.
        int[] colors = activity.getPaletteColors();

        try {
            // From -11, exactly 21 increments land on 10, so the loop stops on its own condition
            // and the 10 branch takes it to 1. One lower, -12, would end the loop at 9 instead.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Position 0 is the only item marked selected here, e.g. four colors give positions 0 to 3
        // with the first selected.
        int position = 0;
        int length = colors.length;
        int index = 0;
        while (index < length) {
            int color = colors[index];
            ColorItem colorItem = new ColorItem();
            colorItem.color = color;
            colorItem.position = position;
            if (position == 0) {
                colorItem.selected = true;
            }
            // copyItems is a separate list from colorItems, so copyAdapter and colorAdapter are
            // filled and notified independently.
            activity.copyItems.add(colorItem);
            index++;
            position++;
        }

        try {
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Posted only after every item is added, so copyAdapter's refresh on the UI thread covers
        // the whole palette.
        activity.runOnUiThread(new PhotoEditorTask(activity, 6));

        try {
            // From 100, the loop's first check makes 101, the next branch 102 and the add-3 loop
            // 105, and the reset makes it -3.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows and saves the drawing view's bitmap and hides two panels. It then queues mode 9 on
     * reparAppImage, so snapshotPreview runs after these view changes.
     */
    private final void displayBitmap() {
        final int flag = RepairPhotoEditorActivity.FLAG_NONE;
        try {
            // Two back-to-back blocks that start from 0 both end at 1. The first adds 1, climbs to
            // 10 and drops to 1; the second sets 0, climbs to 10 and drops to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same bitmap instance is passed first to showBitmap and then to addHistoryBitmap.
        final Bitmap bitmap = activity.drawCopyView.getBitmap();
        activity.showBitmap(bitmap);

        try {
            // From 1, the switch drops it to 0, ten increments bring it to 10 and nine decrements
            // bring it back to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This save happens before the loading layout is hidden, so the overlay stays visible
        // until addHistoryBitmap returns.
        activity.addHistoryBitmap(bitmap);

        try {
            // From 7, the loop needs three increments to reach 10, and the block ends at 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((FrameLayout) activity.binding.editDo.deleteImage).setVisibility(View.GONE);

        try {
            // From 8, two increments reach 10, then nine decrements take it to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Like the deleteImage change above, this is a view change, which Android allows only on
        // the UI thread.
        activity.binding.actionPanel.panelRoot.setVisibility(View.GONE);

        try {
            // From 4, six increments reach 10, and the decrement loop leaves 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mode 9 falls to the default branch, so snapshotPreview runs later from reparAppImage's
        // message queue, after this method has returned and its view changes are in place.
        activity.binding.reparAppImage.post(new PhotoEditorTask(activity, 9));
    }

    /**
     * Takes the bitmap currently held by reparAppImage and hands it to a PhotoDisplayTask with
     * mode 1, posted on the same view.
     */
    private final void snapshotPreview() {
        int flag = RepairPhotoEditorActivity.FLAG_NONE;
        try {
            // From 6, four increments reach 10 and the 10 branch returns it to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The drawable has to be a BitmapDrawable. Any other type throws ClassCastException, and a
        // null drawable throws NullPointerException at getBitmap; neither is inside a try.
        Drawable drawable = activity.binding.reparAppImage.getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        try {
            // From 12, no case matches. The loop's check gives 13, the next branch 14 and the
            // add-3 loop 17, and the reset makes it -3.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The posted task runs on the UI thread once the current message finishes. It receives the
        // bitmap reference read above, not whatever the view holds by then.
        activity.binding.reparAppImage.post(new PhotoDisplayTask(activity, bitmap, 1));
    }

    /**
     * Loads the bitmap at filePath, shows and saves it, then hides the recycler view, the
     * panel title and the graffiti view. The visibility changes require the UI thread.
     */
    private final void loadFilteredImage() {
        // This step's view changes come after both the load and the save, which each run to
        // completion first.
        int flag = RepairPhotoEditorActivity.FLAG_NONE;
        // From -1, ten increments reach 10 and the decrement loop leaves 1.
        try {
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Whatever BitmapLoader.load returns, null included, is passed on unchanged to showBitmap
        // and addHistoryBitmap.
        Bitmap bitmap = BitmapLoader.load(activity.filePath);
        activity.showBitmap(bitmap);

        try {
            // From -20, the 21-step cap leaves exactly 1 after the loop, which matches none of the
            // later branches, so the block ends at 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saving comes before the views are hidden, so the hide steps wait until addHistoryBitmap
        // returns.
        activity.addHistoryBitmap(bitmap);
        // Three views are hidden in turn: recyclerView here, then the action panel's layout, then
        // graffitiView.
        activity.recyclerView.setVisibility(View.GONE);

        try {
            // From 11, no case matches. The loop's check gives 12, the next branch 13 and the
            // add-3 loop 16, and the reset makes it -3.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // This step hides panelLayout inside actionPanel, whereas displayBitmap hides panelRoot.
        activity.binding.actionPanel.panelLayout.setVisibility(View.GONE);

        try {
            // From 20, the loop's check makes 21, the next branch 22 and the add-3 loop 25, and
            // the reset makes it -3.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Consecutive blocks chain, each starting from the value the previous one left. A -3
            // here climbs to 10 and ends at 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // graffitiView is hidden last, after the two list and panel views.
        activity.graffitiView.setVisibility(View.GONE);

        try {
            // The final block still runs after all views are hidden; starting from 1 it goes to 0,
            // up to 10 and back to 1.
            int current = activity.counter;
            switch (current) {
                case 0:
                    activity.counter = current + 1;
                    break;
                case 1:
                    activity.counter = current - 1;
                    break;
                case 2:
                    activity.counter = current + 9;
                    break;
            }
            for(int i=20; i>=0 && ++activity.counter < 10; --i){
            }
            if(activity.counter > 10){
                for(int i=16; i>=0 && ++activity.counter < 10; --i){
                }
            }
            if(10 == activity.counter){
                for(int i=0; i<18 && 1 != --activity.counter; ++i){
                }
            }
            if(activity.counter >= 5){
                for(int i=9; i>=0 && (activity.counter += 3) < 10; --i){
                }
            }
            if(activity.counter >= 10){
                activity.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run by mode 6 on the UI thread once loadFrameList has filled copyItems. notifyDataSetChanged
     * makes the adapter rebind every row, not just the new ones.
     */
    private void notifyCopyItemsChanged() {
        activity.copyAdapter.notifyDataSetChanged();
    }

    /**
     * Run by mode 7 on the UI thread after loadRepairFrames has added all 19 frame ids to
     * activity.items.
     */
    private void notifyFramesChanged() {
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Run by mode 8 on the UI thread after loadColorPalette has appended its items to colorItems.
     */
    private void notifyColorsChanged() {
        activity.colorAdapter.notifyDataSetChanged();
    }
}
