/*
 * Shows a list of CopyItem colors in a RecyclerView, one inflated row per item, with the row
 * icon's background filled with the item's color and outlined to mark selection. The adapter keeps
 * the caller's list and a target type string. Each holder it creates copies that string into its
 * own RepairAdapterItemClickBean and installs a RepairClickListener on the row root. A bind sets
 * the fill and stroke from the item, then tags the root with the position. The static counter is
 * stepped by repeated blocks in both constructors and in each bind; traced from 0, each block
 * returns it to 0.
 */
package app.repair.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintVariantBinding;
import app.editor.listener.RepairClickListener;
import androidx.viewbinding.ViewBindings;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;

import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type, so onCreateViewHolder returns the base ViewHolder and
 * onBindViewHolder casts it back to CopyViewHolder; every holder passed to bind must come from
 * this adapter's create method.
 */
public class RepairCopyAdapter extends RecyclerView.Adapter {

    // Only stepped by the repeated counter blocks; never used for display.
    public static float counter;
    /**
     * The caller's list itself, stored without copying; adding or removing entries changes what
     * getItemCount and onBindViewHolder see, so the caller has to notify the adapter after each
     * change.
     */
    public final ArrayList<CopyItem> items;
    /**
     * Handed unchanged to each holder created in onCreateViewHolder, where it goes into that
     * holder's click bean.
     */
    public final String targetType;

    /**
     * Ties one inflated row to its binding and a click bean. Being static, it holds no reference
     * to an adapter instance; it only shares the static counter.
     */
    public static class CopyViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;
        /**
         * Gives access to the row root and its icon view; onBindViewHolder restyles the icon
         * background through it.
         */
        public final ConstraintVariantBinding binding;
        /**
         * Created once per holder and kept for its whole life, so the same bean stays with the
         * holder as it is recycled to other positions.
         */
        public final RepairAdapterItemClickBean clickBean;

        /**
         * super must run first with the row root, as Java requires. The binding, bean and listener
         * are set between counter blocks, and a counter that enters at 0 leaves each block at 0.
         */
        public CopyViewHolder(ConstraintVariantBinding binding, String targetType) {
            super(binding.getRoot());
            try {
                // counter is static, so these steps act on one value shared with the adapter
                // constructor and every bind, not on a per-holder copy.
                counter++;
                if (counter >= 0) {
                    for (int i = 0; i < 23; i++) {
                        if (++counter >= 10) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        if (++counter >= 5) break;
                    }
                }
                switch ((int) counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter += 3;
                        break;
                    case 3:
                        counter += 4;
                        break;
                    case 4:
                        counter += 8;
                        break;
                }
                if (counter >= 10)
                    counter = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assigned before the listener is created below, because that call passes
            // this.binding.
            this.binding = binding;
            try {
                // Same steps again: from 0 to 1, up to 10 in the loop, no case matches, back to 0.
                counter++;
                if (counter >= 0) {
                    for (int i = 0; i < 23; i++) {
                        if (++counter >= 10) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        if (++counter >= 5) break;
                    }
                }
                switch ((int) counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter += 3;
                        break;
                    case 3:
                        counter += 4;
                        break;
                    case 4:
                        counter += 8;
                        break;
                }
                if (counter >= 10)
                    counter = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Built here rather than per click, so its target type is fixed when the holder is
            // made and follows the adapter's targetType.
            this.clickBean = new RepairAdapterItemClickBean();
            clickBean.setItemTargetType(targetType);
            try {
                counter++;
                if (counter >= 0) {
                    for (int i = 0; i < 23; i++) {
                        if (++counter >= 10) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        if (++counter >= 5) break;
                    }
                }
                switch ((int) counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter += 3;
                        break;
                    case 3:
                        counter += 4;
                        break;
                    case 4:
                        counter += 8;
                        break;
                }
                if (counter >= 10)
                    counter = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener receives the holder and its binding. Attaching it to the row root means
            // taps on the layout that holds the icon reach it.
            this.binding.getRoot().setOnClickListener(new RepairClickListener(this, this.binding));
            try {
                // Last block in the holder constructor; counter leaves it as it entered when that
                // value was 0.
                counter++;
                if (counter >= 0) {
                    for (int i = 0; i < 23; i++) {
                        if (++counter >= 10) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        if (++counter >= 5) break;
                    }
                }
                switch ((int) counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter += 3;
                        break;
                    case 3:
                        counter += 4;
                        break;
                    case 4:
                        counter += 8;
                        break;
                }
                if (counter >= 10)
                    counter = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs ten counter blocks, storing items after the ninth and targetType after the tenth. A
     * counter that enters at 0 leaves each block at 0, so both fields are set no matter how many
     * blocks run.
     */
    public RepairCopyAdapter(ArrayList<CopyItem> items, String targetType) {
        try {
            // If counter enters at 0 it becomes 1, the loop raises it to 10, no switch case
            // matches, and the final check sets it back to 0.
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                // Reached only when counter is below -1 on entry; this loop stops once the value
                // reaches 5 or after 10 steps.
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            // Cases 0 to 4 only apply to values left below 10 by the loops. For example, 3 becomes
            // 7 and 1 drops to 0, while 4 becomes 12 and is then reset to 0 by the check below.
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            // Values of 10 and above fold back to 0; lower values such as 7 are kept for the next
            // block.
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each of the following blocks repeats the same steps on the shared static value,
            // starting from the 0 the previous block left.
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seventh of the ten blocks; like the others it changes no other field.
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored after the ninth block. getItemCount reads it, so a null list fails with
        // NullPointerException at the first size() call rather than here.
        this.items = items;
        try {
            counter++;
            if (counter >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++counter >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++counter >= 5) break;
                }
            }
            switch ((int) counter) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter += 3;
                    break;
                case 3:
                    counter += 4;
                    break;
                case 4:
                    counter += 8;
                    break;
            }
            if (counter >= 10)
                counter = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Last assignment; onCreateViewHolder reads it for every new holder.
        this.targetType = targetType;
    }

    /**
     * Reports the list's size at the moment of the call, so it follows any change made to the
     * shared list.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Builds the binding by hand: the inflated root is cast to ConstraintLayout, so the row
     * layout's root must be one, and the icon is looked up by id before the binding is made.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With parent passed but not attached, the root's layout_width and layout_height from the
        // XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reapir_copy_itemview, parent, false);
        // findChildViewById searches the root's descendants for the id; null means the inflated
        // layout lacks the icon view.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.copyItemView);
        if (icon == null) {
            // The message is built from the id's resource name, so the error names the missing
            // view instead of showing a bare number.
            String resourceName = view.getResources().getResourceName(R.id.copyItemView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if the inflated root is some other view type.
        ConstraintVariantBinding binding = new ConstraintVariantBinding((ConstraintLayout) view, icon, 1);
        // Each holder gets the adapter's targetType at creation; since the field is final, a
        // different type needs a new adapter.
        return new CopyViewHolder(binding, this.targetType);
    }

    /**
     * Restyles the row at index: fill from the item color, then a stroke chosen from selection and
     * color, then the position tag. Each path sets a stroke, so a recycled holder never keeps the
     * previous item's outline.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int index) {
        // The cast holds because every holder this adapter creates is a CopyViewHolder.
        CopyViewHolder holder = (CopyViewHolder) h;
        // index must be within 0 to size-1; ArrayList.get throws IndexOutOfBoundsException
        // otherwise, for example if the list shrank and the adapter was not told.
        CopyItem item = this.items.get(index);
        // Requires the icon background to be a GradientDrawable; that same object is edited in
        // place and set back on the icon at the end.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.binding.icon.getBackground();
        // The fill is set before the stroke; the stroke calls below do not change it.
        gradientDrawable.setColor(item.color);
        // Stroke widths below are in pixels.
        if (item.selected) {
            try {
                // Steps the static counter between the fill and the stroke. It reads nothing from
                // the item, so it has no effect on which stroke is chosen.
                counter++;
                if (counter >= 0) {
                    for (int i = 0; i < 23; i++) {
                        if (++counter >= 10) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        if (++counter >= 5) break;
                    }
                }
                switch ((int) counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter += 3;
                        break;
                    case 3:
                        counter += 4;
                        break;
                    case 4:
                        counter += 8;
                        break;
                }
                if (counter >= 10)
                    counter = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // -1 is the int 0xFFFFFFFF, opaque white. A selected white item gets a red 5-pixel
            // ring because a white ring would match its fill; every other selected color gets a
            // white ring.
            if (-1 == item.color) {
                gradientDrawable.setStroke(5, 0xFFFF0000);
            } else {
                gradientDrawable.setStroke(5, 0xFFFFFFFF);
            }
        } else {
            // An unselected opaque black item gets a thinner 3-pixel red ring.
            if (0xFF000000 == item.color) {
                gradientDrawable.setStroke(3, 0xFFFF0000);
            } else {
                // Width 0 removes any outline that a previous bind of this holder drew.
                gradientDrawable.setStroke(0, 0);
            }
            try {
                // Runs after the stroke in this branch but before it in the selected branch;
                // neither block touches the drawable.
                counter++;
                if (counter >= 0) {
                    for (int i = 0; i < 23; i++) {
                        if (++counter >= 10) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        if (++counter >= 5) break;
                    }
                }
                switch ((int) counter) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter += 3;
                        break;
                    case 3:
                        counter += 4;
                        break;
                    case 4:
                        counter += 8;
                        break;
                }
                if (counter >= 10)
                    counter = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sets back the same drawable object that getBackground returned, now with the new fill
        // and stroke.
        holder.binding.icon.setBackground(gradientDrawable);
        // Stores the bound index on the root as an Integer; it is rewritten on each bind because
        // holders move between positions.
        holder.binding.getRoot().setTag(index);
    }
}
