package misadex.repairpicture.photo;

import app.repair.adapter.ColorAdapter;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import app.binding.ActionPanelBinding;
import app.binding.RepairEditorBinding;
import misadex.repairpicture.photo.repairview.RepairCropView;
import app.editor.listener.PhotoEditorClickListener;

/**
 * Photo editor screen that shows the current photo in a crop view and wires the action panel
 * buttons 20 through 25.
 */
public class RepairPhotoEditorActivity extends Activity {

    public RepairEditorBinding binding;
    public ColorAdapter colorAdapter;
    public RepairCropView cropView;
    // Scratch counter stepped by the filler blocks; it does not affect the screen.
    public int counter;

    /**
     * Readies the crop view and action panel. The binding field must be set before this is called,
     * and actionPanelBinding must be non-null. The crop view is given the bitmap currently shown
     * in photoImage.
     */
    public final void initViews(ActionPanelBinding actionPanelBinding) {
        // Throws ClassCastException if the layout's crop view is not a RepairCropView.
        cropView = (RepairCropView) binding.cropLayout.cropView;
        int step = 0;
        cropView.setVisibility(View.VISIBLE);
        int innerCount = 16;
        int outerCount = 20;
        int tripleCount = 9;
        try {
            // From counter 0 or 1, each filler block ends with counter at 1. For example, 0
            // becomes 1 in the switch, the loop raises it to 10, the countdown lowers it back to
            // 1, and the last two checks then do nothing. Every loop is bounded by its own count,
            // so no block can spin forever.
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
        // The slide-up animation is attached before the panel is made visible, so it is in place
        // when the panel first draws.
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
        // Cast and read the photo shown in photoImage. If it holds a drawable that is not a
        // BitmapDrawable, this throws ClassCastException. If it holds none, the null passes the
        // cast and getBitmap throws NullPointerException. Neither is caught here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.binding.photoImage.getDrawable();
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
        // Each button gets its own listener. The number passed matches the button's suffix and is
        // the only thing that tells the six listeners apart.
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
            // This block counts down the locals declared at the top instead of fresh loop
            // variables. Their start values of 20, 16, 0 and 9 match the bounds used in the
            // earlier blocks, so it behaves the same way.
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
}
