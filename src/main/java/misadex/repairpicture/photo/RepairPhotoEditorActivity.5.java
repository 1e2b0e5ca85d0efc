package misadex.repairpicture.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionPanelBinding;
import app.binding.RepairEditorBinding;
import app.editor.listener.PhotoEditorTask;
import app.popup.LoadingPopupWindow;
import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;

import com.isseiaoki.simplecropview.callback.CropCallback;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Photo editor screen. closeCurrentMode applies the result of whichever tool mode points at, then
 * hides the shared panels and clears the selection.
 */
public class RepairPhotoEditorActivity extends Activity {
    public static final int EDITOR_FLAG;
    public RepairEditorBinding binding;
    public WeakReference<Activity> activityRef;
    public String filePath;
    public LoadingPopupWindow loadingPopup;
    public ArrayList<ColorItem> copyItems;
    public RepairDrawCopyView drawCopyView;
    public ColorAdapter copyAdapter;
    public LinearLayoutManager copyLayoutManager;
    public LinearLayoutManager colorLayoutManager;
    public ColorAdapter colorAdapter;
    public RecyclerView recyclerView;
    public RepairCropView cropView;
    public ActionPanelBinding menuBinding;
    // Counter stirred by the repeated try blocks between the editor steps.
    public int stateCounter;
    /**
     * Read once at the start of closeCurrentMode. Values 0 to 4 pick a branch there; any other
     * value runs only the shared tail at the end of that method.
     */
    public int mode;
    /**
     * Handed to drawCopyView just before its result bitmap is taken in mode 4, so it must hold the
     * wanted color before closeCurrentMode runs in that mode.
     */
    public int drawColor;

    /**
     * Leaves the current edit mode, applies its result and hides the action panel.
     */
    public final void closeCurrentMode() {
        // Copied into a local so every branch test below sees the same value, even if a call made
        // inside a branch changes the field.
        int mode = this.mode;
        // These four bounds (20, 16, 0 and 9) are used only by the last counter block at the end
        // of the method. They keep their start values until then, so that block loops at most 21,
        // 17, 18 and 10 times, like every other block.
        int i = 16;
        int i1 = 20;
        int i2 = 0;
        int i3 = 9;
        if (mode == 0) {
            try {
                // Worked example for each counter block, which reads and writes only stateCounter
                // and no editor state. From 0 the first step gives 1, the climb stops at 10, and
                // the 10 branch counts down to 1. From 1 the first step gives 0, and the same path
                // ends at 1. From 2 the first step gives 11, the later steps give 12, 13 and 16,
                // and the last check resets it to -3. Any start from -11 to 9 other than 2 ends at
                // 1. A start of 10 or more, well below the int limit, ends at -3. So after one
                // block the counter holds 1 or -3, and every later block leaves it at 1.
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                // The climb adds at most 21, so a start below -11 cannot reach 10. From -12, for
                // instance, it stops at 9, the >= 5 step lifts it to 12, and the last check sets
                // -3.
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                // A value of exactly 10 counts down and stops at 1. That keeps it below 5, so the
                // >= 5 step after it is skipped.
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                // Anything still at 10 or more is pinned to -3, so no block leaves the counter at
                // or above 10.
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The cropped bitmap reaches history and the photo view only inside this callback,
            // which may run after this method has returned. The crop view and its options are
            // hidden right below either way.
            cropView.cropImage(new CropCallback() {
                // On failure nothing is added to history and showBitmap is not called, so the
                // photo view keeps the picture it had before cropping. The only visible effect is
                // the failure toast.
                @Override
                public void onError(Throwable e1) {
                    int i = 16;
                    int i1 = 20;
                    int i2 = 0;
                    int i3 = 9;
                    RepairPhotoEditorActivity activity = RepairPhotoEditorActivity.this;
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.stateCounter < 10; i5--) {}
                        if (activity.stateCounter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.stateCounter < 10; i5--) {}
                        if (activity.stateCounter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.stateCounter < 10; i5--) {}
                        if (activity.stateCounter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    Toast.makeText(activity.activityRef.get(), R.string.repair_set_fail, Toast.LENGTH_SHORT).show();
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        // These loops run on the bounds declared at the top of onError. They are
                        // used only here and still hold their start values, so the block behaves
                        // like the earlier ones.
                        for (; i1 >= 0 && ++activity.stateCounter < 10; i1--) {}
                        if (activity.stateCounter > 10) {
                            for (; i >= 0; i--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (; i2 < 18; i2++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (; i3 >= 0; i3--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                // The cropped bitmap is recorded in history before it is shown. Mode 4 below uses
                // the same order.
                @Override
                public void onSuccess(Bitmap bitmap) {
                    int i = 0;
                    int i1 = 16;
                    int i2 = 20;
                    int i3 = 9;
                    RepairPhotoEditorActivity activity = RepairPhotoEditorActivity.this;
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        for (int i5 = 20; i5 >= 0 && ++activity.stateCounter < 10; i5--) {}
                        if (activity.stateCounter > 10) {
                            for (int i5 = 16; i5 >= 0; i5--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i5 = 0; i5 < 18; i5++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i5 = 9; i5 >= 0; i5--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    activity.addHistoryBitmap(bitmap);
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        for (int i6 = 20; i6 >= 0 && ++activity.stateCounter < 10; i6--) {}
                        if (activity.stateCounter > 10) {
                            for (int i6 = 16; i6 >= 0; i6--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (int i6 = 0; i6 < 18; i6++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (int i6 = 9; i6 >= 0; i6--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    activity.showBitmap(bitmap);
                    try {
                        int current = activity.stateCounter;
                        if (current != 0) {
                            if (current != 1) {
                                if (current == 2) {
                                    activity.stateCounter = current + 9;
                                }
                            } else {
                                activity.stateCounter = current - 1;
                            }
                        } else {
                            activity.stateCounter = current + 1;
                        }
                        // In onSuccess the bounds carry different names (i2 is 20, i1 is 16, i is
                        // 0, i3 is 9), but each loop gets the same limit as in the other blocks.
                        for (; i2 >= 0 && ++activity.stateCounter < 10; i2--) {}
                        if (activity.stateCounter > 10) {
                            for (; i1 >= 0; i1--) {
                                if (++activity.stateCounter >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == activity.stateCounter) {
                            for (; i < 18; i++) {
                                if (1 == --activity.stateCounter) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 5) {
                            for (; i3 >= 0; i3--) {
                                if ((activity.stateCounter += 3) >= 10) {
                                    break;
                                }
                            }
                        }
                        if (activity.stateCounter >= 10) {
                            activity.stateCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
            // Hidden here rather than in the callback, so the crop view is gone whether the crop
            // result is still pending, has arrived or has failed.
            cropView.setVisibility(View.GONE);
            try {
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            menuBinding.cropOptions.setVisibility(View.GONE);
            try {
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (1 == mode) {
            // Adjust branch: hide its options and pass the photo view's current bitmap to
            // showBitmap. Unlike crop and mode 4, nothing is added to history here.
            menuBinding.adjustOptions.setVisibility(View.GONE);
            try {
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The photo view must hold a BitmapDrawable at this point. Another drawable type
            // throws ClassCastException and a null drawable throws NullPointerException, which
            // happens before the shared panels at the end are hidden.
            showBitmap(((BitmapDrawable) binding.photoView.getDrawable()).getBitmap());
            try {
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (2 != mode) {
            // Mode 3 only hides the edit layout and queues PhotoEditorTask with argument 1 on it.
            // The posted task runs on a later pass of the UI thread, after this method, including
            // the shared tail, has returned.
            if (3 == mode) {
                binding.editLayout.setVisibility(View.GONE);
                binding.editLayout.post(new PhotoEditorTask(this, 1));
            } else if (4 == mode) {
                // Mode 4 order: hide the edit and overlay views, set the draw color, take the
                // result bitmap, record it, show it, hide the color panel and tool options, then
                // queue PhotoEditorTask 2 on the photo view.
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                binding.editLayout.setVisibility(View.GONE);
                binding.overlayView.setVisibility(View.GONE);
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Set before getResultBitmap is called, so whatever drawCopyView does with the
                // color is already in place when the result is taken.
                drawCopyView.setDrawColor(drawColor);
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The same bitmap object taken here is passed both to addHistoryBitmap and to
                // showBitmap.
                Bitmap bitmap = drawCopyView.getResultBitmap();
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Recorded before it is shown, matching the crop success path.
                addHistoryBitmap(bitmap);
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                showBitmap(bitmap);
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ((FrameLayout) binding.colorPanel.container).setVisibility(View.GONE);
                try {
                    int current = stateCounter;
                    if (current != 0) {
                        if (current != 1) {
                            if (current == 2) {
                                stateCounter = current + 9;
                            }
                        } else {
                            stateCounter = current - 1;
                        }
                    } else {
                        stateCounter = current + 1;
                    }
                    for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    if (stateCounter > 10) {
                        for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                    }
                    if (10 == stateCounter) {
                        for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                    }
                    if (stateCounter >= 5) {
                        for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                    }
                    if (stateCounter >= 10) {
                        stateCounter = -3;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                binding.toolPanel.optionsLayout.setVisibility(View.GONE);
                // Posted rather than run directly, so PhotoEditorTask 2 runs after this method has
                // returned and the panels hidden here and in the shared tail are already set to
                // gone.
                binding.photoView.post(new PhotoEditorTask(this, 2));
            }
        } else {
            // Reached only when mode is 2, since the test above sends every other value to the 3
            // and 4 checks. It hides the filter options and reshows the current bitmap, with the
            // same BitmapDrawable requirement as the adjust branch.
            menuBinding.filterOptions.setVisibility(View.GONE);
            try {
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            showBitmap(((BitmapDrawable) binding.photoView.getDrawable()).getBitmap());
            try {
                int current = stateCounter;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            stateCounter = current + 9;
                        }
                    } else {
                        stateCounter = current - 1;
                    }
                } else {
                    stateCounter = current + 1;
                }
                for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
                if (stateCounter > 10) {
                    for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
                }
                if (10 == stateCounter) {
                    for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
                }
                if (stateCounter >= 5) {
                    for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
                }
                if (stateCounter >= 10) {
                    stateCounter = -3;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Shared tail for every mode. Values outside 0 to 4 match no branch above and come
        // straight here. For modes 3 and 4 the edit layout is already hidden, so this call leaves
        // it as it is.
        binding.editLayout.setVisibility(View.GONE);
        try {
            int current = stateCounter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        stateCounter = current + 9;
                    }
                } else {
                    stateCounter = current - 1;
                }
            } else {
                stateCounter = current + 1;
            }
            for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
            if (stateCounter > 10) {
                for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
            }
            if (10 == stateCounter) {
                for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
            }
            if (stateCounter >= 5) {
                for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
            }
            if (stateCounter >= 10) {
                stateCounter = -3;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Hides the whole action panel, including any option row that the branch above did not
        // hide itself.
        menuBinding.getRoot().setVisibility(View.GONE);
        try {
            int current = stateCounter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        stateCounter = current + 9;
                    }
                } else {
                    stateCounter = current - 1;
                }
            } else {
                stateCounter = current + 1;
            }
            for (int i5 = 20; i5 >= 0 && ++stateCounter < 10; i5--) {}
            if (stateCounter > 10) {
                for (int i5 = 16; i5 >= 0 && ++stateCounter < 10; i5--) {}
            }
            if (10 == stateCounter) {
                for (int i5 = 0; i5 < 18 && 1 != --stateCounter; i5++) {}
            }
            if (stateCounter >= 5) {
                for (int i5 = 9; i5 >= 0 && (stateCounter += 3) < 10; i5--) {}
            }
            if (stateCounter >= 10) {
                stateCounter = -3;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Called for every mode with the same arguments, after all panels are hidden.
        updateSelection(null, 0, false);
        try {
            int current = stateCounter;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        stateCounter = current + 9;
                    }
                } else {
                    stateCounter = current - 1;
                }
            } else {
                stateCounter = current + 1;
            }
            // The four bounds from the top of the method are used only here, so they still hold
            // 20, 16, 0 and 9, and this block loops like the rest.
            for (; i1 >= 0 && ++stateCounter < 10; i1--) {}
            if (stateCounter > 10) {
                for (; i >= 0 && ++stateCounter < 10; i--) {}
            }
            if (10 == stateCounter) {
                for (; i2 < 18 && 1 != --stateCounter; i2++) {}
            }
            if (stateCounter >= 5) {
                for (; i3 >= 0 && (stateCounter += 3) < 10; i3--) {}
            }
            if (stateCounter >= 10) {
                stateCounter = -3;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
