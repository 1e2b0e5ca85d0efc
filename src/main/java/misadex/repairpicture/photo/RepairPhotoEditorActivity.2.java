package misadex.repairpicture.photo;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repair.adapter.ColorAdapter;
import app.binding.ActionPanelBinding;
import app.binding.RepairEditorBinding;
import app.bitmap.BitmapPool;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;
import app.editor.listener.PhotoEditorClickListener;

import java.lang.ref.WeakReference;

/**
 * Activity that switches the repair editor between editing modes and keeps the top bar icons in
 * step with the bitmap pool's contents.
 */
public class RepairPhotoEditorActivity extends Activity {

    /**
     * Holds the last value passed to setMode, including values outside 0 to 4.
     */
    public int mode;
    public ActionPanelBinding menuBinding;
    public RepairGraffitiView graffitiView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ColorAdapter copyAdapter;
    public RepairEditorBinding binding;
    public WeakReference<Activity> activityRef;
    /**
     * Changed only by the counter blocks below. After any one block, 0, 1, 2, -3 and 3 to 10 all
     * end at 1 or -3. A value at 1 stays at 1.
     */
    public int count;

    /**
     * Set the current editing mode and show its panel
     * @param editingMode editing mode, 0 to 4
     */
    public final void setMode(int editingMode) {
        // Re-read from binding on every call, so binding must be set before setMode runs or this
        // line throws.
        menuBinding = binding.actionPanel;
        int extraSteps = 16;
        int raiseSteps = 20;
        int lowerSteps = 0;
        int jumpSteps = 9;

        // Arithmetic on the counter only; it does not touch the views
        try {
            // Worked numbers: 0 becomes 1 and 1 becomes 0. Either then counts up to 10 and back
            // down to 1. 2 becomes 11, then 12, 13 and 16, and is reset to -3. -3 counts up to 10
            // and back down to 1. So once count is 1, each block leaves it at 1.
            int current = count;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        count = current + 9;
                    }
                } else {
                    count = current - 1;
                }
            } else {
                count = current + 1;
            }
            // The step test comes first and short-circuits, so count rises at most 21 times. A
            // value below -11 cannot reach 10 here and leaves the block lower than it was, but
            // still negative.
            for (int step = 20; step >= 0 && ++count < 10; step--) {}
            if (count > 10) {
                for (int step = 16; step >= 0 && ++count < 10; step--) {}
            }
            if (10 == count) {
                // From 10, nine decrements reach 1, well inside the 18-step limit.
                for (int step = 0; step < 18 && 1 != --count; step++) {}
            }
            if (count >= 5) {
                // Reached only from 11 or more, since 5 to 9 were already raised to 10 and brought
                // down to 1. One += 3 then passes 10 and the next test resets count to -3.
                for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
            }
            if (count >= 10) {
                count = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Called before the panels are made visible, so the animation is already attached when
        // they appear.
        this.binding.viewRepairBot.setAnimation(this.getSlideDownAnimation());

        try {
            int current = count;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        count = current + 9;
                    }
                } else {
                    count = current - 1;
                }
            } else {
                count = current + 1;
            }
            for (int step = 20; step >= 0 && ++count < 10; step--) {}
            if (count > 10) {
                for (int step = 16; step >= 0 && ++count < 10; step--) {}
            }
            if (10 == count) {
                for (int step = 0; step < 18 && 1 != --count; step++) {}
            }
            if (count >= 5) {
                for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
            }
            if (count >= 10) {
                count = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Shown for every mode, including values outside 0 to 4.
        menuBinding.rootView.setVisibility(View.VISIBLE);
        binding.imageActionView.setVisibility(View.VISIBLE);

        // Current mode
        mode = editingMode;

        try {
            int current = count;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        count = current + 9;
                    }
                } else {
                    count = current - 1;
                }
            } else {
                count = current + 1;
            }
            for (int step = 20; step >= 0 && ++count < 10; step--) {}
            if (count > 10) {
                for (int step = 16; step >= 0 && ++count < 10; step--) {}
            }
            if (10 == count) {
                for (int step = 0; step < 18 && 1 != --count; step++) {}
            }
            if (count >= 5) {
                for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
            }
            if (count >= 10) {
                count = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only 0 to 4 are handled. Any other value just stores the mode and shows the shared
        // panels.
        if (editingMode == 0) {
            try {
                int current = count;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            count = current + 9;
                        }
                    } else {
                        count = current - 1;
                    }
                } else {
                    count = current + 1;
                }
                for (int step = 20; step >= 0 && ++count < 10; step--) {}
                if (count > 10) {
                    for (int step = 16; step >= 0 && ++count < 10; step--) {}
                }
                if (10 == count) {
                    for (int step = 0; step < 18 && 1 != --count; step++) {}
                }
                if (count >= 5) {
                    for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
                }
                if (count >= 10) {
                    count = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            initViews(menuBinding);

        } else if (1 == editingMode) {
            try {
                int current = count;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            count = current + 9;
                        }
                    } else {
                        count = current - 1;
                    }
                } else {
                    count = current + 1;
                }
                for (int step = 20; step >= 0 && ++count < 10; step--) {}
                if (count > 10) {
                    for (int step = 16; step >= 0 && ++count < 10; step--) {}
                }
                if (10 == count) {
                    for (int step = 0; step < 18 && 1 != --count; step++) {}
                }
                if (count >= 5) {
                    for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
                }
                if (count >= 10) {
                    count = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ActionPanelBinding actionPanel = this.menuBinding;
            // Only mode 1 shows the tool panel here. The shown code never hides it again.
            actionPanel.toolPanel.setVisibility(View.VISIBLE);

            try {
                int current = count;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            count = current + 9;
                        }
                    } else {
                        count = current - 1;
                    }
                } else {
                    count = current + 1;
                }
                for (int step = 20; step >= 0 && ++count < 10; step--) {}
                if (count > 10) {
                    for (int step = 16; step >= 0 && ++count < 10; step--) {}
                }
                if (10 == count) {
                    for (int step = 0; step < 18 && 1 != --count; step++) {}
                }
                if (count >= 5) {
                    for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
                }
                if (count >= 10) {
                    count = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The animation is attached after the panel is made visible, as in the other modes.
            actionPanel.toolPanel.setAnimation(this.getSlideUpAnimation());

            try {
                int current = count;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            count = current + 9;
                        }
                    } else {
                        count = current - 1;
                    }
                } else {
                    count = current + 1;
                }
                for (int step = 20; step >= 0 && ++count < 10; step--) {}
                if (count > 10) {
                    for (int step = 16; step >= 0 && ++count < 10; step--) {}
                }
                if (10 == count) {
                    for (int step = 0; step < 18 && 1 != --count; step++) {}
                }
                if (count >= 5) {
                    for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
                }
                if (count >= 10) {
                    count = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Each button gets its own listener holding this activity and one of the codes 16 to
            // 19. Keep the codes distinct if buttons are added or reordered.
            actionPanel.firstToolButton.setOnClickListener(new PhotoEditorClickListener(this, 16));
            actionPanel.secondToolButton.setOnClickListener(new PhotoEditorClickListener(this, 17));
            actionPanel.thirdToolButton.setOnClickListener(new PhotoEditorClickListener(this, 18));
            actionPanel.fourthToolButton.setOnClickListener(new PhotoEditorClickListener(this, 19));

            try {
                int current = count;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            count = current + 9;
                        }
                    } else {
                        count = current - 1;
                    }
                } else {
                    count = current + 1;
                }
                for (int step = 20; step >= 0 && ++count < 10; step--) {}
                if (count > 10) {
                    for (int step = 16; step >= 0 && ++count < 10; step--) {}
                }
                if (10 == count) {
                    for (int step = 0; step < 18 && 1 != --count; step++) {}
                }
                if (count >= 5) {
                    for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
                }
                if (count >= 10) {
                    count = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (2 == editingMode) {
            showColorPanel(menuBinding);

        } else if (3 == editingMode) {

            showEditor(menuBinding);

        } else if (4 == editingMode) {
            try {
                int current = count;
                if (current != 0) {
                    if (current != 1) {
                        if (current == 2) {
                            count = current + 9;
                        }
                    } else {
                        count = current - 1;
                    }
                } else {
                    count = current + 1;
                }
                for (int step = 20; step >= 0 && ++count < 10; step--) {}
                if (count > 10) {
                    for (int step = 16; step >= 0 && ++count < 10; step--) {}
                }
                if (10 == count) {
                    for (int step = 0; step < 18 && 1 != --count; step++) {}
                }
                if (count >= 5) {
                    for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
                }
                if (count >= 10) {
                    count = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            populateView(menuBinding);
        }

        try {
            int current = count;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        count = current + 9;
                    }
                } else {
                    count = current - 1;
                }
            } else {
                count = current + 1;
            }
            // These loops share the step locals set at the top of setMode. They run once per call
            // and start at the same 20, 16, 0 and 9, so the result matches the other blocks.
            for (; raiseSteps >= 0 && ++count < 10; raiseSteps--) {}
            if (count > 10) {
                for (; extraSteps >= 0 && ++count < 10; extraSteps--) {}
            }
            if (10 == count) {
                for (; lowerSteps < 18 && 1 != --count; lowerSteps++) {}
            }
            if (count >= 5) {
                for (; jumpSteps >= 0 && (count += 3) < 10; jumpSteps--) {}
            }
            if (count >= 10) {
                count = -3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Update the selected state of the top bar icons from the bitmap pool
     */
    public final void refreshSelection() {
        // Read from the pool's singleton on every call, so the icons reflect the pool as it is
        // now, not a cached count.
        int fileNum = BitmapPool.getInstance().cachedBitmaps.size();
        int lowerSteps = 0;
        // Selected only while cachedBitmaps holds at least one entry. An empty list clears the
        // selection.
        binding.startIcon.setSelected(fileNum > 0);
        int jumpSteps = 9;
        int raiseSteps = 20;
        int extraSteps = 16;

        // Arithmetic on the counter only; it does not touch the views
        try {
            int current = count;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        count = current + 9;
                    }
                } else {
                    count = current - 1;
                }
            } else {
                count = current + 1;
            }
            for (int step = 20; step >= 0 && ++count < 10; step--) {}
            if (count > 10) {
                for (int step = 16; step >= 0 && ++count < 10; step--) {}
            }
            if (10 == count) {
                for (int step = 0; step < 18 && 1 != --count; step++) {}
            }
            if (count >= 5) {
                for (int step = 9; step >= 0 && (count += 3) < 10; step--) {}
            }
            if (count >= 10) {
                count = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set separately from startIcon, so both icons can be selected at once or neither.
        binding.endIcon.setSelected(BitmapPool.getInstance()
                .spareBitmaps.size() > 0);

        try {
            int current = count;
            if (current != 0) {
                if (current != 1) {
                    if (current == 2) {
                        count = current + 9;
                    }
                } else {
                    count = current - 1;
                }
            } else {
                count = current + 1;
            }
            // Uses the locals declared above. They are consumed once per call, so this block
            // behaves the same as the literal-bounded block before it.
            for (; raiseSteps >= 0 && ++count < 10; raiseSteps--) {}
            if (count > 10) {
                for (; extraSteps >= 0 && ++count < 10; extraSteps--) {}
            }
            if (10 == count) {
                for (; lowerSteps < 18 && 1 != --count; lowerSteps++) {}
            }
            if (count >= 5) {
                for (; jumpSteps >= 0 && (count += 3) < 10; jumpSteps--) {}
            }
            if (count >= 10) {
                count = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
