package misadex.repairpicture.photo;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;
import app.binding.ActionPanelBinding;
import binding.EditDoBinding;
import app.binding.RepairEditorBinding;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;
import app.editor.listener.PhotoEditorClickListener;
import app.editor.listener.PhotoEditorTask;
import app.popup.LoadingPopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Photo repair editor activity.
 */
public class RepairPhotoEditorActivity extends Activity {
    public RepairEditorBinding binding;
    public WeakReference<Activity> activityRef;
    public String filePath;

    // Popups
    public LoadingPopupWindow editor;

    // Copy items
    public ArrayList<ColorItem> copyItems;

    // Views
    public RepairDrawCopyView drawCopyView;

    // Layout managers and adapters
    public LinearLayoutManager layoutManager;
    public ColorAdapter copyAdapter;
    public LinearLayoutManager colorLayoutManager;
    public ColorAdapter colorAdapter;
    public RecyclerView recyclerView;

    public RepairGraffitiView graffitiView;
    public RepairCropView cropView;

    // Scratch counter stepped by the filler blocks
    public int counter;
    public int mode;

    /**
     * Puts the editor into copy-brush mode. It shows the copy recycler and panel, hides the crop
     * view, and selects the brush over the eraser. It loads the display bitmap into the draw copy
     * view and resets zoom. On first use it builds the layout manager, listeners, item list and
     * adapter. Later calls reuse all of these and only refresh or reload the items.
     */
    public final void showEditor(ActionPanelBinding panel) {
        try {
            // This block reads and writes only `counter` and touches no view or editor state, so
            // its position between the UI steps does not affect them. From the default 0 it goes 0
            // → 1, then counts up to 10, then down to 1, and ends at 1.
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
            // Starting from 1, the first branch gives 0, this loop climbs to 10 within its 21
            // passes, and the loop at 78 brings it back to 1. Every identical block below
            // therefore leaves `counter` at 1 when entered at 1.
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
                // Only reached when entering at 2. That path runs 2 → 11 → 12 → 13 → 16, which
                // ends here at -3. From -3 the next block climbs to 10 in 13 steps and settles at
                // 1 again.
                counter = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        binding.startCopyRecycle.setVisibility(View.VISIBLE);

        // Take the draw copy view from the edit layer and hide the crop view
        EditDoBinding editDo = binding.editDo;
        // The field is reassigned on every call. The seek bar listener reads this field when it
        // fires, not when it is created, so it always targets the view set by the latest call. The
        // cast needs `repairVideoView` to be a RepairDrawCopyView, or it throws
        // ClassCastException.
        drawCopyView = (RepairDrawCopyView) editDo.repairVideoView;
        ((RepairCropView) editDo.titleLayout).setVisibility(View.GONE);
        // Counter-only block, the same as the one at 61. It leaves `counter` at 1.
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
        binding.actionPanel.panelRoot.setVisibility(View.VISIBLE);

        // Set initial color recycler view
        RecyclerView recycler = panel.colorRecycler;
        // Counter-only block. `recycler` was read above and is not affected.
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
        binding.actionPanel.brushButton.setSelected(true);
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
        binding.actionPanel.eraseButton.setSelected(false);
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
        // 1.0 means unscaled, so any zoom left from a previous session is cleared on each call.
        binding.appImage.setScale(1.0F);
        resetView();
        // Create the layout manager and listeners if not created
        if (layoutManager == null) {
            // `activityRef` is a weak reference. Its referent can be cleared, so `get()` may
            // return null here.
            layoutManager = new LinearLayoutManager(activityRef.get());
            // Horizontal, so the items scroll sideways in the panel.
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
            // The layout manager is attached before the adapter further down. A RecyclerView with
            // no layout manager does not lay out its items.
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
            // Both buttons share one listener class. The integer argument is the only thing that
            // tells the two instances apart.
            binding.actionPanel.brushButton.setOnClickListener(new PhotoEditorClickListener(this, 14));
            binding.actionPanel.eraseButton.setOnClickListener(new PhotoEditorClickListener(this, 15));

            // Set size seek bar listener
            binding.actionPanel.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This reads the outer field at the moment of each progress change. See the
                    // note at 93.
                    RepairDrawCopyView drawView = RepairPhotoEditorActivity.this.drawCopyView;
                    if (drawView.eraserMode) {
                        // Update eraser size for draw copy view
                        Paint eraserPaint = drawView.eraserPaint;
                        if (eraserPaint != null) {
                            // Seek bar progress is used directly as the stroke width in pixels.
                            // Progress 0 gives width 0, which Android's Paint draws as a hairline
                            // rather than nothing.
                            eraserPaint.setStrokeWidth(progress);
                            try {
                                // This block reads and writes only `drawView.counter`. From 0 it
                                // goes to 1, climbs to 10, matches none of the step branches, and
                                // is reset to 0. So each pass that starts at 0 ends at 0.
                                if ((drawView.counter += 1.0F) >= 0.0F) {
                                    for (int n = 0; n < 23 && !((drawView.counter += 1.0F) >= 10.0F); n++) {}
                                } else {
                                    for (int n = 0; n < 10 && !((drawView.counter += 1.0F) >= 5.0F); n++) {}
                                }
                                float current = drawView.counter;
                                int step = (int) current;
                                if (step != 0) {
                                    if (step != 1) {
                                        if (step != 2) {
                                            if (step != 3) {
                                                if (step == 4) {
                                                    drawView.counter = current + 8.0F;
                                                }
                                            } else {
                                                drawView.counter = current + 4.0F;
                                            }
                                        } else {
                                            drawView.counter = current + 3.0F;
                                        }
                                    } else {
                                        drawView.counter = current - 1.0F;
                                    }
                                } else {
                                    drawView.counter = current + 1.0F;
                                }
                                // Clamps the float counter back to 0 once it reaches 10, so it
                                // stays within 0 to 9 between passes.
                                if (drawView.counter >= 10.0F) {
                                    drawView.counter = 0.0F;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Runs on every eraser-mode progress change, including when `eraserPaint`
                        // is null. It changes only the activity's `counter`.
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
                        // A null pen paint is skipped, so the change is ignored rather than stored
                        // for later.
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

        // Created once and then reused. It must be non-null before the adapter is built below and
        // before its size is read at 650.
        if (this.copyItems == null) {
            this.copyItems = new ArrayList<>();
            // The four counter-only blocks below run only on the first call, when the list is
            // created. Each leaves `counter` at 1.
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
            // The adapter is created over `copyItems` and attached only on the first call. Later
            // calls assume the recycler still holds this adapter. The string argument is passed as
            // given.
            copyAdapter = new ColorAdapter(this.copyItems, "RepairPhotoEditorActivityCopy");
            recycler.setAdapter(copyAdapter);
            // Counter-only blocks, run only when the adapter is first created.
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
        // At this point `copyItems` is never null, because of the check at 410. While the list is
        // empty, a background thread is started to fill it. Each call made while the list is still
        // empty starts another thread.
        if (this.copyItems.size() == 0) {
            // Start thread for copy recycler view
            new Thread(new PhotoEditorTask(this, 3))
                    .start();
        } else {
            // Reached when items already exist, which means a previous call loaded them. Only an
            // adapter notification is sent and no reload happens.
            copyAdapter.notifyItemChanged(this.copyItems.size());
            // Counter-only blocks. They leave `counter` at 1, the same as the others.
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
}
