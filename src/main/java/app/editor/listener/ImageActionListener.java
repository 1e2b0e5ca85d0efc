/*
 * Handles clicks for one button on the repair screen. The action code fixed at construction picks
 * the work, and it is done through the shared RepairImage: a reload through loadImage, a copy of
 * the photo's bitmap into the drawing overlay, or a green render of the overlay that is shown and
 * then handed to loadImage for saving. Every branch reads and writes RepairImage's fields
 * directly, so its views must be set up before a click arrives. Between the real steps, many
 * identical blocks rewrite only repairImage.stepCounter. Each block turns values from -11 to 9,
 * except 2, into 1. It turns 2, and values from 10 upward that are far from the int limit, into
 * -3. Because both 1 and -3 lead back to 1 on the next block, the later blocks in a run hold the
 * field at 1.
 */
package app.editor.listener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.repair.task.RepairImageTask;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairImage;

/**
 * Click handler whose behaviour is fixed by the action value given at construction: 0 reloads the
 * image from imagePath, 1 puts the current photo into the drawing overlay, and any other value
 * renders the overlay result back into the photo view and saves it.
 */
public final class ImageActionListener implements View.OnClickListener {
    /**
     * Set once and read on every click. Values 0 and 1 have their own cases, and every other int
     * goes to the save path, including negatives.
     */
    public final int action;
    /**
     * The activity that every branch acts on. This class sits in another package, so the fields it
     * touches here (photoView, drawView, progressDialog, stepCounter, imagePath) are public on
     * RepairImage.
     */
    public final RepairImage repairImage;

    /**
     * There is no null check. A null activity shows up only on click: each branch then throws a
     * NullPointerException at its first use of the activity outside a try block.
     */
    public ImageActionListener(final RepairImage helloActivity, int action) {
        this.action = action;
        repairImage = helloActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 each end in return, so only the default branch reaches saveRepairedImage.
        switch (this.action) {
            case 0:
                // The bitmap argument is null here. The save path instead passes the rendered
                // bitmap together with an empty path.
                this.repairImage.loadImage(RepairImageTask.TYPE_LOAD, this.repairImage.imagePath, null);
                // Without this return, control would fall into case 1 and also set up the overlay.
                return;
            case 1:
                // This block and every copy of it below touch only repairImage.stepCounter. They
                // run in six stages, and the result depends only on the field's value on entry.
                // The field lives on repairImage, so its value carries over from one click to the
                // next.
                try {
                    int step = repairImage.stepCounter;
                    // Stage one swaps 0 and 1, turns 2 into 11, and leaves every other value
                    // unchanged.
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    // Stage two has an empty body and runs at most 21 passes, i from 20 down to 0.
                    // Each pass pre-increments the field and stops once it reaches 10. For
                    // example, 1 rises through nine increments to 10.
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    // Stage three runs only above 10. The first increment already fails the test,
                    // so 11 becomes 12 and the loop ends.
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    // Stage four counts 10 down by pre-decrement until it hits 1. That takes nine
                    // passes, ending with i at 8, so the bound of 18 is never reached from 10.
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    // Stage five adds 3 until the value reaches 10 or more. For example, 5 goes to
                    // 8 and then 11, and 9 goes straight to 12.
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    // Stage six sends any value of 10 or more to -3, so only values below 10 leave
                    // the block unchanged by this stage.
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    // The statements above only read and write one int field of repairImage. The
                    // exception that can arise is a NullPointerException when repairImage is null;
                    // it is printed here and the click goes on.
                    e.printStackTrace();
                }
                // The overlay is made visible before it gets a bitmap. Both calls run within one
                // click on the UI thread, so the overlay is not redrawn between them.
                this.repairImage.drawView.setVisibility(View.VISIBLE);
                // The photo view's drawable must be a BitmapDrawable. Any other drawable throws a
                // ClassCastException here, outside every try block, and that ends the click.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) this.repairImage.photoView.getDrawable();
                // Trace after the first block leaves 1: stage one makes it 0, stage two raises it
                // to 10, stage four brings it down to 1. So 1 maps to itself.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Trace from 2: stage one gives 11, stage two 12, stage three 13, stage five 16,
                // and stage six ends at -3.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Trace from -3: stage one leaves it, stage two needs thirteen of its 21
                // increments to reach 10, and stage four returns 1. So a -3 left by one block
                // becomes 1 in the next.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sized 9 because getValues writes the nine entries of a 3x3 matrix in row order.
                float[] matrixValues = new float[9];
                this.repairImage.photoView.getDisplayMatrix().getValues(matrixValues);
                // Trace from 10: stage one leaves it, stage two makes 11, stage three 12, stage
                // five 15, and stage six gives -3. Larger values follow the same path.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Edge of stage two: from -12, all 21 increments give only 9. When i drops below 0
                // the short-circuit skips the increment. Stage five then makes 12 and stage six
                // -3.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Below that range results vary: -17 climbs to 4 in stage two and is too small for
                // stages four to six, so the block ends at 4.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Hands the bitmap read at the start of this case to the overlay. If the drawable
                // was null, the cast succeeded with null and this call throws a
                // NullPointerException.
                this.repairImage.drawView.setupBitmap(bitmapDrawable.getBitmap());
                // Runs after the overlay has its bitmap. Nothing here reads or changes that bitmap
                // or either view.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The bound of 16 in stage three never limits anything for values between 11 and
                // the int limit, because one increment already reaches 10 or more.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stage four is entered only at exactly 10, so its pre-decrement always stops at 1
                // after nine passes, well inside the bound of 18.
                try {
                    int step = repairImage.stepCounter;
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                repairImage.stepCounter = step + 9;
                            }
                        } else {
                            repairImage.stepCounter = step - 1;
                        }
                    } else {
                        repairImage.stepCounter = step + 1;
                    }
                    for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                    if (repairImage.stepCounter > 10) {
                        for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                        }
                    }
                    if (10 == repairImage.stepCounter) {
                        for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                        }
                    }
                    if (repairImage.stepCounter >= 5) {
                        for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                        }
                    }
                    if (repairImage.stepCounter >= 10) {
                        repairImage.stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Ends case 1 so the default branch does not also save.
                return;
            // Covers every action value other than 0 and 1.
            default:
                this.saveRepairedImage(view);
        }
    }

    // Renders the edited mask in green, shows the result in the photo view and saves it.
    private void saveRepairedImage(View view) {
        // Resets the photo view's scale to 1 before its image is replaced below.
        repairImage.photoView.setScale(1);
        // The dialog is created only while the field is null, so later calls reuse the first one.
        // It is shown on every call and dismissed when the save result arrives.
        if (repairImage.progressDialog == null) {
            // This block and the three after it sit inside the null check, so they run only on the
            // save that creates the dialog.
            try {
                int step = repairImage.stepCounter;
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            repairImage.stepCounter = step + 9;
                        }
                    } else {
                        repairImage.stepCounter = step - 1;
                    }
                } else {
                    repairImage.stepCounter = step + 1;
                }
                for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
                if (repairImage.stepCounter > 10) {
                    for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                }
                if (10 == repairImage.stepCounter) {
                    for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                    }
                }
                if (repairImage.stepCounter >= 5) {
                    for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                    }
                }
                if (repairImage.stepCounter >= 10) {
                    repairImage.stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stage five needs two additions from 5 (8, then 11) but one from 7 or more, so it
            // runs at most three passes for values of at least 5 and below 10.
            try {
                int step = repairImage.stepCounter;
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            repairImage.stepCounter = step + 9;
                        }
                    } else {
                        repairImage.stepCounter = step - 1;
                    }
                } else {
                    repairImage.stepCounter = step + 1;
                }
                for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
                if (repairImage.stepCounter > 10) {
                    for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                }
                if (10 == repairImage.stepCounter) {
                    for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                    }
                }
                if (repairImage.stepCounter >= 5) {
                    for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                    }
                }
                if (repairImage.stepCounter >= 10) {
                    repairImage.stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Trace from 9: one increment in stage two reaches 10, and stage four counts it down
            // to 1.
            try {
                int step = repairImage.stepCounter;
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            repairImage.stepCounter = step + 9;
                        }
                    } else {
                        repairImage.stepCounter = step - 1;
                    }
                } else {
                    repairImage.stepCounter = step + 1;
                }
                for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
                if (repairImage.stepCounter > 10) {
                    for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                }
                if (10 == repairImage.stepCounter) {
                    for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                    }
                }
                if (repairImage.stepCounter >= 5) {
                    for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                    }
                }
                if (repairImage.stepCounter >= 10) {
                    repairImage.stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any NullPointerException from these statements is caught and printed, so creating
            // the dialog below still runs.
            try {
                int step = repairImage.stepCounter;
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            repairImage.stepCounter = step + 9;
                        }
                    } else {
                        repairImage.stepCounter = step - 1;
                    }
                } else {
                    repairImage.stepCounter = step + 1;
                }
                for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
                if (repairImage.stepCounter > 10) {
                    for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                    }
                }
                if (10 == repairImage.stepCounter) {
                    for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                    }
                }
                if (repairImage.stepCounter >= 5) {
                    for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                    }
                }
                if (repairImage.stepCounter >= 10) {
                    repairImage.stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is built from activityRef.get() and kept on repairImage, so later saves
            // reuse the same dialog and message.
            repairImage.progressDialog = new ProgressDialog(repairImage.activityRef.get());
            // The message comes from a string resource loaded through the activity's getString.
            repairImage.progressDialog.setMessage(repairImage.getString(R.string.repair_saving));
        }
        repairImage.progressDialog.show();

        // These run after the dialog is shown, on the same click, and do not touch the dialog.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Near the int limit the pattern breaks. From Integer.MAX_VALUE - 1, stage three's
        // increment wraps to Integer.MIN_VALUE, and the loop keeps going for all 17 passes,
        // leaving Integer.MIN_VALUE + 16.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trace from 3: stage two adds seven to reach 10, and stage four returns 1.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result needs nothing from the views or the dialog, so moving these blocks would not
        // change what is rendered or saved.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The colour is set before getBitmap is called, so the bitmap taken next is produced
        // with green. Moving this call after the next line would affect only later results.
        repairImage.drawView.setFillColor(Color.GREEN);

        // Taken after the green fill colour is set, and used both for display and for the save
        // request.
        Bitmap repairedImage = repairImage.drawView.getBitmap();
        // The photo view shows the rendered bitmap before loadImage is asked to save it.
        repairImage.photoView.setImageBitmap(repairedImage);
        // Type 1 writes the result as a JPEG; its result event opens the result screen.
        repairImage.loadImage(RepairImageTask.TYPE_SAVE, "", repairedImage);

        // The save request has already been issued with repairedImage, and these blocks do not
        // touch that bitmap.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trace from 6: stage two adds four to reach 10, and stage four returns 1.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trace from -11: stage two uses all 21 increments and lands exactly on 10, which stage
        // four brings down to 1. This is the lowest start that still ends at 1 by this route.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Once a block has produced 1 or -3, every later block produces 1. So the copies that
        // follow each other here keep the field at 1.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the last work of the save path. On return, stepCounter holds what this block
        // produced, and the next click starts from that value.
        try {
            int step = repairImage.stepCounter;
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        repairImage.stepCounter = step + 9;
                    }
                } else {
                    repairImage.stepCounter = step - 1;
                }
            } else {
                repairImage.stepCounter = step + 1;
            }
            for (int i = 20; i >= 0 && ++repairImage.stepCounter < 10; i--) {
            }
            if (repairImage.stepCounter > 10) {
                for (int i = 16; i >= 0 && ++repairImage.stepCounter < 10; i--) {
                }
            }
            if (10 == repairImage.stepCounter) {
                for (int i = 0; i < 18 && 1 != --repairImage.stepCounter; i++) {
                }
            }
            if (repairImage.stepCounter >= 5) {
                for (int i = 9; i >= 0 && (repairImage.stepCounter += 3) < 10; i--) {
                }
            }
            if (repairImage.stepCounter >= 10) {
                repairImage.stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
