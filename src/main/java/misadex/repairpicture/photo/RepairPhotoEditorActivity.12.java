package misadex.repairpicture.photo;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RepairEditorBinding;

import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;
import app.repair.adapter.CopyItem;
import app.repair.adapter.RepairCopyAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Screen with the edited image and a vertical list of color items, which setupCopyViews builds.
 */
public class RepairPhotoEditorActivity extends Activity {
    /**
     * Used only as the context for the layout manager in setupCopyViews. Being weak, it can be
     * cleared while this activity object still exists.
     */
    public WeakReference<Activity> activityRef;

    public RepairEditorBinding binding;

    // copy view
    public ColorAdapter colorAdapter;
    public RepairCopyAdapter imageLoader;
    public ArrayList<CopyItem> itemList;
    public ArrayList<ColorItem> copyItems;
    public LinearLayoutManager startCopyLayoutManager;
    public LinearLayoutManager colorLayoutManager;

    // only changed by the padding blocks; no view depends on it
    public int counter;

    /**
     * Only puts the bitmap into binding.appImage; nothing is written to storage. binding must
     * already be set when this is called.
     */
    public final void saveBitmap(Bitmap bitmap) {
        try {
            // Each padding block like this one ends with counter at 1 when it starts at 0, 1 or
            // -3. The switch turns 0 into 1 and 1 into 0, and leaves -3 alone; the loop then
            // climbs to 10, and the 10 branch steps back down to 1. Starting at 2 it ends at -3
            // instead: 2 → 11 → 12 → 13 → 16 → -3.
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
        // Reached even when the block above throws, because its exceptions are caught and printed.
        binding.appImage.setImageBitmap(bitmap);
    }

    /**
     * Builds the vertical color list on first use and may be called again: the layout manager and
     * the adapter are each created only when missing, and the list is filled only when empty.
     */
    public final void setupCopyViews() {
        // itemList has to exist before the adapter is built from it; the items themselves are
        // added further down.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Created once; later calls keep the layout manager already attached to startCopyRecycle.
        if (this.startCopyLayoutManager == null) {
            try {
                // Same padding sequence as in saveBitmap; nothing in this method reads counter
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
            // The context comes from activityRef, which must be set before this method runs; if
            // its referent has been cleared, get() yields null here.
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
            binding.startCopyRecycle.setLayoutManager(this.startCopyLayoutManager);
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

        // The adapter is created and attached only once, before any items are added; later calls
        // reuse it and only reach the refresh at the end.
        if (this.imageLoader == null) {
            this.imageLoader = new RepairCopyAdapter(itemList, "RepairPhotoEditorActivityStartCopy");
            binding.startCopyRecycle.setAdapter(this.imageLoader);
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
        // The colors are added only while itemList is empty, so calling setupCopyViews again adds
        // no duplicates. A list that already holds anything, even a single item, is kept as it is.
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
            // Order matters: an entry's index in this array becomes the item's position in the
            // list, and index 1 is the one marked selected below. Nine entries give nine items.
            int[] colors = {resources.getColor(R.color.reapir_tomato), resources.getColor(R.color.copyview_default),
                    resources.getColor(R.color.reapir_copy_color), resources.getColor(R.color.reapir_mintcream),
                    resources.getColor(R.color.reapir_teal), resources.getColor(R.color.reapir_orchid),
                    resources.getColor(R.color.reapir_lightblue), resources.getColor(R.color.reapir_darkorchid),
                    resources.getColor(R.color.reapir_cyan)};
            // Counts items in the loop below in step with the array index; it must start at 0 for
            // the selection to land on index 1.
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
                // Only this item, the copyview_default color, is marked selected here; the other
                // eight are left as CopyItem creates them.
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
        // Runs on every call, including calls where no items were added.
        this.imageLoader.notifyItemChanged(itemList.size());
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
