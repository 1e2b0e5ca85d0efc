/*
 * Shows a list of colour swatches in a RecyclerView, one row per ColorItem. onCreateViewHolder
 * inflates the row layout, checks that it has its image view and wraps both in a
 * ConstraintVariantBinding inside a ColorViewHolder. onBindViewHolder paints that row's
 * GradientDrawable background with the item's colour and an outline that depends on the selected
 * flag. Each holder carries a RepairAdapterItemClickBean tagged with the adapter's targetType, and
 * its root view's clicks go to a DispatchClickListener built from the holder. The constructors
 * also step the static offset counter in repeated try blocks; that counter is separate from the
 * items and the views.
 */
package app.repair.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintVariantBinding;
import app.editor.listener.DispatchClickListener;
import androidx.viewbinding.ViewBindings;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Given to every ColorViewHolder this adapter creates, which copies it into the holder's click
     * bean, so all rows of one adapter share one target type.
     */
    public final String targetType;
    /**
     * Held by reference, not copied, so position indexes the caller's own list, and getItemCount
     * reports its current size.
     */
    public final ArrayList<ColorItem> items;
    // Shared scratch counter that the constructors keep stepping; it does not affect what is shown.
    public static float offset;

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the root keeps its layout params.
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.coloritemlayout, parent, false);


        // The lookup is by id anywhere under the inflated root, so the image view must be present
        // in coloritemlayout or row creation fails below.
        int id = R.id.colorAppCompatImageView;
        AppCompatImageView colorAppCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
        if (colorAppCompatImageView == null) {
            // The resource name puts the missing id into the exception text, so a layout mismatch
            // shows which view is absent.
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(
                resourceName));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintVariantBinding constraintVariantBinding = new ConstraintVariantBinding(
            (ConstraintLayout) inflate,
            colorAppCompatImageView, 0
        );
        // targetType goes to each holder at creation time, not at bind time, so a recycled holder
        // keeps the adapter's value.
        return new ColorViewHolder(constraintVariantBinding, targetType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is sound only because onCreateViewHolder returns nothing but ColorViewHolder.
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ColorItem colorItem = items.get(position);
        // Requires the icon's background to be a GradientDrawable; any other background type
        // throws ClassCastException. The same drawable object is then edited in place.
        GradientDrawable drawable = (GradientDrawable) colorViewHolder.binding.icon.getBackground();
        drawable.setColor(colorItem.color);
        // Outline rules, traced: selected white gives a 5 px red ring, selected of any other
        // colour a 5 px white ring, unselected black a 3 px red ring, and every other unselected
        // colour a 0-width transparent stroke. Both colour tests are exact int matches including
        // alpha, so a near-white such as 0xFEFFFFFF counts as non-white.
        if (colorItem.selected) {
            if (Color.WHITE == colorItem.color) {
                drawable.setStroke(5, Color.RED);
            } else {
                drawable.setStroke(5, Color.WHITE);
            }
        } else {
            if (Color.BLACK == colorItem.color) {
                drawable.setStroke(3, Color.RED);
            } else {
                // Clearing the stroke is needed because holders are recycled; without it, a row
                // once drawn selected would keep its old ring.
                drawable.setStroke(0, Color.TRANSPARENT);
            }
        }
        // The background is set again to the drawable that was just edited.
        colorViewHolder.binding.icon.setBackground(drawable);
        // Stores the bound position as an Integer on the row root. It is rewritten on every bind,
        // so a recycled row carries its current position, not the one it had before.
        colorViewHolder.binding.getRoot().setTag(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; onBindViewHolder is then not called, so items.get cannot
        // be reached with a bad index.
        return items.size();
    }

    /**
     * The two final fields are each set exactly once, between blocks that touch only offset. No
     * check is made for a null list or type: a null list fails later in getItemCount.
     */
    public ColorAdapter(ArrayList<ColorItem> items, String targetType) {
        try {
            // The increment happens inside the test. From any start of at least -1 the sum is at
            // least 0, so the first loop runs, adding 1 until offset reaches 10. From 0: after the
            // test it is 1, then 9 more steps bring it to 10.
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                // Reached only when offset started below -1. Up to 10 more steps are added,
                // stopping early at 5. For example -7 becomes -6, then 10 steps bring it to 4.
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            // The int cast truncates toward zero. On the first-loop path offset is already at
            // least 10 here, so cases 0 to 4 can be reached only from the second loop, such as 4
            // becoming 12 or 1 becoming 0.
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            // Any value of 10 or more goes back to 0. So a block entered at any value from -1 up
            // leaves offset at exactly 0, while some lower starts leave it elsewhere: -8 leads to
            // 3, then case 3 gives 7, which stays.
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            // Only offset arithmetic runs inside this try, so a caught exception would leave
            // offset part-way through its steps and let construction continue.
            e.printStackTrace();
        }
        try {
            // Same step sequence as the block above. Because each block from a start of at least
            // -1 ends at 0, a default-initialised counter is 0 again before each block.
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The counter is shared by every adapter and holder instance in the process, so
            // concurrent construction on different threads could interleave these unsynchronised
            // updates.
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is assigned only after six counter blocks; nothing before this line reads
        // items, so the order does not change what gets stored.
        this.items = items;
        try {
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After this line both final fields are set. The last block only moves the counter again.
        this.targetType = targetType;
        try {
            if ((offset += 1f) >= 0f) {
                for (int i = 0; i < 23; i++) {
                    offset += 1f;
                    if (offset >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    offset += 1f;
                    if (offset >= 5.0f) {
                        break;
                    }
                }
            }
            float current = offset;
            switch ((int) current) {
                case 0:
                    offset = current + 1f;
                    break;
                case 1:
                    offset = current - 1f;
                    break;
                case 2:
                    offset = current + 3f;
                    break;
                case 3:
                    offset = current + 4f;
                    break;
                case 4:
                    offset = current + 8f;
                    break;
                default:
                    break;
            }
            if (offset >= 10.0f) {
                offset = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A static nested class, so it holds no reference to an adapter; it reaches the outer class's
     * static offset directly.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives access to the row's root and its icon view, which onBindViewHolder restyles on
         * each bind.
         */
        public final ConstraintVariantBinding binding;

        /**
         * One bean per holder, created once and kept across rebinds, so its target type stays
         * fixed while the row's tag changes.
         */
        public final RepairAdapterItemClickBean clickBean;

        public ColorViewHolder(ConstraintVariantBinding binding, String targetType) {
            // The super call must come first in a Java constructor, so the root view is registered
            // as itemView before any counter step or field write.
            super(binding.getRoot());
            try {
                if ((offset += 1f) >= 0f) {
                    for (int i = 0; i < 23; i++) {
                        offset += 1f;
                        if (offset >= 10.0f) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        offset += 1f;
                        if (offset >= 5.0f) {
                            break;
                        }
                    }
                }
                float current = offset;
                switch ((int) current) {
                    case 0:
                        offset = current + 1f;
                        break;
                    case 1:
                        offset = current - 1f;
                        break;
                    case 2:
                        offset = current + 3f;
                        break;
                    case 3:
                        offset = current + 4f;
                        break;
                    case 4:
                        offset = current + 8f;
                        break;
                    default:
                        break;
                }
                if (offset >= 10.0f) {
                    offset = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored after one counter block. The click listener set at the end of this
            // constructor gets a holder whose binding field is already filled.
            this.binding = binding;
            try {
                if ((offset += 1f) >= 0f) {
                    for (int i = 0; i < 23; i++) {
                        offset += 1f;
                        if (offset >= 10.0f) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        offset += 1f;
                        if (offset >= 5.0f) {
                            break;
                        }
                    }
                }
                float current = offset;
                switch ((int) current) {
                    case 0:
                        offset = current + 1f;
                        break;
                    case 1:
                        offset = current - 1f;
                        break;
                    case 2:
                        offset = current + 3f;
                        break;
                    case 3:
                        offset = current + 4f;
                        break;
                    case 4:
                        offset = current + 8f;
                        break;
                    default:
                        break;
                }
                if (offset >= 10.0f) {
                    offset = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bean is built and given its target type before the listener is attached, so a
            // click cannot reach a holder whose bean is still null.
            clickBean = new RepairAdapterItemClickBean();
            clickBean.setItemTargetType(targetType);
            try {
                if ((offset += 1f) >= 0f) {
                    for (int i = 0; i < 23; i++) {
                        offset += 1f;
                        if (offset >= 10.0f) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        offset += 1f;
                        if (offset >= 5.0f) {
                            break;
                        }
                    }
                }
                float current = offset;
                switch ((int) current) {
                    case 0:
                        offset = current + 1f;
                        break;
                    case 1:
                        offset = current - 1f;
                        break;
                    case 2:
                        offset = current + 3f;
                        break;
                    case 3:
                        offset = current + 4f;
                        break;
                    case 4:
                        offset = current + 8f;
                        break;
                    default:
                        break;
                }
                if (offset >= 10.0f) {
                    offset = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set once per holder, not per bind. The listener is built from the holder itself, so
            // on a click it can reach this holder's binding, its click bean and the position
            // stored as the root's tag.
            this.binding.getRoot().setOnClickListener(new DispatchClickListener(this));

        }
    }

}
