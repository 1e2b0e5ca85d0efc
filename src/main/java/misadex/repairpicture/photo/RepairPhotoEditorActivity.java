/*
 * Edits one photo. onCreate takes the path from the launching intent, subscribes to EventBus and
 * starts a RepairImageTask thread. onEventShowImageBitmap then either shows and caches the loaded
 * bitmap, or, after a save, opens RepairImagedActivity and finishes. setMode opens a tool panel
 * and lazily builds its views, lists and listeners into fields. closeCurrentMode later reads those
 * fields to apply the result through addHistoryBitmap and showBitmap, so a mode must be opened
 * before it is closed. List taps return through onEventFrameRecycleItemClickEventBus, routed by
 * each adapter's tag string. Many blocks only step counter, jitter or tick.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionPanelBinding;
import app.binding.RepairEditorBinding;
import app.binding.RepairVideoBinding;
import app.bitmap.BitmapPool;
import app.editor.listener.PhotoDisplayTask;
import app.editor.listener.PhotoEditorClickListener;
import app.editor.listener.PhotoEditorTask;
import app.popup.LoadingPopupWindow;
import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;
import app.repair.adapter.CopyItem;
import app.repair.adapter.LayeredBitmapBuilder;
import app.repair.adapter.RepairAdapter;
import app.repair.adapter.RepairCopyAdapter;
import app.repair.task.RepairImageTask;

import com.isseiaoki.simplecropview.callback.CropCallback;

import misadex.repairpicture.photo.repairthread.RepairImageBean;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Photo editor screen: loads the photo from repair_image_path and edits it in five modes (0 crop,
 * 1 rotate, 2 frame, 3 graffiti, 4 copy), keeps an undo/redo history in BitmapPool and saves the
 * result through RepairImageTask. List-item clicks arrive on the main thread through EventBus.
 */
public class RepairPhotoEditorActivity extends Activity {

    public static final int FLAG_NONE = 0;

    /**
     * Set in onCreate from RepairEditorBinding.inflate before setContentView, and read by nearly
     * every method here, so none of them may run before onCreate. Its editDo part holds the crop,
     * graffiti and copy canvases, which the mode methods cast to RepairCropView,
     * RepairGraffitiView and RepairDrawCopyView. Its actionPanel part is the panel that setMode
     * copies into menuBinding.
     */
    public RepairEditorBinding binding;
    /**
     * Assigned from binding.editDo.repairVideoView each time showEditor runs. closeCurrentMode in
     * mode 4, updateViewsForMode in mode 4, the Copy click branch and the copy size seek bar all
     * read this field, so each of them needs showEditor to have run at least once. Until then it
     * is null.
     */
    public RepairDrawCopyView drawCopyView;
    /**
     * Horizontal manager for the copy colour list in the action panel. showEditor creates it on
     * its first run only. The same null test also gates attaching the copy brush and eraser
     * listeners and the copy size seek bar, so those are wired exactly once per activity instance.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Vertical manager for binding.startCopyRecycleView. setupCopyViews creates and attaches it on
     * its first run. Later runs find it set and skip both the creation and setLayoutManager,
     * relying on the attachment made the first time.
     */
    public LinearLayoutManager startCopyLayoutManager;
    // Scratch counter stepped by the filler blocks; it does not affect the screen.
    public int counter;
    /**
     * The start-copy colour entries. setupCopyViews creates the list and, while it is empty, adds
     * nine resource colours with the second marked selected. The StartCopy click branch reads it
     * by the clicked position and then re-marks every entry by colour value.
     */
    public ArrayList<CopyItem> itemList;
    /**
     * The frame thumbnail adapter, created once in populateView over items with the tag
     * RepairPhotoEditorActivityFrame. populateView calls setBitmap with the displayed bitmap on
     * every entry to frame mode, and the Frame click branch reads adapter.bitmap back as the base
     * it composes onto.
     */
    public RepairAdapter adapter;
    /**
     * Current editing mode (0 crop, 1 rotate, 2 frame, 3 graffiti, 4 copy); setMode stores it and
     * closeCurrentMode and updateViewsForMode branch on it.
     */
    public int mode;
    /**
     * The copy background colour picked in the start-copy list. Passed unchanged to
     * drawCopyView.setFillColor in mode 4.
     */
    public int selectedIndex;

    /**
     * The 19 frame drawable ids in list order, built by getFrameDrawable on its first call; index
     * i is the frame returned for list position i. It is null until then and is never rebuilt once
     * set.
     */
    public int[] frameDrawables;

    /**
     * The frame compositor, created with the activity from activityRef on the first Frame click
     * and then reused. Every click replaces its bitmap and resId before compose runs, so nothing
     * from an earlier click carries into the next composite.
     */
    public LayeredBitmapBuilder renderer;
    // Frame thumbnail ids, filled by PhotoEditorTask mode 4
    public ArrayList<Integer> items;
    /**
     * Horizontal manager for the frame list, created and attached to panelBinding.recyclerView
     * only on the first populateView call; later entries reuse that attachment.
     */
    public LinearLayoutManager frameLayoutManager;
    /**
     * The copy-mode colour swatches, passed to copyAdapter. showEditor creates the list once and
     * starts a PhotoEditorTask 3 thread on each entry while the list stays empty. The Copy click
     * branch reads it by position and marks the entries whose position field matches the clicked
     * one.
     */
    public ArrayList<ColorItem> copyItems;
    //Used to display effect drawing color selection
    public ColorAdapter copyAdapter;
    /**
     * The RepairCopyAdapter for the start-copy list, built once in setupCopyViews over itemList
     * with the tag RepairPhotoEditorActivityStartCopy. It is redrawn in full at the end of every
     * setupCopyViews call.
     */
    public RepairCopyAdapter imageLoader;
    /**
     * Horizontal manager for the graffiti colour list. showColorPanel creates it on its first run.
     * The same null test gates the brush and eraser listeners (click ids 12 and 13) and the size
     * seek bar listener, so these are attached once.
     */
    public LinearLayoutManager colorLayoutManager;
    /**
     * The graffiti pen colours given to colorAdapter. showColorPanel creates the list and, on each
     * entry while it is still empty, starts a PhotoEditorTask 0 thread. The Color click branch
     * looks entries up by position and hands the chosen colour to graffitiView.
     */
    public ArrayList<ColorItem> colorItems;
    /**
     * Assigned from binding.editDo.rootView in showColorPanel. The Color click branch calls
     * setPenColor on it, so a Color event arriving before graffiti mode has opened would find this
     * field null.
     */
    public RepairGraffitiView graffitiView;
    /**
     * Adapter over colorItems, created once in showColorPanel and set on the colour list only at
     * creation. Its tag, RepairPhotoEditorActivityColor, sends its clicks to the Color branch of
     * the click handler.
     */
    public ColorAdapter colorAdapter;
    // Popup showing a loading indicator while the image is processed
    public LoadingPopupWindow editor;
    /**
     * Assigned from binding.editDo.titleLayout in initViews. closeCurrentMode calls cropImage on
     * it for mode 0, so crop mode must have been opened through setMode(0) before it is closed.
     */
    public RepairCropView cropView;
    /**
     * Set to the action panel's colorList in showColorPanel on each entry. The graffiti layout
     * manager and adapter are attached through it when they are first created.
     */
    public RecyclerView recyclerView;
    /**
     * The bitmap from the most recent successful TYPE_LOAD event. onEventShowImageBitmap puts it
     * on the main image and also hands it to BitmapPool.cacheBitmap, the pool that
     * addHistoryBitmap later feeds edits into.
     */
    public Bitmap mainBitmap;
    /**
     * Shared slide-in animation, built on the first getSlideUpAnimation call. setMode, initViews
     * and populateView all attach this one instance to their panels.
     */
    public TranslateAnimation slideUpAnimation;
    /**
     * Shared slide-out animation, built on the first getSlideDownAnimation call; setMode attaches
     * it to the bottom tab bar.
     */
    public TranslateAnimation slideDownAnimation;
    /**
     * Copied from binding.actionPanel at the top of setMode. The mode helpers receive it as a
     * parameter and closeCurrentMode hides its parts and root through it, so it stays null until
     * setMode first runs.
     */
    public ActionPanelBinding menuBinding;
    /**
     * The image being edited. onCreate reads it from the repair_image_path extra; if the extra is
     * absent it stays null and is passed on unchanged to RepairImageTask. captureFileBitmap points
     * it at the cache JPEG after writing the merged graffiti.
     */
    public String filePath;
    /**
     * Created in onCreate around this activity and cleared in onDestroy, after which get() returns
     * null. The loading popup, the frame adapter, the renderer, RepairImageTask and three of the
     * four layout managers receive their context through it.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Dispatches list taps posted as RepairAdapterItemClickBean events. The target type is the tag
     * string each adapter was built with: Frame from populateView, Color from showColorPanel, Copy
     * from showEditor and StartCopy from setupCopyViews. A null bean returns at once. A type
     * matching none of the four changes nothing but counter. ThreadMode.MAIN lets every branch
     * touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFrameRecycleItemClickEventBus(RepairAdapterItemClickBean item) {
        if (item == null) {
            return;
        }
        // advanceGuardCounter touches only counter. Its calls here and in showPhotoResult can be
        // moved or removed without changing what any branch does to views or lists.
        advanceGuardCounter();

        if (item.getItemTargetType().equals("RepairPhotoEditorActivityFrame")) {
            // Created on the first frame pick only; later picks reuse it. It takes the activity
            // from activityRef, so this needs onCreate to have run and onDestroy not yet to have
            // cleared the reference.
            if (renderer == null) {
                renderer = new LayeredBitmapBuilder(activityRef.get());
            }
            advanceGuardCounter();
            // The composed image is always built from the bitmap the frame list was opened with,
            // so a newly chosen frame replaces the previous one instead of stacking on it.
            renderer.bitmap = adapter.bitmap;
            // getFrameDrawable turns the list position into a drawable id from its 19-entry table:
            // position 0 gives repairframedraw1 and position 18 gives repairframedraw19. A higher
            // position throws ArrayIndexOutOfBoundsException.
            renderer.resId = getFrameDrawable(item.getSelectPosition());
            // The composite goes straight onto the main image; nothing is cached in BitmapPool
            // here. When frame mode closes, closeCurrentMode re-applies whatever bitmap this left
            // on screen.
            binding.reparAppImage.setImageBitmap(renderer.compose());
            advanceGuardCounter();
        }  else if("RepairPhotoEditorActivityColor".equals(item.getItemTargetType())){
                // The posted position indexes colorItems directly, so it must be inside the list's
                // current size. An index past the end throws IndexOutOfBoundsException from
                // ArrayList.get.
                ColorItem colorSelectItem = colorItems.get(item.getSelectPosition());

                //Only the chosen color stays selected
                for (ColorItem data : colorItems) {
                    // Selection is matched by position, so only the clicked swatch stays
                    // selected.
                    data.selected = data.position == colorSelectItem.position;
                }
                advanceGuardCounter();

                //Set the color to draw
                graffitiView.setPenColor(colorSelectItem.color);
                // Every row is redrawn, not only the old and new choice, because the loop above
                // may have changed the selected flag on any entry.
                colorAdapter.notifyItemRangeChanged(0, colorItems.size());
        }else if ("RepairPhotoEditorActivityCopy".equals(item.getItemTargetType())) {
            advanceGuardCounter();
            // Same pattern as the Color branch, on copyItems. Example: clicking the swatch whose
            // position is 3 sets selected on the entry with position 3 and clears it on every
            // other entry. That entry's colour then goes to drawCopyView as its pen colour.
            ColorItem colorSelectItem = copyItems.get(item.getSelectPosition());
            for (ColorItem data : copyItems) {
                data.selected = data.position == colorSelectItem.position;
            }
            advanceGuardCounter();
            //Set the color to draw
            drawCopyView.setPenColor(colorSelectItem.color);
            // A full-range refresh for the same reason as in the Color branch: any row's flag may
            // have changed in the loop.
            copyAdapter.notifyItemRangeChanged(0, copyItems.size());
        } else if ("RepairPhotoEditorActivityStartCopy".equals(item.getItemTargetType())) {
            // Unlike the two branches above, this one compares colours rather than positions, and
            // it also records the choice in selectedIndex.
            CopyItem copyItem = itemList.get(item.getSelectPosition());
            advanceGuardCounter();
            for (CopyItem data : itemList) {
                // Entries are matched on colour value, so if two entries share the clicked colour,
                // both end up selected. selectedIndex receives the colour value itself, not a list
                // index; closeCurrentMode and updateViewsForMode pass it to setFillColor.
                if (data.color == copyItem.color){
                    data.selected = true;
                    selectedIndex = copyItem.color;
                } else {
                    data.selected = false;
                }
                advanceGuardCounter();
            }
            // Redraws every row of itemList through the start-copy adapter so the new flags show.
            imageLoader.notifyItemRangeChanged(0, itemList.size());
            advanceGuardCounter();
        }
    }

    /**
     * Starts a RepairImageTask on a new thread with the given mode, path and bitmap. A non-null
     * bitmap first shows the loading popup centred on the root view; onCreate's initial load
     * passes null, so that load shows no popup. onEventShowImageBitmap, which takes
     * RepairImageBean events, dismisses the popup only when the bean's type is TYPE_SAVE.
     */
    public final void showPhotoResult(int mode, String filePath, Bitmap bitmap) {
        if (bitmap != null) {
            advanceGuardCounter();
            // The popup is created on first use and reused by later calls. It takes the activity
            // from activityRef as its context.
            if (editor == null) {
                advanceGuardCounter();
                editor = new LoadingPopupWindow(activityRef.get());
            }
            // showAtCenter anchors on binding.root, so binding must already be set when a bitmap
            // is passed.
            editor.showAtCenter(binding.root);
            advanceGuardCounter();
        }
        // TYPE_LOAD hides the loading image and shows the main image before processing starts.
        if (mode == RepairImageTask.TYPE_LOAD) {
            binding.loadAnimalImage.setVisibility(View.GONE);
            advanceGuardCounter();
            binding.reparAppImage.setVisibility(View.VISIBLE);
            advanceGuardCounter();
            binding.loadingTextview.setText(R.string.repair_loading);
            advanceGuardCounter();
        }
        // A fresh thread per call. Nothing here waits for, joins or cancels an earlier task, so
        // two calls in quick succession run two tasks at the same time.
        new Thread(new RepairImageTask(activityRef.get(),mode, filePath, bitmap)).start();
        advanceGuardCounter();
    }

    // Steps counter through a fixed sequence of values
    private void advanceGuardCounter() {
        // Worked trace from 0: the first step gives 1, the climb adds nine to reach 10, and the
        // countdown takes it back to 1. From 1 it first drops to 0 and then follows the same path.
        // So each call leaves 1 for any start from -11 to 9 except 2.
        try {
            int current = counter;
            if (current == 0) {
                counter = current + 1;
            } else if (current == 1) {
                counter = current - 1;
            } else if (current == 2) {
                counter = current + 9;
            }
            // The step test runs first and short-circuits, so the climb adds at most 21. Starting
            // at -12, it stops at 9; the +3 step below then gives 12 and the final test sets -3.
            // Starting at -20, it stops at 1, no later test fires, and the call leaves 1.
            for (int step = 20; step >= 0 && ++counter < 10; step--) {}
            if (counter > 10) {
                // Runs only after the climb overshot 10, which needs a start of 10 or more, or the
                // 11 produced from 2. One increment then ends this loop too: 11 becomes 12.
                for (int step = 16; step >= 0 && ++counter < 10; step--) {}
            }
            if (10 == counter) {
                // From 10 this subtracts nine times and stops the moment the value is 1; the
                // 18-pass bound is never what ends it.
                for (int step = 0; step < 18 && 1 != --counter; step++) {}
            }
            if (counter >= 5) {
                // A value of 5 or more here came either from a climb cut short by its step bound
                // (starts from -16 to -12 give 5 to 9) or from an overshoot of 12 or more. At most
                // two additions of 3 lift any of these to 10 or more: 5 goes to 8, then 11.
                for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
            }
            if (counter >= 10) {
                // Anything still at 10 or more is reset to -3. A later call starting from -3
                // climbs thirteen steps to 10 and counts back down to 1.
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the current editing mode and show its panel
     * @param editingMode editing mode: 0 crop, 1 rotate, 2 frame, 3 graffiti, 4 copy
     */
    public final void setMode(int editingMode) {
        // menuBinding is stored before any branch runs. The mode helpers receive it as a parameter
        // and closeCurrentMode later reads the same field, so a mode must be opened here before it
        // can be closed.
        menuBinding = binding.actionPanel;
        // extraSteps, raiseSteps, lowerSteps and jumpSteps are read only by the last counter block
        // in this method, whose loops have no initialiser and start from these values.
        int extraSteps = 16;
        int raiseSteps = 20;
        int lowerSteps = 0;
        int jumpSteps = 9;

        // Arithmetic on the counter only; it does not touch the views
        try {
            // Worked numbers: 0 becomes 1 and 1 becomes 0. Either then counts up to 10 and back
            // down to 1. 2 becomes 11, then 12, 13 and 16, and is reset to -3. -3 counts up to 10
            // and back down to 1. So once counter is 1, each block leaves it at 1.
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            // The step test comes first and short-circuits, so counter rises at most 21 times. A
            // value below -11 cannot reach 10 here and leaves the block lower than it was, but
            // still negative.
            for (int step = 20; step >= 0 && ++counter < 10; step--) {}
            if (counter > 10) {
                for (int step = 16; step >= 0 && ++counter < 10; step--) {}
            }
            if (10 == counter) {
                for (int step = 0; step < 18 && 1 != --counter; step++) {}
            }
            if (counter >= 5) {
                // Reached only from 11 or more, since 5 to 9 were already raised to 10 and brought
                // down to 1. One += 3 then passes 10 and the next test resets counter to -3.
                for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The tab bar gets the shared slide-down animation, which moves a view from its place down
        // by its own full height over 200 ms. setAnimation attaches it to the view; this call does
        // not change the bar's visibility.
        this.binding.viewRepairBotView.setAnimation(this.getSlideDownAnimation());

        // A second run of the same arithmetic. With counter at 1 from the block above, it goes to
        // 0, climbs ten steps to 10, counts nine back to 1, and leaves every view as it was.
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int step = 20; step >= 0 && ++counter < 10; step--) {}
            if (counter > 10) {
                for (int step = 16; step >= 0 && ++counter < 10; step--) {}
            }
            if (10 == counter) {
                for (int step = 0; step < 18 && 1 != --counter; step++) {}
            }
            if (counter >= 5) {
                for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The panel root and the image action row become visible for any argument. A value outside
        // 0 to 4 matches none of the branches below, so the panel shows with no tool content.
        menuBinding.rootView.setVisibility(View.VISIBLE);
        binding.imageActionView.setVisibility(View.VISIBLE);

        // Current mode
        mode = editingMode;

        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int step = 20; step >= 0 && ++counter < 10; step--) {}
            if (counter > 10) {
                for (int step = 16; step >= 0 && ++counter < 10; step--) {}
            }
            if (10 == counter) {
                for (int step = 0; step < 18 && 1 != --counter; step++) {}
            }
            if (counter >= 5) {
                for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Crop: initViews shows the crop view loaded with the bitmap now on screen and wires the
        // six crop buttons.
        if (editingMode == 0) {
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int step = 20; step >= 0 && ++counter < 10; step--) {}
                if (counter > 10) {
                    for (int step = 16; step >= 0 && ++counter < 10; step--) {}
                }
                if (10 == counter) {
                    for (int step = 0; step < 18 && 1 != --counter; step++) {}
                }
                if (counter >= 5) {
                    for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            initViews(menuBinding);

        } else if (1 == editingMode) {
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int step = 20; step >= 0 && ++counter < 10; step--) {}
                if (counter > 10) {
                    for (int step = 16; step >= 0 && ++counter < 10; step--) {}
                }
                if (10 == counter) {
                    for (int step = 0; step < 18 && 1 != --counter; step++) {}
                }
                if (counter >= 5) {
                    for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Rotate has no canvas of its own. It shows the tool panel, slides it in, and routes
            // its four buttons to click ids 16 to 19.
            ActionPanelBinding actionPanel = this.menuBinding;
            actionPanel.toolPanel.setVisibility(View.VISIBLE);

            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int step = 20; step >= 0 && ++counter < 10; step--) {}
                if (counter > 10) {
                    for (int step = 16; step >= 0 && ++counter < 10; step--) {}
                }
                if (10 == counter) {
                    for (int step = 0; step < 18 && 1 != --counter; step++) {}
                }
                if (counter >= 5) {
                    for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The shared slide-up instance starts the panel one own-height below its place and
            // raises it into place over 400 ms.
            actionPanel.toolPanel.setAnimation(this.getSlideUpAnimation());

            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int step = 20; step >= 0 && ++counter < 10; step--) {}
                if (counter > 10) {
                    for (int step = 16; step >= 0 && ++counter < 10; step--) {}
                }
                if (10 == counter) {
                    for (int step = 0; step < 18 && 1 != --counter; step++) {}
                }
                if (counter >= 5) {
                    for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // New listener objects replace the ones attached on any earlier entry into rotate
            // mode. Apart from this activity, each listener is given only its id.
            actionPanel.firstToolButton.setOnClickListener(new PhotoEditorClickListener(this, 16));
            actionPanel.secondToolButton.setOnClickListener(new PhotoEditorClickListener(this, 17));
            actionPanel.thirdToolButton.setOnClickListener(new PhotoEditorClickListener(this, 18));
            actionPanel.fourthToolButton.setOnClickListener(new PhotoEditorClickListener(this, 19));

            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int step = 20; step >= 0 && ++counter < 10; step--) {}
                if (counter > 10) {
                    for (int step = 16; step >= 0 && ++counter < 10; step--) {}
                }
                if (10 == counter) {
                    for (int step = 0; step < 18 && 1 != --counter; step++) {}
                }
                if (counter >= 5) {
                    for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (2 == editingMode) {
            // Frame: populateView shows the frame list and starts PhotoEditorTask 4 on a thread
            // while items is empty.
            populateView(menuBinding);

        } else if (3 == editingMode) {

            // Graffiti: showColorPanel shows the drawing view, primed with the displayed bitmap,
            // together with its colour list.
            showColorPanel(menuBinding);

        } else if (4 == editingMode) {
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int step = 20; step >= 0 && ++counter < 10; step--) {}
                if (counter > 10) {
                    for (int step = 16; step >= 0 && ++counter < 10; step--) {}
                }
                if (10 == counter) {
                    for (int step = 0; step < 18 && 1 != --counter; step++) {}
                }
                if (counter >= 5) {
                    for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Copy: showEditor shows the copy canvas, the start-copy list and the copy colour
            // list.
            showEditor(menuBinding);
        }

        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            // These loops reuse raiseSteps, extraSteps, lowerSteps and jumpSteps as bounds.
            // Entered at 1, raiseSteps ends at 11 after ten increments and lowerSteps at 8 after
            // nine decrements. extraSteps and jumpSteps are never read, because their branches do
            // not run.
            for (; raiseSteps >= 0 && ++counter < 10; raiseSteps--) {}
            if (counter > 10) {
                for (; extraSteps >= 0 && ++counter < 10; extraSteps--) {}
            }
            if (10 == counter) {
                for (; lowerSteps < 18 && 1 != --counter; lowerSteps++) {}
            }
            if (counter >= 5) {
                for (; jumpSteps >= 0 && (counter += 3) < 10; jumpSteps--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Update the selected state of the top bar icons from the bitmap pool
     */
    public final void refreshSelection() {
        // fileNum is the size of the pool's cachedBitmaps list. startIcon, wired in onCreate to
        // click id 2, is marked selected when that list holds at least one bitmap and cleared when
        // it is empty.
        int fileNum = BitmapPool.getInstance().cachedBitmaps.size();
        // lowerSteps, jumpSteps, raiseSteps and extraSteps serve as bounds for the second counter
        // block only.
        int lowerSteps = 0;
        binding.startIcon.setSelected(fileNum > 0);
        int jumpSteps = 9;
        int raiseSteps = 20;
        int extraSteps = 16;

        // Arithmetic on the counter only; it does not touch the views
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int step = 20; step >= 0 && ++counter < 10; step--) {}
            if (counter > 10) {
                for (int step = 16; step >= 0 && ++counter < 10; step--) {}
            }
            if (10 == counter) {
                for (int step = 0; step < 18 && 1 != --counter; step++) {}
            }
            if (counter >= 5) {
                for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // endIcon, wired to click id 3, follows spareBitmaps the same way. Worked example: with
        // two cached bitmaps and an empty spare list, startIcon is selected and endIcon is not;
        // with both lists empty, neither is.
        binding.endIcon.setSelected(BitmapPool.getInstance()
                .spareBitmaps.size() > 0);

        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            // Reuses the four locals as loop bounds. After this block, from 1, raiseSteps is 11
            // and lowerSteps is 8, and the method ends.
            for (; raiseSteps >= 0 && ++counter < 10; raiseSteps--) {}
            if (counter > 10) {
                for (; extraSteps >= 0 && ++counter < 10; extraSteps--) {}
            }
            if (10 == counter) {
                for (; lowerSteps < 18 && 1 != --counter; lowerSteps++) {}
            }
            if (counter >= 5) {
                for (; jumpSteps >= 0 && (counter += 3) < 10; jumpSteps--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android creates an Activity through its public no-argument constructor, so this constructor
     * must keep that shape. Worked trace: counter starts at the int default 0. The first block
     * sets it to 1, counts up to 10, then counts down to 1. Every later block starts at 1, drops
     * it to 0, counts up to 10 and back down to 1. After construction, counter is 1, mode is
     * 0, selectedIndex is -1 and frameDrawables is null. Changing any constant or comparison in
     * one block can change the starting value of every block after it.
     */
    public RepairPhotoEditorActivity() {
        // secondLimit, firstLimit, countUp and thirdLimit are the loop bounds of the final counter
        // block here, which starts its loops from these variables instead of from literals. They
        // hold the same 16, 20, 0 and 9 that the other blocks use.
        int secondLimit = 16;
        int firstLimit = 20;
        int countUp = 0;
        int thirdLimit = 9;
        try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            // Counts up until counter reaches 10. From 0 or 1 this takes at most 10
            // increments, so the 21-pass step bound is never what stops it. Example: entering at
            // 0, the tenth increment makes it 10, the test fails, and the loop ends with 10.
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            // This runs only when the climb ended exactly on 10. It counts back down and stops
            // once counter reaches 1. From 10 that is 9 decrements, well inside the 18-pass
            // bound.
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Set explicitly to 0, the crop value in setMode's numbering, until setMode stores the
        // mode actually opened.
        mode = 0;
        // This block and each one after it repeat the first block exactly. Entered at 1, each one
        // ends with counter at 1 again.
        try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            // Entered at 1, the first step above made 0. The climb here passes nine increments and
            // fails its test on the tenth, at 10, leaving its step variable at 11.
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                // The ninth decrement yields 1, which ends the loop before step++ runs, so step
                // finishes at 8.
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered this block at 3, no first step would apply; seven increments
            // would reach 10 and nine decrements would bring it to 1, the same end as from 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 9, one increment makes 10 and the countdown returns it to 1.
            // From 10 itself, the climb overshoots to 11 instead, then 12 and 15, and the value
            // ends at -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -3, the climb would take thirteen increments to reach 10,
            // with its step variable ending at 8, and the countdown would then leave 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -14, the climb would stop at 7 once its 21 passes ran out.
            // One addition of 3 then gives 10, and the last test resets it to -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -16, the climb ends at 5. The +3 loop then needs two passes,
            // giving 8 and then 11, and the final test gives -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -17, the climb ends at 4, which is below every later
            // threshold, so the block leaves 4. The next block would climb from 4 to 10 and return
            // to 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -25, the climb's 21 increments would end at -4 and no later
            // test would fire. The next block would climb from -4 to 10 and count back to 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 25, the climb and overshoot loops each add one, giving 26 and
            // 27. The +3 loop gives 30, and the final test resets it to -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // None of these blocks reads any field but counter, so where they sit relative to the
            // mode, selectedIndex and frameDrawables assignments does not change what those fields
            // hold.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // The countdown's bound of 18 would matter only for a start above 10, and the test
            // before it lets only exactly 10 into that loop, so nine decrements are all it ever
            // performs.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // The climb tests its step variable before incrementing, so once the bound is spent no
            // extra increment happens. From -11 the 21st increment reaches exactly 10, and the
            // countdown still runs.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // From 1, this block performs ten increments, nine decrements and no additions of 3;
            // the last two tests both find the value too small to act.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 6, four increments would reach 10 and the countdown would
            // leave 1. Every start from 3 to 9 ends the same way as a start at 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 11, the climb adds one to give 12 and the overshoot loop one
            // more to give 13. One addition of 3 then gives 16, and the reset gives -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -2, twelve increments reach 10 and nine decrements return it
            // to 1, leaving the climb's step variable at 9.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -30, the 21 increments would reach only -9. The next block
            // would need nineteen increments to reach 10 and would then end at 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 8, two increments make 10 and the countdown gives 1; from 4,
            // six increments do the same.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -15, the climb stops at 6. One addition of 3 gives 9, a
            // second gives 12, and the reset gives -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -5, fifteen increments reach 10, and the block ends at 1 with
            // the climb's step variable at 6.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 12, it climbs to 13, overshoots to 14, gains 3 to reach 17,
            // and is reset to -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -40, this block would leave -19. It would then take three
            // more blocks to settle: -19 climbs to 2, that 2 becomes 11 and ends at -3, and -3
            // returns to 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -18, the climb ends at 3, which no later test acts on. The
            // following block climbs from 3 to 10 and returns 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 5, five increments reach 10. The +3 loop, which tests for 5
            // or more, is then skipped because the countdown has already brought the value to 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -1, the first step would do nothing, since only 0, 1 and 2
            // are changed there; eleven increments then reach 10 and the countdown leaves 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 13, the climb gives 14, the overshoot loop 15, the +3 loop
            // 18, and the reset -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -13, the climb ends at 8, one addition of 3 gives 11, and the
            // reset gives -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -8, eighteen increments reach 10 and nine decrements give 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 100, the climb and overshoot loops each add one and the +3
            // loop adds 3, reaching 105, and the reset gives -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -10, twenty increments reach 10, one pass short of the
            // climb's bound, and the block ends at 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -20, the 21 increments end at exactly 1. Since 1 is below
            // every later threshold, the block ends at 1 without counting down.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // -1 stands for no start-copy colour clicked yet. The StartCopy click branch overwrites it
        // with a colour value; closeCurrentMode and updateViewsForMode pass whatever it holds to
        // setFillColor.
        selectedIndex = -1;
        try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 0, the first step would give 1 and eight increments would
            // pass before the ninth reached 10, leaving the climb's step variable at 12; the
            // countdown then gives 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -6, sixteen increments reach 10 and the block ends at 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -9, nineteen increments reach 10 and the block ends at 1,
            // with the climb's step variable at 2.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -19, the climb stops at 2, which no later test acts on. The
            // next block's first step turns that 2 into 11, and it ends at -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Left null so that getFrameDrawable builds its 19-entry table on first use rather than
        // here.
        frameDrawables = null;
        try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at 14, it becomes 15, then 16, then 19 after adding 3, and is
            // reset to -3.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -4, fourteen increments reach 10 and the countdown gives 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            // Had counter entered at -7, seventeen increments reach 10 and the countdown gives 1.
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            for(int step = 20; step >= 0 && ++counter < 10; step--){}
            if(counter > 10){
                for(int step = 16; step >= 0 && ++counter < 10; step--){}
            }
            if(10 == counter){
                for(int step = 0; step < 18 && 1 != --counter; step++){}
            }
            if(counter >= 5){
                for(int step = 9; step >= 0 && (counter += 3) < 10; step--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }try {
            int current = counter;
            if(current != 0){
                if(current != 1){
                    if(current == 2){
                        counter = current + 9;
                    }
                }else{
                    counter = current - 1;
                }
            }else{
                counter = current + 1;
            }
            // Bounds come from firstLimit, secondLimit, countUp and thirdLimit. Entered at 1,
            // firstLimit ends at 11 and countUp at 8, while secondLimit and thirdLimit are never
            // read, so counter leaves the constructor at 1.
            for(; firstLimit >= 0 && ++counter < 10; firstLimit--){}
            if(counter > 10){
                for(; secondLimit >= 0 && ++counter < 10; secondLimit--){}
            }
            if(10 == counter){
                for(; countUp < 18 && 1 != --counter; countUp++){}
            }
            if(counter >= 5){
                for(; thirdLimit >= 0 && (counter += 3) < 10; thirdLimit--){}
            }
            if(counter >= 10){
                counter = -3;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets up the screen in a fixed order: binding and content view, the weak self-reference, the
     * image path, the EventBus registration, the click listeners, the icon state, and finally the
     * load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes first because every later step, and every method these listeners can
        // reach, reads binding.
        binding = RepairEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The context for the popup, the tasks and the list layout managers
        activityRef = new WeakReference<>(this);
        Intent intent = getIntent();
        // The extra is looked up only when there is an intent. If repair_image_path is not
        // present, getStringExtra gives null, which flows unchanged into the load task.
        if (intent != null) {
            filePath = intent.getStringExtra("repair_image_path");
        }
        // Registered before the load starts, so its result cannot be missed
        EventBus.getDefault().register(this);
        // Top bar: exit, save, undo, redo; the mode's confirm and cancel
        binding.imageExit.setOnClickListener(new PhotoEditorClickListener(this, 0));
        // Click ids are plain ints shared with PhotoEditorClickListener; on the top bar, 0 is exit
        // and 1 is save.
        binding.editorSave.setOnClickListener(new PhotoEditorClickListener(this, 1));
        // Ids 2 and 3 sit on the icons whose selected state refreshSelection derives from the
        // pool's two lists.
        binding.startIcon.setOnClickListener(new PhotoEditorClickListener(this, 2));
        binding.endIcon.setOnClickListener(new PhotoEditorClickListener(this, 3));
        binding.imageOpenView.setOnClickListener(new PhotoEditorClickListener(this, 4));
        binding.imageCloseView.setOnClickListener(new PhotoEditorClickListener(this, 5));
        // Tabs in mode order: crop, rotate, frame, graffiti, copy
        binding.imageCutting.setOnClickListener(new PhotoEditorClickListener(this, 6));
        // Each tab id is the tab's mode number plus 6: crop 6, rotate 7, frame 8, graffiti 9, copy
        // 10.
        binding.imageRotate.setOnClickListener(new PhotoEditorClickListener(this, 7));
        binding.imageFrame.setOnClickListener(new PhotoEditorClickListener(this, 8));
        binding.imageGraff.setOnClickListener(new PhotoEditorClickListener(this, 9));
        binding.imageTrace.setOnClickListener(new PhotoEditorClickListener(this, 10));
        // Sets the undo and redo icons from whatever the shared pool holds before this screen has
        // loaded anything.
        refreshSelection();
        // TYPE_LOAD with a null bitmap shows no popup. It swaps the loading image for the main
        // image view, sets the loading text, and starts RepairImageTask on filePath.
        showPhotoResult(RepairImageTask.TYPE_LOAD, filePath, null);
    }

    /**
     * Unregisters before anything is released, so EventBus delivers no more events to this screen.
     * It then dismisses the popup, releases the pool, frees the two drawing buffers and clears the
     * self-reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The popup exists only if showPhotoResult was ever called with a bitmap.
        if (editor != null) {
            editor.dismissPopup();
        }
        // The history and the drawing buffers are not needed after the editor closes
        BitmapPool.getInstance().release();
        ((RepairGraffitiView) binding.editDo.rootView).releaseBitmap();
        ((RepairDrawCopyView) binding.editDo.repairVideoView).clearBitmap();
        // After clear, any task or callback still holding activityRef gets null from get().
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    /**
     * Marks tab as the selected tab (none when tab is null or selected is false) and sets the tab
     * bar's visibility: a mode hides it, closing the mode brings it back.
     */
    public final void updateSelection(View tab, int visibility, boolean selected) {
        // All five tabs are recomputed on each call, so the previous selection needs no separate
        // tracking.
        View[] tabs = {binding.imageCutting, binding.imageRotate, binding.imageFrame, binding.imageGraff, binding.imageTrace};
        for (View view : tabs) {
            // A tab is marked only when selected is true and it is the same object as tab. Passing
            // null and false, as closeCurrentMode does, clears all five.
            view.setSelected(selected && view == tab);
        }
        // visibility is a View constant; closeCurrentMode passes 0, which equals View.VISIBLE.
        binding.viewRepairBotView.setVisibility(visibility);
    }

    /**
     * Writes what the editor shows, the photo with the graffiti drawn over it, as a JPEG and points
     * filePath at it, so the reload that follows (PhotoEditorTask 1) shows the edit. The file is in
     * the app's cache, so the picked original is never overwritten. The drawing is cleared once it
     * is part of the photo.
     */
    public final void captureFileBitmap() {
        // copy returns a separate mutable ARGB_8888 bitmap, which a Canvas needs as its target;
        // the bitmap on screen is not drawn on.
        Bitmap photo = getDisplayBitmap().copy(Bitmap.Config.ARGB_8888, true);
        // The graffiti canvas from the edit layer, cast the same way showColorPanel casts it.
        RepairGraffitiView drawing = (RepairGraffitiView) binding.editDo.rootView;
        // The drawing is merged only when the graffiti view is showing and holds a buffer;
        // otherwise the plain photo is written.
        if (drawing.getVisibility() == View.VISIBLE && drawing.drawBuffer != null) {
            // The drawing is in view pixels; the inverse of the photo's display matrix maps it
            // onto the photo's own pixels.
            Matrix toPhoto = new Matrix();
            // Example: if the display matrix scales by 2 and shifts right by 40 pixels, the
            // inverse subtracts 40 and halves, so a stroke at view x 240 lands at photo x 100.
            // invert leaves toPhoto as the identity when the matrix cannot be inverted.
            binding.reparAppImage.getDisplayMatrix().invert(toPhoto);
            new Canvas(photo).drawBitmap(drawing.drawBuffer, toPhoto, null);
            drawing.releaseBitmap();
        }
        // One fixed name in the cache directory, so each capture overwrites the previous one.
        File file = new File(getCacheDir(), "repair_editor.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 has no alpha channel. The stream is closed by try-with-resources
            // however compress ends.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            // Runs only if opening the stream did not throw. Otherwise filePath keeps its previous
            // value and the reload shows the earlier file.
            filePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens crop mode. It shows the crop view, slides in the action panel, loads the crop view
     * with the bitmap on screen, and routes the panel's six buttons to click ids 20 to 25.
     */
    public final void initViews(ActionPanelBinding actionPanelBinding) {
        // Looked up on each entry and stored in cropView, which closeCurrentMode reads for mode 0.
        cropView = (RepairCropView) binding.editDo.titleLayout;
        int step = 0;
        cropView.setVisibility(View.VISIBLE);
        // innerCount, outerCount, tripleCount and step are the bounds for the last counter block
        // only.
        int innerCount = 16;
        int outerCount = 20;
        int tripleCount = 9;
        try {
            // The switch makes the same first step as the if chains elsewhere: 0 becomes 1, 1
            // becomes 0, 2 becomes 11, and any other value is kept.
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            for (int j = 20; j >= 0 && ++counter < 10; j--) {
            }
            if (counter > 10) {
                for (int j = 16; j >= 0 && ++counter < 10; j--) {
                }
            }
            if (10 == counter) {
                for (int j = 0; j < 18 && 1 != --counter; j++) {
                }
            }
            if (counter >= 5) {
                for (int j = 9; j >= 0 && (counter += 3) < 10; j--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionPanelBinding.actionPanel.setAnimation(getSlideUpAnimation());
        actionPanelBinding.actionPanel.setVisibility(View.VISIBLE);
        try {
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            for (int j = 20; j >= 0 && ++counter < 10; j--) {
            }
            if (counter > 10) {
                for (int j = 16; j >= 0 && ++counter < 10; j--) {
                }
            }
            if (10 == counter) {
                for (int j = 0; j < 18 && 1 != --counter; j++) {
                }
            }
            if (counter >= 5) {
                for (int j = 9; j >= 0 && (counter += 3) < 10; j--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The main image must hold a BitmapDrawable. With no drawable, the getBitmap call on the
        // next line throws NullPointerException, so a load must have succeeded first.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.binding.reparAppImage.getDrawable();
        // The crop view gets the same bitmap object the main image shows; the crop result comes
        // back through the callback in closeCurrentMode.
        cropView.setImageBitmap(bitmapDrawable.getBitmap());
        try {
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            for (int j = 20; j >= 0 && ++counter < 10; j--) {
            }
            if (counter > 10) {
                for (int j = 16; j >= 0 && ++counter < 10; j--) {
                }
            }
            if (10 == counter) {
                for (int j = 0; j < 18 && 1 != --counter; j++) {
                }
            }
            if (counter >= 5) {
                for (int j = 9; j >= 0 && (counter += 3) < 10; j--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The six crop buttons map to ids 20 to 25; what each one does is decided in
        // PhotoEditorClickListener.
        actionPanelBinding.actionButton20.setOnClickListener(new PhotoEditorClickListener(this, 20));
        try {
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            for (int j = 20; j >= 0 && ++counter < 10; j--) {
            }
            if (counter > 10) {
                for (int j = 16; j >= 0 && ++counter < 10; j--) {
                }
            }
            if (10 == counter) {
                for (int j = 0; j < 18 && 1 != --counter; j++) {
                }
            }
            if (counter >= 5) {
                for (int j = 9; j >= 0 && (counter += 3) < 10; j--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionPanelBinding.actionButton21.setOnClickListener(new PhotoEditorClickListener(this, 21));
        actionPanelBinding.actionButton22.setOnClickListener(new PhotoEditorClickListener(this, 22));
        try {
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            for (int j = 20; j >= 0 && ++counter < 10; j--) {
            }
            if (counter > 10) {
                for (int j = 16; j >= 0 && ++counter < 10; j--) {
                }
            }
            if (10 == counter) {
                for (int j = 0; j < 18 && 1 != --counter; j++) {
                }
            }
            if (counter >= 5) {
                for (int j = 9; j >= 0 && (counter += 3) < 10; j--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionPanelBinding.actionButton23.setOnClickListener(new PhotoEditorClickListener(this, 23));
        actionPanelBinding.actionButton24.setOnClickListener(new PhotoEditorClickListener(this, 24));
        try {
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            for (int j = 20; j >= 0 && ++counter < 10; j--) {
            }
            if (counter > 10) {
                for (int j = 16; j >= 0 && ++counter < 10; j--) {
                }
            }
            if (10 == counter) {
                for (int j = 0; j < 18 && 1 != --counter; j++) {
                }
            }
            if (counter >= 5) {
                for (int j = 9; j >= 0 && (counter += 3) < 10; j--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionPanelBinding.actionButton25.setOnClickListener(new PhotoEditorClickListener(this, 25));
        try {
            switch (counter) {
                case 0:
                    counter += 1;
                    break;
                case 1:
                    counter -= 1;
                    break;
                case 2:
                    counter += 9;
                    break;
            }
            // Uses outerCount, innerCount, step and tripleCount as bounds. From 1, outerCount ends
            // at 11 and step at 8.
            for (; outerCount >= 0 && ++counter < 10; outerCount--) {
            }
            if (counter > 10) {
                for (; innerCount >= 0 && ++counter < 10; innerCount--) {
                }
            }
            if (10 == counter) {
                for (; step < 18 && 1 != --counter; step++) {
                }
            }
            if (counter >= 5) {
                for (; tripleCount >= 0 && (counter += 3) < 10; tripleCount--) {
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the current edit mode, applies its result and hides the action panel.
     */
    public final void closeCurrentMode() {
        // The local copy shadows the field, which is left unchanged here, so a second close
        // without a new setMode takes the same branch again.
        int mode = this.mode;
        // i, i1, i2 and i3 are the bounds of the last block in the shared tail. The crop callback
        // declares its own locals with the same names.
        int i = 16;
        int i1 = 20;
        int i2 = 0;
        int i3 = 9;
        if (mode == 0) {
            try {
                // Worked example for each counter block, which reads and writes only counter
                // and no editor state. From 0 the first step gives 1, the climb stops at 10, and
                // the 10 branch counts down to 1. From 1 the first step gives 0, and the same path
                // ends at 1. From 2 the first step gives 11, the later steps give 12, 13 and 16,
                // and the last check resets it to -3. Any start from -11 to 9 other than 2 ends at
                // 1. A start of 10 or more, well below the int limit, ends at -3. So after one
                // block the counter holds 1 or -3, and every later block leaves it at 1.
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // onSuccess records the cropped bitmap in the history and shows it; onError shows a
            // failure toast and leaves the image and pool as they were. The crop view and panel
            // are hidden right after cropImage returns, whether or not a callback has run yet.
            cropView.cropImage(new CropCallback() {
                @Override
                public void onError(Throwable e1) {
                    // Locals of the callback itself; only the last block in onError reads them, as
                    // loop bounds.
                    int i = 16;
                    int i1 = 20;
                    int i2 = 0;
                    int i3 = 9;
                    // activity aliases the enclosing instance, so every counter write lands on the
                    // activity's own field.
                    RepairPhotoEditorActivity activity = RepairPhotoEditorActivity.this;
                    try {
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        // These blocks write the overshoot, countdown and +3 loops with explicit
                        // breaks instead of combined conditions. The arithmetic is the same, so
                        // from 1 the value goes to 0, up to 10 and back to 1.
                        for (int i5 = 20; i5 >= 0 && ++activity.counter < 10; i5--) {}
                        if (activity.counter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // Had the block above left -3, as it would from a start of 10, this one
                        // would climb thirteen times to 10 and return 1.
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.counter < 10; i5--) {}
                        if (activity.counter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.counter < 10; i5--) {}
                        if (activity.counter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The only visible sign of a failed crop; the main image and BitmapPool stay
                    // as they were.
                    Toast.makeText(activity.activityRef.get(), R.string.repair_set_fail, Toast.LENGTH_SHORT).show();
                    try {
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        // Bounds come from the callback's i1, i, i2 and i3, which are used only
                        // here.
                        for (; i1 >= 0 && ++activity.counter < 10; i1--) {}
                        if (activity.counter > 10) {
                            for (; i >= 0; i--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (; i2 < 18; i2++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (; i3 >= 0; i3--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Bounds for the last block in onSuccess. The same names hold different values
                    // than in onError: here i is 0 and i2 is 20.
                    int i = 0;
                    int i1 = 16;
                    int i2 = 20;
                    int i3 = 9;
                    RepairPhotoEditorActivity activity = RepairPhotoEditorActivity.this;
                    try {
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.counter < 10; i5--) {}
                        if (activity.counter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // addHistoryBitmap caches the crop in BitmapPool and refreshes the undo and
                    // redo icons before the bitmap is shown.
                    activity.addHistoryBitmap(bitmap);
                    try {
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        for (int i6 = 20; i6 >= 0 && ++activity.counter < 10; i6--) {}
                        if (activity.counter > 10) {
                            for (int i6 = 16; i6 >= 0; i6--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (int i6 = 0; i6 < 18; i6++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (int i6 = 9; i6 >= 0; i6--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Only puts the cropped bitmap on the main image; the history entry was made
                    // just above.
                    activity.showBitmap(bitmap);
                    try {
                        int current = activity.counter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.counter = current + 9;
                                }
                            } else {
                                activity.counter = current - 1;
                            }
                        } else {
                            activity.counter = current + 1;
                        }
                        for (; i2 >= 0 && ++activity.counter < 10; i2--) {}
                        if (activity.counter > 10) {
                            for (; i1 >= 0; i1--) {
                                if (++activity.counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.counter) {
                            for (; i < 18; i++) {
                                if (1 == --activity.counter) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 5) {
                            for (; i3 >= 0; i3--) {
                                if ((activity.counter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.counter >= 10) {
                            activity.counter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
            // Hidden straight after the request; the callback updates the main image, not this
            // view.
            cropView.setVisibility(View.GONE);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Only the crop part of the panel is hidden here; the panel root is hidden in the
            // shared tail below.
            menuBinding.actionPanel.setVisibility(View.GONE);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (1 == mode) {
            // Rotate hides its tool panel and re-applies whatever bitmap is displayed, through
            // showBitmap. This branch makes no history entry.
            menuBinding.toolPanel.setVisibility(View.GONE);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Needs a BitmapDrawable on the main image, as the frame branch below does.
            showBitmap(((BitmapDrawable) binding.reparAppImage.getDrawable()).getBitmap());
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (2 != mode) {
            // Mode 3 hides the edit layout, captures the drawing and queues PhotoEditorTask with
            // argument 1 on it.
            // The posted task runs on a later pass of the UI thread, after this method, including
            // the shared tail, has returned.
            if (3 == mode) {
                binding.imageActionView.setVisibility(View.GONE);
                // The drawing is written into the photo file first, so the reload shows it.
                captureFileBitmap();
                binding.imageActionView.post(new PhotoEditorTask(this, 1));
            } else if (4 == mode) {
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Copy hides the image action row and the start-copy list before its result is
                // taken.
                binding.imageActionView.setVisibility(View.GONE);
                binding.startCopyRecycleView.setVisibility(View.GONE);
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // selectedIndex is the colour value from the last start-copy click, or -1 if there
                // has been none since construction. The fill colour is set before the copy view's
                // bitmap is read.
                drawCopyView.setFillColor(selectedIndex);
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The copy view's current bitmap becomes both the new history entry and the
                // displayed image.
                Bitmap bitmap = drawCopyView.getBitmap();
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Recorded in BitmapPool, which also refreshes the undo and redo icons, and then
                // shown.
                addHistoryBitmap(bitmap);
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                showBitmap(bitmap);
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ((FrameLayout) binding.editDo.deleteImage).setVisibility(View.GONE);
                try {
                    int current = counter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                counter = current + 9;
                            }
                        } else {
                            counter = current - 1;
                        }
                    } else {
                        counter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                    if (counter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                    }
                    if (10 == counter) {
                        for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                    }
                    if (counter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                    }
                    if (counter >= 10) {
                        counter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The copy panel is hidden, then PhotoEditorTask 2 is posted to the main image. It
                // runs on a later UI-thread pass, after this method and its tail have returned.
                binding.actionPanel.panelRoot.setVisibility(View.GONE);
                binding.reparAppImage.post(new PhotoEditorTask(this, 2));
            }
        } else {
            // Frame hides the frame list and re-applies the bitmap on screen. That is the
            // composite from the last frame click, or the unframed image if no frame was clicked.
            // No history entry is made here.
            menuBinding.recyclerView.setVisibility(View.GONE);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            showBitmap(((BitmapDrawable) binding.reparAppImage.getDrawable()).getBitmap());
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
                if (counter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
                }
                if (10 == counter) {
                    for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
                }
                if (counter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Shared tail for every mode, including values outside 0 to 4: hide the action row and the
        // panel root, then bring back the tab bar with no tab selected.
        binding.imageActionView.setVisibility(View.GONE);
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
            if (counter > 10) {
                for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
            }
            if (10 == counter) {
                for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
            }
            if (counter >= 5) {
                for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        menuBinding.getRoot().setVisibility(View.GONE);
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int i5 = 20; i5 >= 0 && ++counter < 10; i5--) {}
            if (counter > 10) {
                for (int i5 = 16; i5 >= 0 && ++counter < 10; i5--) {}
            }
            if (10 == counter) {
                for (int i5 = 0; i5 < 18 && 1 != --counter; i5++) {}
            }
            if (counter >= 5) {
                for (int i5 = 9; i5 >= 0 && (counter += 3) < 10; i5--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // 0 equals View.VISIBLE, so the tab bar shows again; passing null and false clears all
        // five tabs.
        updateSelection(null, 0, false);
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            // Reuses i1, i, i2 and i3 from the top as bounds. They are read nowhere else, so they
            // still hold 20, 16, 0 and 9.
            for (; i1 >= 0 && ++counter < 10; i1--) {}
            if (counter > 10) {
                for (; i >= 0 && ++counter < 10; i--) {}
            }
            if (10 == counter) {
                for (; i2 < 18 && 1 != --counter; i2++) {}
            }
            if (counter >= 5) {
                for (; i3 >= 0 && (counter += 3) < 10; i3--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // The counter arithmetic blocks below only change the counter field and do not affect the view.
    public final void populateView(ActionPanelBinding panelBinding){
        // Opens frame mode. The frame list is shown and slid in on every entry; its manager, list
        // and adapter are made on the first; the adapter's base bitmap is refreshed each time.
        panelBinding.recyclerView.setVisibility(View.VISIBLE);

        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            // The compact form runs the same arithmetic as the longer blocks: from 1 it becomes 0,
            // climbs to 10, and counts back down to 1.
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        panelBinding.recyclerView.setAnimation(getSlideUpAnimation());

        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Created and attached once; later entries reuse the attachment.
        if(frameLayoutManager == null){
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            frameLayoutManager = new LinearLayoutManager(activityRef.get());
            frameLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            panelBinding.recyclerView.setLayoutManager(frameLayoutManager);

            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Created empty. Each entry to frame mode while it is still empty starts another
        // PhotoEditorTask 4 thread.
        if(items == null){
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            items = new ArrayList<>();
        }

        if(adapter == null){
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The tag built from the two strings equals RepairPhotoEditorActivityFrame, which the
            // click handler matches. Changing either side alone would stop frame clicks from being
            // handled.
            adapter = new RepairAdapter(items, activityRef.get(),"RepairPhotoEditorActivity"+"Frame");
            panelBinding.recyclerView.setAdapter(adapter);

            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Needs a BitmapDrawable on the main image, so frame mode can open only after a bitmap is
        // shown.
        BitmapDrawable drawable = (BitmapDrawable) binding.reparAppImage.getDrawable();
        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Bitmap bitmap = drawable.getBitmap();
        // Runs on every entry, so a frame kept from an earlier session is part of the new base
        // bitmap that later picks compose onto.
        adapter.setBitmap(bitmap);

        try {
            if(counter == 0)counter++;
            else if(counter == 1 )counter--;
            else if(counter == 2) counter+=9;
            for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
            if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
            if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
            if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
            if (counter >= 10) counter = -3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // While items is empty, every call starts another thread running PhotoEditorTask; once
        // it has entries, the adapter is only refreshed.
        if (items.size() == 0) {
            new Thread(new PhotoEditorTask(this, 4)).start();
        } else {
            adapter.notifyItemChanged(items.size());
            // Runs only when items already has entries and the adapter has been notified.
            try {
                if(counter == 0)counter++;
                else if(counter == 1 )counter--;
                else if(counter == 2) counter+=9;
                for (int i = 20; i>= 0 ;i--) if (++counter >= 10) break;
                if (counter > 10) for (int i = 16; i >= 0;i--) if (++counter >= 10) break;
                if (10 == counter) for (int i = 0; i < 18; i++) if (1 ==--counter) break;
                if (counter >= 5) for (int i = 9; i >= 0 ; i--) if ((counter+=3) >= 10) break;
                if (counter >= 10) counter = -3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Opens graffiti mode. It shows the drawing view and the colour list, selects the brush, gives
     * the drawing view the displayed bitmap and resets zoom. The layout manager, button and seek
     * bar listeners, list and adapter are created on the first call only, and an empty list starts
     * PhotoEditorTask 0.
     */
    public final void showColorPanel(ActionPanelBinding actionPanel) {
        // 显示画笔控件
        (graffitiView = (RepairGraffitiView) binding.editDo.rootView).setVisibility(View.VISIBLE);
        try {
            // The same first step as elsewhere, written as a switch: 1 becomes 0. The while loop
            // then adds one per pass until 10 is reached, well within its 21-pass bound.
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                // Counts down from 10 and breaks at 1, after nine passes.
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                // Reached only when the value is 5 or more, which does not happen from 1. Each
                // pass adds 3 and breaks at 10 or more.
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The graffiti controls of the action panel are shown before the list view is picked.
        binding.actionPanel.panelLayout.setVisibility(View.VISIBLE);
        // Re-pointed at the colour list on every entry.
        recyclerView = actionPanel.colorList;

        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setVisibility(View.VISIBLE);

        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 选中画笔
        ((RepairGraffitiView)binding.editDo.rootView).setEraserMode(false);
        // Brush selected and eraser cleared together, so opening graffiti always shows the brush
        // as the active tool.
        binding.actionPanel.brushButton.setSelected(true);
        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 橡皮擦取消选中状态
        binding.actionPanel.eraserButton.setSelected(false);
        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initBitmap receives the bitmap on screen itself; captureFileBitmap later copies the
        // photo before drawing the strokes onto it.
        graffitiView.initBitmap(getDisplayBitmap());

        // 重置主图片缩放比例为一倍
        binding.reparAppImage.setScale(1f);

        // Gates all one-time graffiti wiring: the layout manager, the brush and eraser buttons,
        // and the size seek bar.
        if (colorLayoutManager == null) {
            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Built with this as context, while the other managers use activityRef.get(); both
            // refer to the same activity while it is alive.
            colorLayoutManager = new LinearLayoutManager(this);
            colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(colorLayoutManager);

            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 按下笔刷
            binding.actionPanel.brushButton.setOnClickListener(new PhotoEditorClickListener(this, 12));

            // 按下橡皮擦
            binding.actionPanel.eraserButton.setOnClickListener(new PhotoEditorClickListener(this, 13));

            // 为画笔大小调整初始化
            binding.actionPanel.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Resizes whichever paint is active: eraserPaint in eraser mode, penPaint
                    // otherwise, each only if it is not null. progress is used as the stroke width
                    // in pixels, so 12 on the bar gives a 12-pixel stroke.
                    if (((RepairGraffitiView) binding.editDo.rootView).eraserMode) {
                        if (((RepairGraffitiView) binding.editDo.rootView).eraserPaint != null) {
                            ((RepairGraffitiView) binding.editDo.rootView).eraserPaint.setStrokeWidth(progress);
                            // jitter is a float on the graffiti view. From 0, the first add gives
                            // 1, the loop climbs to 10, no case matches 10, and it is reset to 0.
                            // From -3, it becomes -2 and the negative loop climbs to 5, where it
                            // stays; the next change takes it to 6, then 10, then 0.
                            try {
                                ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1;
                                if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 0) {
                                    int i;
                                    for (i = 0; i < 23; i++) {
                                        ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1;
                                        if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 10) {
                                            break;
                                        }
                                    }
                                } else {
                                    int i;
                                    for (i = 0; i < 10; i++) {
                                        ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1;
                                        if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 5) {
                                            break;
                                        }
                                    }
                                }
                                // The cast truncates toward zero, so only values from 0 up to just
                                // under 5 reach a case. From -7, the negative loop stops at 4
                                // after ten passes, case 4 adds 8 to give 12, and the reset makes
                                // 0.
                                switch ((int)((RepairGraffitiView) binding.editDo.rootView).jitter) {
                                    case 0: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1; break;
                                    case 1: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter - 1; break;
                                    case 2: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 3; break;
                                    case 3: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 4; break;
                                    case 4: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 8; break;
                                }
                                if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 10) {
                                    ((RepairGraffitiView) binding.editDo.rootView).jitter = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (((RepairGraffitiView) binding.editDo.rootView).penPaint != null) {
                        ((RepairGraffitiView) binding.editDo.rootView).penPaint.setStrokeWidth(progress);
                        // The pen path runs the same jitter arithmetic as the eraser path after
                        // setting penPaint's width.
                        try {
                            ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1;
                            if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 0) {
                                int i;
                                for (i = 0; i < 23; i++) {
                                    ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1;
                                    if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 10) {
                                        break;
                                    }
                                }
                            } else {
                                int i;
                                for (i = 0; i < 10; i++) {
                                    ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1;
                                    if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 5) {
                                        break;
                                    }
                                }
                            }
                            switch ((int)((RepairGraffitiView) binding.editDo.rootView).jitter) {
                                case 0: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 1; break;
                                case 1: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter - 1; break;
                                case 2: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 3; break;
                                case 3: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 4; break;
                                case 4: ((RepairGraffitiView) binding.editDo.rootView).jitter = ((RepairGraffitiView) binding.editDo.rootView).jitter + 8; break;
                            }
                            if (((RepairGraffitiView) binding.editDo.rootView).jitter >= 10) {
                                ((RepairGraffitiView) binding.editDo.rootView).jitter = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs on every progress change in either paint mode, after the jitter
                    // arithmetic; it reads and writes only the activity's counter.
                    try {
                        switch (counter) {
                            case 0: counter = counter + 1; break;
                            case 1: counter = counter - 1; break;
                            case 2: counter = counter + 9; break;
                        }
                        int steps = 20;
                        while (steps >= 0) {
                            counter = counter + 1;
                            if (counter < 10) {

                            } else {
                                break;
                            }
                            steps--;
                        }
                        if (counter > 10) {
                            int moreSteps = 16;
                            while (moreSteps >= 0) {
                                counter = counter + 1;
                                if (counter < 10) {

                                } else {
                                    break;
                                }
                                moreSteps--;
                            }
                        }
                        if (10 == counter) {
                            for (int i = 0; i < 18; i++) {
                                counter = counter - 1;
                                if (1 == counter) {
                                    break;
                                }
                            }
                        }
                        if (counter >= 5) {
                            int jumps = 9;
                            while (jumps >= 0) {
                                counter = counter + 3;
                                if (counter < 10) {

                                } else {
                                    break;
                                }
                                jumps--;
                            }
                        }
                        if (counter >= 10) {
                            counter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Nothing happens when tracking starts or stops; only progress changes resize a
                // paint.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        }

        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化颜色列表
        if (colorItems == null) {
            // Created once; the Color click branch reads its entries by position.
            colorItems = new ArrayList<>();
            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (colorAdapter == null) {
            // Built once over colorItems with the tag the Color click branch matches, and attached
            // to the colour list only at that point.
            colorAdapter = new ColorAdapter(colorItems, "RepairPhotoEditorActivityColor");
            recyclerView.setAdapter(colorAdapter);
            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (colorItems.size() == 0) {
            // While colorItems is empty, every entry into graffiti mode starts another
            // PhotoEditorTask 0 thread.
            new Thread(new PhotoEditorTask(this,0)).start();
        } else {
            colorAdapter.notifyItemChanged(colorItems.size());
        }
    }

    /**
     * Opens copy mode. It shows the start-copy list and the copy controls, hides the crop view,
     * selects the copy brush, gives the copy view the displayed bitmap, resets zoom and fills the
     * start-copy list. The layout manager, button and seek bar listeners and the colour adapter
     * are created on the first call, and an empty colour list starts PhotoEditorTask 3.
     */
    public final void showEditor(ActionPanelBinding panel) {
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
            if (counter > 10) {
                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
            }
            if (10 == counter) {
                for (int n = 0; n < 18 && 1 != --counter; n++) {}
            }
            if (counter >= 5) {
                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The start-copy list is shown before setupCopyViews gives it a manager, an adapter and,
        // on first use, its nine colours.
        binding.startCopyRecycleView.setVisibility(View.VISIBLE);

        // Take the draw copy view from the edit layer and hide the crop view
        RepairVideoBinding editDo = binding.editDo;
        // Refreshed from the layout on every entry; closeCurrentMode, updateViewsForMode and the
        // seek bar read this field.
        drawCopyView = (RepairDrawCopyView) editDo.repairVideoView;
        ((RepairCropView) editDo.titleLayout).setVisibility(View.GONE);
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
            if (counter > 10) {
                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
            }
            if (10 == counter) {
                for (int n = 0; n < 18 && 1 != --counter; n++) {}
            }
            if (counter >= 5) {
                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reveal edit mode UI
        ((FrameLayout) binding.editDo.deleteImage).setVisibility(View.VISIBLE);
        // The copy part of the action panel is shown together with deleteImage.
        binding.actionPanel.panelRoot.setVisibility(View.VISIBLE);

        // Set initial color recycler view
        RecyclerView recycler = panel.colorRecycler;
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
            if (counter > 10) {
                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
            }
            if (10 == counter) {
                for (int n = 0; n < 18 && 1 != --counter; n++) {}
            }
            if (counter >= 5) {
                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Default to brush mode
        drawCopyView.setEraserMode(false);
        // Brush selected and eraser cleared, so entering copy mode always shows the brush as the
        // active tool.
        binding.actionPanel.copyBrushButton.setSelected(true);
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
            if (counter > 10) {
                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
            }
            if (10 == counter) {
                for (int n = 0; n < 18 && 1 != --counter; n++) {}
            }
            if (counter >= 5) {
                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        binding.actionPanel.copyEraserButton.setSelected(false);
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
            if (counter > 10) {
                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
            }
            if (10 == counter) {
                for (int n = 0; n < 18 && 1 != --counter; n++) {}
            }
            if (counter >= 5) {
                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Setup bitmap in draw copy view
        drawCopyView.setupBitmap(getDisplayBitmap());
        // Zoom is reset right after the copy view receives the bitmap.
        binding.reparAppImage.setScale(1.0F);
        // Fills and redraws the start-copy list before the colour list below is prepared.
        setupCopyViews();
        // Create the layout manager and listeners if not created
        if (layoutManager == null) {
            // Created once; its null test also decides whether the copy brush, eraser and size
            // listeners are attached.
            layoutManager = new LinearLayoutManager(activityRef.get());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            recycler.setLayoutManager(layoutManager);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Ids 14 and 15 go on the copy brush and copy eraser; both buttons are wired only on
            // the first entry.
            binding.actionPanel.copyBrushButton.setOnClickListener(new PhotoEditorClickListener(this, 14));
            binding.actionPanel.copyEraserButton.setOnClickListener(new PhotoEditorClickListener(this, 15));

            // Set size seek bar listener
            binding.actionPanel.copySizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Reads the field when the bar moves, so it acts on the copy view set by the
                    // latest showEditor.
                    RepairDrawCopyView drawView = RepairPhotoEditorActivity.this.drawCopyView;
                    if (drawView.eraserMode) {
                        // Update eraser size for draw copy view
                        Paint eraserPaint = drawView.eraserPaint;
                        if (eraserPaint != null) {
                            // progress is applied in pixels; 30 on the bar gives a 30-pixel
                            // eraser.
                            eraserPaint.setStrokeWidth(progress);
                            try {
                                // This block reads and writes only `drawView.tick`. From 0 it
                                // goes to 1, climbs to 10, matches none of the step branches, and
                                // is reset to 0. So each pass that starts at 0 ends at 0.
                                if ((drawView.tick += 1.0F) >= 0.0F) {
                                    for (int n = 0; n < 23 && !((drawView.tick += 1.0F) >= 10.0F); n++) {}
                                } else {
                                    for (int n = 0; n < 10 && !((drawView.tick += 1.0F) >= 5.0F); n++) {}
                                }
                                float current = drawView.tick;
                                int step = (int) current;
                                if (step != 0) {
                                    if (step != 1) {
                                        if (step != 2) {
                                            if (step != 3) {
                                                if (step == 4) {
                                                    drawView.tick = current + 8.0F;
                                                }
                                            } else {
                                                drawView.tick = current + 4.0F;
                                            }
                                        } else {
                                            drawView.tick = current + 3.0F;
                                        }
                                    } else {
                                        drawView.tick = current - 1.0F;
                                    }
                                } else {
                                    drawView.tick = current + 1.0F;
                                }
                                if (drawView.tick >= 10.0F) {
                                    drawView.tick = 0.0F;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        try {
                            int current = counter;
                            if (current != 0) {
                                if (current != 1) {
                                    if (current == 2) {
                                        counter = current + 9;
                                    }
                                } else {
                                    counter = current - 1;
                                }
                            } else {
                                counter = current + 1;
                            }
                            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                            if (counter > 10) {
                                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                            }
                            if (10 == counter) {
                                for (int n = 0; n < 18 && 1 != --counter; n++) {}
                            }
                            if (counter >= 5) {
                                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                            }
                            if (counter >= 10) {
                                counter = -3;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Update pen size for draw copy view
                        Paint penPaint = drawView.penPaint;
                        if (penPaint != null) {
                            penPaint.setStrokeWidth(progress);
                        }
                    }
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
        }
        try {
            int current = counter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        counter = current + 9;
                    }
                } else {
                    counter = current - 1;
                }
            } else {
                counter = current + 1;
            }
            for (int n = 20; n >= 0 && ++counter < 10; n--) {}
            if (counter > 10) {
                for (int n = 16; n >= 0 && ++counter < 10; n--) {}
            }
            if (10 == counter) {
                for (int n = 0; n < 18 && 1 != --counter; n++) {}
            }
            if (counter >= 5) {
                for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (this.copyItems == null) {
            this.copyItems = new ArrayList<>();
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // get copy recycler view
        if (copyAdapter == null) {
            copyAdapter = new ColorAdapter(this.copyItems, "RepairPhotoEditorActivityCopy");
            recycler.setAdapter(copyAdapter);
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (this.copyItems.size() == 0) {
            // Start thread for copy recycler view
            new Thread(new PhotoEditorTask(this, 3))
                    .start();
        } else {
            copyAdapter.notifyItemChanged(this.copyItems.size());
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                int current = counter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            counter = current + 9;
                        }
                    } else {
                        counter = current - 1;
                    }
                } else {
                    counter = current + 1;
                }
                for (int n = 20; n >= 0 && ++counter < 10; n--) {}
                if (counter > 10) {
                    for (int n = 16; n >= 0 && ++counter < 10; n--) {}
                }
                if (10 == counter) {
                    for (int n = 0; n < 18 && 1 != --counter; n++) {}
                }
                if (counter >= 5) {
                    for (int n = 9; n >= 0 && (counter += 3) < 10; n--) {}
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

	/**
	 * Scales the bitmap by scaleX and scaleY when scale is set; otherwise
	 * rotates it by orientationDegree onto a bitmap with width and height
	 * swapped.
	 */
	public final Bitmap rotateBitmap(Bitmap image, int orientationDegree,
			boolean scale, int scaleX, int scaleY) {

		if (scale) {
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			Matrix matrix = new Matrix();
			matrix.postScale(scaleX, scaleY);

			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return Bitmap.createBitmap(image, 0, 0, image.getWidth(),
					image.getHeight(), matrix, true);
		}

		Matrix m = new Matrix();
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		 
		 
		m.setRotate(orientationDegree, (float) image.getWidth() / 2,
				(float) image.getHeight() / 2);

		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		float targetX, targetY;
		if (orientationDegree == 90) {
			
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			targetX = image.getHeight();
			targetY = 0;
		} else {
			
			if (orientationDegree == 270) {
				
				try {
					if(counter==0){
						counter++;
					}else if(counter==1){
						counter--;
					}else if(counter==2){
						counter+=9;
					}
					for(int i = 20;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
					if(counter>10){
						for(int i = 16;i>=0;i--){
							if(++counter<10){
								
								break;
							}
						}
					}
					if(10==counter){
						for(int i = 0;i<18;i++){
							if(1==--counter){
								
								break;
							}
						}
					}
					if(counter>=5){
						for(int i = 9;i>=0;i--){
							if((counter+=3)<10){
								
								break;
							}
						}
					}
					if(counter>=10){
						counter = -3;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				targetX = 0;
				targetY = image.getWidth();
			} else {
				
				try {
					if(counter==0){
						counter++;
					}else if(counter==1){
						counter--;
					}else if(counter==2){
						counter+=9;
					}
					for(int i = 20;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
					if(counter>10){
						for(int i = 16;i>=0;i--){
							if(++counter<10){
								
								break;
							}
						}
					}
					if(10==counter){
						for(int i = 0;i<18;i++){
							if(1==--counter){
								
								break;
							}
						}
					}
					if(counter>=5){
						for(int i = 9;i>=0;i--){
							if((counter+=3)<10){
								
								break;
							}
						}
					}
					if(counter>=10){
						counter = -3;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				targetX = image.getHeight();
				targetY = image.getWidth();
			}
		}
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		float[] values = new float[9];
		m.getValues(values);
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		float x1 = values[Matrix.MTRANS_X];
		float y1 = values[Matrix.MTRANS_Y];
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		

		m.postTranslate(targetX - x1, targetY - y1);

		Bitmap canvasBitmap = Bitmap.createBitmap(image.getHeight(),
				image.getWidth(), Bitmap.Config.ARGB_8888);

		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		Paint paint = new Paint();
		Canvas canvas = new Canvas(canvasBitmap);
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		canvas.drawBitmap(image, m, paint);

		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		return canvasBitmap;
	}

	public final View findChildView(final View child, int rotateid, boolean b) {
		return null;
	}

	public final int getFrameDrawable(int id){
		
		if(frameDrawables==null){
			
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			frameDrawables=new int[]{R.drawable.repairframedraw1,R.drawable.repairframedraw2,
					R.drawable.repairframedraw3,R.drawable.repairframedraw4,
					R.drawable.repairframedraw5,R.drawable.repairframedraw6,
					R.drawable.repairframedraw7,R.drawable.repairframedraw8,
					R.drawable.repairframedraw9,R.drawable.repairframedraw10,
					R.drawable.repairframedraw11,R.drawable.repairframedraw12,
					R.drawable.repairframedraw13,R.drawable.repairframedraw14,
					R.drawable.repairframedraw15,R.drawable.repairframedraw16
	             ,R.drawable.repairframedraw17,R.drawable.repairframedraw18
	             ,R.drawable.repairframedraw19
					
					};
			
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		return frameDrawables[id];
	}

	// 作画
		public final int[] getPaletteColors() {
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return new int[] { Color.WHITE, Color.RED, Color.YELLOW, Color.GRAY,
					Color.BLUE, Color.BLACK, Color.DKGRAY, Color.LTGRAY,
					Color.GREEN, Color.CYAN, Color.MAGENTA,
					getResources().getColor(R.color.draw_color_pink),
					getResources().getColor(R.color.reapir_yello_color),
					getResources().getColor(R.color.reapir_gold_color),
					getResources().getColor(R.color.reapir_lightsalmon),
					getResources().getColor(R.color.reapir_tomato),
					getResources().getColor(R.color.reapir_oldlace),
					getResources().getColor(R.color.reapir_mintcream),
					getResources().getColor(R.color.reapir_teal),
					getResources().getColor(R.color.reapir_orchid),
					getResources().getColor(R.color.reapir_lightblue),
					getResources().getColor(R.color.reapir_darkorchid),
					getResources().getColor(R.color.reapir_chartreuse),
					getResources().getColor(R.color.reapir_cyan) };
		}

  public final Bitmap getDisplayBitmap() {
    BitmapDrawable drawable = (BitmapDrawable) binding.reparAppImage.getDrawable();
    int thirdSteps = 0;
    int secondSteps = 16;
    int firstSteps = 20;
    int fourthSteps = 9;
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
      if (counter > 10) {
        for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
      }
      if (10 == counter) {
        for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
      }
      if (counter >= 5) {
        for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return drawable.getBitmap();
  }

  public final TranslateAnimation getSlideDownAnimation() {
    if (slideDownAnimation == null) {
      int thirdSteps = 0;
      int secondSteps = 16;
      int firstSteps = 20;
      int fourthSteps = 9;
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      slideDownAnimation =
          new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 1f);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      slideDownAnimation.setDuration(200);
    }
    return slideDownAnimation;
  }

  public final TranslateAnimation getSlideUpAnimation() {
    if (slideUpAnimation == null) {
      int thirdSteps = 0;
      int secondSteps = 16;
      int firstSteps = 20;
      int fourthSteps = 9;
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      slideUpAnimation =
          new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 1f,
              Animation.RELATIVE_TO_SELF, 0.0f);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      slideUpAnimation.setDuration(400);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return slideUpAnimation;
  }

  public final void updateViewsForMode() {
    binding.reparAppImage.setScale(1.0f);
    int currentMode = this.mode;
    int fourthSteps = 9;
    int thirdSteps = 0;
    int firstSteps = 20;
    int secondSteps = 16;
    if (4 == currentMode) {
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      binding.imageActionView.setVisibility(View.GONE);
      binding.startCopyRecycleView.setVisibility(View.GONE);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      drawCopyView.setFillColor(selectedIndex);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      binding.imageActionView.post(new PhotoEditorTask(this, 5));
    } else {
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      Bitmap appImage = ((BitmapDrawable) binding.reparAppImage.getDrawable()).getBitmap();
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      binding.reparAppImage.post(new PhotoDisplayTask(this, appImage, 0));
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public final void addHistoryBitmap(Bitmap b) {
    int thirdSteps = 0;
    int secondSteps = 16;
    int firstSteps = 20;
    int fourthSteps = 9;
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    BitmapPool.getInstance().cacheBitmap(b);
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
      if (counter > 10) {
        for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
      }
      if (10 == counter) {
        for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
      }
      if (counter >= 5) {
        for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    refreshSelection();
  }

  public final void showNoImage() {
    binding.reparAppImage.setVisibility(View.GONE);
    int secondSteps = 16;
    int firstSteps = 20;
    int thirdSteps = 0;
    int fourthSteps = 9;
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    binding.repairEditorView.setVisibility(View.GONE);
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    binding.loadingTextview.setVisibility(View.VISIBLE);
    binding.loadingTextview.setText(R.string.repair_no_image);
    binding.loadingTextview.setOnClickListener(new PhotoEditorClickListener(this, 11));
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
      if (counter > 10) {
        for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
      }
      if (10 == counter) {
        for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
      }
      if (counter >= 5) {
        for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowImageBitmap(RepairImageBean repairImageBean) {
        try {
            if (repairImageBean == null) {
                showNoImage();
                try {
                    if (counter == 0) {
                        counter++;
                    } else if (counter == 1) {
                        counter--;
                    } else if (counter == 2) {
                        counter += 9;
                    }
                    for(int i = 20; i >= 0 ;i--){
                        counter++;
                        if (counter >= 10){
                            break;
                        }
                    }
                    if(counter > 10) {
                        for (int index = 16; index >= 0; index--) {
                            counter++;
                            if (counter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == counter){

                        for(int a = 0 ; a < 18 ;a++){
                            counter--;
                            if (1 == counter){
                                break;
                            }
                        }
                    }
                    if (counter >= 5) {
                        for(int i = 9 ; i >= 0;i--){
                            counter +=3;
                            if (counter >= 10){
                                break;
                            }
                        }
                    }
                    if (counter >= 10){
                        counter = -3;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (!repairImageBean.isBitmapRequestSuccess()) {
                //请求错误
                try {
                    if (counter == 0) {
                        counter++;
                    } else if (counter == 1) {
                        counter--;
                    } else if (counter == 2) {
                        counter += 9;
                    }
                    for(int i = 20; i >= 0 ;i--){
                        counter++;
                        if (counter >= 10){
                            break;
                        }
                    }
                    if(counter > 10) {
                        for (int index = 16; index >= 0; index--) {
                            counter++;
                            if (counter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == counter){

                        for(int a = 0 ; a < 18 ;a++){
                            counter--;
                            if (1 == counter){
                                break;
                            }
                        }
                    }
                    if (counter >= 5) {
                        for(int i = 9 ; i >= 0;i--){
                            counter +=3;
                            if (counter >= 10){
                                break;
                            }
                        }
                    }
                    if (counter >= 10){
                        counter = -3;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                showNoImage();
                return;
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            binding.loadAnimalImage.setVisibility(View.GONE);
            binding.loadingTextview.setVisibility(View.GONE);
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (repairImageBean.getRepairImageType() != RepairImageTask.TYPE_LOAD){
                if (RepairImageTask.TYPE_SAVE == repairImageBean.getRepairImageType()) {
                    if (editor != null){
                        try {
                            if (counter == 0) {
                                counter++;
                            } else if (counter == 1) {
                                counter--;
                            } else if (counter == 2) {
                                counter += 9;
                            }
                            for(int i = 20; i >= 0 ;i--){
                                counter++;
                                if (counter >= 10){
                                    break;
                                }
                            }
                            if(counter > 10) {
                                for (int index = 16; index >= 0; index--) {
                                    counter++;
                                    if (counter >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == counter){

                                for(int a = 0 ; a < 18 ;a++){
                                    counter--;
                                    if (1 == counter){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 5) {
                                for(int i = 9 ; i >= 0;i--){
                                    counter +=3;
                                    if (counter >= 10){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 10){
                                counter = -3;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        editor.dismissPopup();
                    }
                    Intent intent;
                    if (activityRef != null){
                        try {
                            if (counter == 0) {
                                counter++;
                            } else if (counter == 1) {
                                counter--;
                            } else if (counter == 2) {
                                counter += 9;
                            }
                            for(int i = 20; i >= 0 ;i--){
                                counter++;
                                if (counter >= 10){
                                    break;
                                }
                            }
                            if(counter > 10) {
                                for (int index = 16; index >= 0; index--) {
                                    counter++;
                                    if (counter >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == counter){

                                for(int a = 0 ; a < 18 ;a++){
                                    counter--;
                                    if (1 == counter){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 5) {
                                for(int i = 9 ; i >= 0;i--){
                                    counter +=3;
                                    if (counter >= 10){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 10){
                                counter = -3;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        intent = new Intent(activityRef.get(), RepairImagedActivity.class);
                    }else {
                        //打开更改结果
                        intent = new Intent(this, RepairImagedActivity.class);
                        try {
                            if (counter == 0) {
                                counter++;
                            } else if (counter == 1) {
                                counter--;
                            } else if (counter == 2) {
                                counter += 9;
                            }
                            for(int i = 20; i >= 0 ;i--){
                                counter++;
                                if (counter >= 10){
                                    break;
                                }
                            }
                            if(counter > 10) {
                                for (int index = 16; index >= 0; index--) {
                                    counter++;
                                    if (counter >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == counter){

                                for(int a = 0 ; a < 18 ;a++){
                                    counter--;
                                    if (1 == counter){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 5) {
                                for(int i = 9 ; i >= 0;i--){
                                    counter +=3;
                                    if (counter >= 10){
                                        break;
                                    }
                                }
                            }
                            if (counter >= 10){
                                counter = -3;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    intent.putExtra("repair_image_path", repairImageBean.getFilePath());
                    try {
                        if (counter == 0) {
                            counter++;
                        } else if (counter == 1) {
                            counter--;
                        } else if (counter == 2) {
                            counter += 9;
                        }
                        for(int i = 20; i >= 0 ;i--){
                            counter++;
                            if (counter >= 10){
                                break;
                            }
                        }
                        if(counter > 10) {
                            for (int index = 16; index >= 0; index--) {
                                counter++;
                                if (counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == counter){

                            for(int a = 0 ; a < 18 ;a++){
                                counter--;
                                if (1 == counter){
                                    break;
                                }
                            }
                        }
                        if (counter >= 5) {
                            for(int i = 9 ; i >= 0;i--){
                                counter +=3;
                                if (counter >= 10){
                                    break;
                                }
                            }
                        }
                        if (counter >= 10){
                            counter = -3;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    startActivity(intent);
                    Toast.makeText(this, R.string.repair_success, Toast.LENGTH_SHORT).show();
                    //关闭当前页面
                    try {
                        if (counter == 0) {
                            counter++;
                        } else if (counter == 1) {
                            counter--;
                        } else if (counter == 2) {
                            counter += 9;
                        }
                        for(int i = 20; i >= 0 ;i--){
                            counter++;
                            if (counter >= 10){
                                break;
                            }
                        }
                        if(counter > 10) {
                            for (int index = 16; index >= 0; index--) {
                                counter++;
                                if (counter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == counter){

                            for(int a = 0 ; a < 18 ;a++){
                                counter--;
                                if (1 == counter){
                                    break;
                                }
                            }
                        }
                        if (counter >= 5) {
                            for(int i = 9 ; i >= 0;i--){
                                counter +=3;
                                if (counter >= 10){
                                    break;
                                }
                            }
                        }
                        if (counter >= 10){
                            counter = -3;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    finish();
                }
                return;
            }
            mainBitmap = repairImageBean.getThreadMainBitmap();
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (mainBitmap != null) {
                binding.reparAppImage.setImageBitmap(mainBitmap);

                BitmapPool.getInstance().cacheBitmap(mainBitmap);
                try {
                    if (counter == 0) {
                        counter++;
                    } else if (counter == 1) {
                        counter--;
                    } else if (counter == 2) {
                        counter += 9;
                    }
                    for(int i = 20; i >= 0 ;i--){
                        counter++;
                        if (counter >= 10){
                            break;
                        }
                    }
                    if(counter > 10) {
                        for (int index = 16; index >= 0; index--) {
                            counter++;
                            if (counter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == counter){

                        for(int a = 0 ; a < 18 ;a++){
                            counter--;
                            if (1 == counter){
                                break;
                            }
                        }
                    }
                    if (counter >= 5) {
                        for(int i = 9 ; i >= 0;i--){
                            counter +=3;
                            if (counter >= 10){
                                break;
                            }
                        }
                    }
                    if (counter >= 10){
                        counter = -3;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }
            showNoImage();
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception error) {
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (counter == 0) {
                    counter++;
                } else if (counter == 1) {
                    counter--;
                } else if (counter == 2) {
                    counter += 9;
                }
                for(int i = 20; i >= 0 ;i--){
                    counter++;
                    if (counter >= 10){
                        break;
                    }
                }
                if(counter > 10) {
                    for (int index = 16; index >= 0; index--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter){

                    for(int a = 0 ; a < 18 ;a++){
                        counter--;
                        if (1 == counter){
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for(int i = 9 ; i >= 0;i--){
                        counter +=3;
                        if (counter >= 10){
                            break;
                        }
                    }
                }
                if (counter >= 10){
                    counter = -3;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            error.printStackTrace();
            showNoImage();
        }
    }

    /**
     * Only puts the bitmap into binding.reparAppImage; nothing is written to storage. binding must
     * already be set when this is called.
     */
    public final void showBitmap(Bitmap bitmap) {
        try {
            switch (counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter = counter + 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                counter++;
                if (counter >= 10) {
                    break;
                }
            }
            if (counter > 10) {
                for (int i = 16; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter--;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                for (int i = 9; i >= 0; i--) {
                    counter = counter + 3;
                    if (counter >= 10) {
                        break;
                    }
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.reparAppImage.setImageBitmap(bitmap);
    }

    public final void setupCopyViews() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (this.startCopyLayoutManager == null) {
            try {
                // Same padding sequence as in showBitmap; nothing in this method reads counter
                // afterwards.
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i = 16; i >= 0; i--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.startCopyLayoutManager = new LinearLayoutManager(this.activityRef.get());
            this.startCopyLayoutManager.setOrientation(RecyclerView.VERTICAL);
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i = 16; i >= 0; i--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.startCopyRecycleView.setLayoutManager(this.startCopyLayoutManager);
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i = 16; i >= 0; i--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.imageLoader == null) {
            this.imageLoader = new RepairCopyAdapter(itemList, "RepairPhotoEditorActivityStartCopy");
            binding.startCopyRecycleView.setAdapter(this.imageLoader);
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i = 16; i >= 0; i--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (itemList.size() == 0) {
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i = 16; i >= 0; i--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Resources resources = getResources();
            int[] colors = {resources.getColor(R.color.reapir_tomato), resources.getColor(R.color.copyview_default),
                    resources.getColor(R.color.reapir_copy_color), resources.getColor(R.color.reapir_mintcream),
                    resources.getColor(R.color.reapir_teal), resources.getColor(R.color.reapir_orchid),
                    resources.getColor(R.color.reapir_lightblue), resources.getColor(R.color.reapir_darkorchid),
                    resources.getColor(R.color.reapir_cyan)};
            int i = 0;
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i2 = 20; i2 >= 0; i2--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i2 = 16; i2 >= 0; i2--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i2 = 0; i2 < 18; i2++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i2 = 9; i2 >= 0; i2--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i2 = 20; i2 >= 0; i2--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i2 = 16; i2 >= 0; i2--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i2 = 0; i2 < 18; i2++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i2 = 9; i2 >= 0; i2--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the second color starts selected
            for (int color : colors) {
                CopyItem item = new CopyItem();
                item.setColor(color);
                if (1 == i) {
                    item.setSelected(true);
                }
                itemList.add(item);
                i++;
            }
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i2 = 20; i2 >= 0; i2--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i2 = 16; i2 >= 0; i2--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i2 = 0; i2 < 18; i2++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i2 = 9; i2 >= 0; i2--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter = counter + 9;
                        break;
                }
                for (int i2 = 20; i2 >= 0; i2--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
                if (counter > 10) {
                    for (int i2 = 16; i2 >= 0; i2--) {
                        counter++;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == counter) {
                    for (int i2 = 0; i2 < 18; i2++) {
                        counter--;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    for (int i2 = 9; i2 >= 0; i2--) {
                        counter = counter + 3;
                        if (counter >= 10) {
                            break;
                        }
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.imageLoader.notifyDataSetChanged();
        try {
            switch (counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter = counter + 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                counter++;
                if (counter >= 10) {
                    break;
                }
            }
            if (counter > 10) {
                for (int i = 16; i >= 0; i--) {
                    counter++;
                    if (counter >= 10) {
                        break;
                    }
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter--;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                for (int i = 9; i >= 0; i--) {
                    counter = counter + 3;
                    if (counter >= 10) {
                        break;
                    }
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
