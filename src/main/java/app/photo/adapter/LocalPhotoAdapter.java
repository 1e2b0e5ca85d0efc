/*
 * Feeds a RecyclerView from a list of LocalImagePhotoBean items, showing each item whose type
 * equals PhotoViewHolder.TYPE_PHOTO (0) as a photo row and every other item as a "more" row.
 * RecyclerView asks getItemViewType for a bean's type, passes that type to onCreateViewHolder to
 * inflate the matching layout and holder, and then calls onBindViewHolder, which loads the photo's
 * local path into the icon with Glide and tags the icon with its position. Each PhotoViewHolder is
 * built with the adapter's targetType and gets a click listener that carries it. The constructors
 * also run counter blocks that change only the static counter.
 */
package app.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;
import misadex.repairpicture.photo.imagephotos.LocalImagePhotoBean;

import app.binding.ConstraintVariantBinding;
import layoutbinding.MoreLayoutBinding;
import androidx.viewbinding.ViewBindings;
import app.editor.listener.RepairClickListener;

import java.util.ArrayList;
import java.util.Objects;

public class LocalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Scratch value stepped by the filler blocks in the constructors; nothing reads it otherwise.
    public static float counter = 0.0F;
    /**
     * Backing list, held by reference rather than copied, so its size is the row count and each
     * position indexes it directly; any change the caller makes shows up on the next size or get
     * call.
     */
    public final ArrayList<LocalImagePhotoBean> photos;
    /**
     * Used both to get the LayoutInflater in onCreateViewHolder and as the Glide request scope in
     * onBindViewHolder.
     */
    public final Context context;
    /**
     * Handed unchanged to every PhotoViewHolder, which stores it in the click bean for that row.
     */
    public final String targetType;

    /**
     * The three final fields are each assigned exactly once, between the counter blocks; the
     * blocks touch only counter, so the order of the assignments has no effect on the adapter.
     */
    public LocalPhotoAdapter(ArrayList<LocalImagePhotoBean> photos, Context context, String targetType) {
        // Trace with counter at 0: the pre-increment makes it 1, which passes the >= 0 test. The
        // loop then raises it to 2, 3 and so on until the increment that reaches 10 fails the < 10
        // test. The cast gives 10, which matches no case, and the final check resets counter to 0.
        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                // Reached only when counter is below -1 before the pre-increment; this loop stops
                // at 5 or after 10 steps, whichever comes first.
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            // The cast truncates toward zero, so 2.7 becomes case 2 and -0.5 becomes case 0.
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            // From any start between -1 and 9 the first loop ends at 10, so this reset leaves
            // counter at 0 for the next block.
            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs the same steps as the block above, so starting from 0 it again leaves counter at 0.
        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This field and the two below are final, so they are assigned here and nowhere else in
        // the class.
        this.photos = photos;

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.context = context;

        try {
            if (++counter >= 0.0F) {
                for (int i = 0; i < 23 && ++counter < 10.0F; i++) {
                }
            } else {
                for (int i = 0; i < 10 && ++counter < 5.0F; i++) {
                }
            }
            int step = (int)counter;
            switch (step) {
                case 0:
                    counter = 1.0F + counter;
                    break;
                case 1:
                    counter = -1.0F + counter;
                    break;
                case 2:
                    counter = 3.0F + counter;
                    break;
                case 3:
                    counter = 4.0F + counter;
                    break;
                case 4:
                    counter = 8.0F + counter;
            }

            if (counter >= 10.0F) {
                counter = 0.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.targetType = targetType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The branch follows getItemViewType, because RecyclerView passes the bean's item type in
        // as viewType. Only 0 gets a photo row, and any other value, negative ones included, gets
        // the "more" layout.
        if (viewType == PhotoViewHolder.TYPE_PHOTO) {
            // With parent passed but not attached, the root's layout_ attributes are resolved
            // against the RecyclerView. The row keeps those layout params when it is attached.
            View view = LayoutInflater.from(this.context).inflate(R.layout.recycleviewlocalphoto, parent, false);
            // The photo layout's root must be a ConstraintLayout holding a child with this id. The
            // cast below throws ClassCastException if the root has another type.
            int id = R.id.appCompatImageView;
            // The lookup is by id under the inflated root; a null result means the layout lacks
            // that child.
            AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                // Builds the error text from the resource name of the id rather than its number,
                // so the thrown message names the view that is missing.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // The binding keeps the root and the icon, and PhotoViewHolder.binding later
                // exposes that icon to onBindViewHolder. The third argument is passed as it
                // stands.
                return new PhotoViewHolder(new ConstraintVariantBinding((ConstraintLayout)view, icon, 2), this.targetType);
            }
        } else {
            // Also inflated with attachToRoot false, because RecyclerView attaches each row
            // itself.
            View view = LayoutInflater.from(this.context).inflate(R.layout.recycleviewlocalmorlayout, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The "more" layout's root must be a LinearLayoutCompat, since MoreLayoutBinding takes
            // that type.
            LinearLayoutCompat rootView = (LinearLayoutCompat)view;
            return new MoreViewHolder(new MoreLayoutBinding(rootView));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For a position whose bean has type 0, onCreateViewHolder built a PhotoViewHolder, so the
        // cast below holds as long as the list has not changed since getItemViewType reported that
        // type. A row of any other type is left as inflated and gets no image or tag.
        LocalImagePhotoBean bean = this.photos.get(position);
        if (bean.getItemType() == PhotoViewHolder.TYPE_PHOTO) {
            // Glide loads the stored path off the main thread and puts the result into the icon. A
            // recycled holder gets a fresh request for its new position.
            Glide.with(this.context).load(this.photos.get(position).getLocalImagePath()).into(((PhotoViewHolder)holder).binding.icon);
            ((PhotoViewHolder)holder).binding.icon.setTag(Integer.valueOf(position));
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so none of the other adapter methods is called.
        return this.photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's type unchanged, so adding a new type means adding a matching case to
        // onCreateViewHolder, which at present sends every non-zero type to the "more" layout.
        return this.photos.get(position).getItemType();
    }

    /**
     * Holds the "more" row; it keeps no binding and binds no data, so onBindViewHolder has no work
     * to do for it.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(@NonNull MoreLayoutBinding binding) {
            // The root must be a LinearLayoutCompat, which the cast in onCreateViewHolder already
            // checks.
            super((LinearLayoutCompat)binding.root);

            try {
                // Same counter steps as in the adapter constructor; with counter at 0 the block
                // ends with it back at 0.
                if (++LocalPhotoAdapter.counter >= 0.0F) {
                    for (int i = 0; i < 23 && ++LocalPhotoAdapter.counter < 10.0F; i++) {
                    }
                } else {
                    for (int i = 0; i < 10 && ++LocalPhotoAdapter.counter < 5.0F; i++) {
                    }
                }
                int step = (int)LocalPhotoAdapter.counter;
                switch (step) {
                    case 0:
                        LocalPhotoAdapter.counter = 1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 1:
                        LocalPhotoAdapter.counter = -1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 2:
                        LocalPhotoAdapter.counter = 3.0F + LocalPhotoAdapter.counter;
                        break;
                    case 3:
                        LocalPhotoAdapter.counter = 4.0F + LocalPhotoAdapter.counter;
                        break;
                    case 4:
                        LocalPhotoAdapter.counter = 8.0F + LocalPhotoAdapter.counter;
                }

                if (LocalPhotoAdapter.counter >= 10.0F) {
                    LocalPhotoAdapter.counter = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds a photo row. The binding is public so that onBindViewHolder can reach the icon, and
     * the click wiring is set up once here instead of on each bind.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Compared with bean item types both in onCreateViewHolder and in onBindViewHolder; it is
         * assigned 0 in the static block at the end of this class.
         */
        public static final int TYPE_PHOTO;
        public final ConstraintVariantBinding binding;

        public PhotoViewHolder(@NonNull ConstraintVariantBinding binding, String targetType) {
            // super must run first, so the binding's root becomes itemView before any field is
            // set.
            super(binding.getRoot());

            try {
                // Only counter changes here; from 0 the block ends at 0.
                if (++LocalPhotoAdapter.counter >= 0.0F) {
                    for (int i = 0; i < 23 && ++LocalPhotoAdapter.counter < 10.0F; i++) {
                    }
                } else {
                    for (int i = 0; i < 10 && ++LocalPhotoAdapter.counter < 5.0F; i++) {
                    }
                }
                int step = (int)LocalPhotoAdapter.counter;
                switch (step) {
                    case 0:
                        LocalPhotoAdapter.counter = 1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 1:
                        LocalPhotoAdapter.counter = -1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 2:
                        LocalPhotoAdapter.counter = 3.0F + LocalPhotoAdapter.counter;
                        break;
                    case 3:
                        LocalPhotoAdapter.counter = 4.0F + LocalPhotoAdapter.counter;
                        break;
                    case 4:
                        LocalPhotoAdapter.counter = 8.0F + LocalPhotoAdapter.counter;
                }

                if (LocalPhotoAdapter.counter >= 10.0F) {
                    LocalPhotoAdapter.counter = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stored before the listener is built, so that onBindViewHolder can find the icon
            // through this field.
            this.binding = binding;
            // Each holder gets its own bean. onBindViewHolder never touches it, so what it holds
            // after construction stays the same when the holder is recycled to other positions.
            RepairAdapterItemClickBean clickBean = new RepairAdapterItemClickBean();
            clickBean.setItemTargetType(targetType);
            // The tag is read only here, when the holder is built. onBindViewHolder writes an
            // Integer position to this same tag, and that is why the cast below expects an
            // Integer.
            Object tag = binding.icon.getTag();

            try {
                if (++LocalPhotoAdapter.counter >= 0.0F) {
                    for (int i = 0; i < 23 && ++LocalPhotoAdapter.counter < 10.0F; i++) {
                    }
                } else {
                    for (int i = 0; i < 10 && ++LocalPhotoAdapter.counter < 5.0F; i++) {
                    }
                }
                int step = (int)LocalPhotoAdapter.counter;
                switch (step) {
                    case 0:
                        LocalPhotoAdapter.counter = 1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 1:
                        LocalPhotoAdapter.counter = -1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 2:
                        LocalPhotoAdapter.counter = 3.0F + LocalPhotoAdapter.counter;
                        break;
                    case 3:
                        LocalPhotoAdapter.counter = 4.0F + LocalPhotoAdapter.counter;
                        break;
                    case 4:
                        LocalPhotoAdapter.counter = 8.0F + LocalPhotoAdapter.counter;
                }

                if (LocalPhotoAdapter.counter >= 10.0F) {
                    LocalPhotoAdapter.counter = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null tag leaves the bean's select position unset, so only a tag that is present
            // gets copied.
            if (tag != null) {
                // Unboxes the tag; a tag of any type other than Integer would throw
                // ClassCastException here.
                clickBean.setSelectPosition((Integer)tag);
            }

            // The listener gets the binding and the bean together, so a click can reach both the
            // icon and the data fixed at construction.
            binding.icon.setOnClickListener(new RepairClickListener(binding, clickBean));

            try {
                // The last counter block in this constructor; with counter at 0 it ends at 0
                // again.
                if (++LocalPhotoAdapter.counter >= 0.0F) {
                    for (int i = 0; i < 23 && ++LocalPhotoAdapter.counter < 10.0F; i++) {
                    }
                } else {
                    for (int i = 0; i < 10 && ++LocalPhotoAdapter.counter < 5.0F; i++) {
                    }
                }
                int step = (int)LocalPhotoAdapter.counter;
                switch (step) {
                    case 0:
                        LocalPhotoAdapter.counter = 1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 1:
                        LocalPhotoAdapter.counter = -1.0F + LocalPhotoAdapter.counter;
                        break;
                    case 2:
                        LocalPhotoAdapter.counter = 3.0F + LocalPhotoAdapter.counter;
                        break;
                    case 3:
                        LocalPhotoAdapter.counter = 4.0F + LocalPhotoAdapter.counter;
                        break;
                    case 4:
                        LocalPhotoAdapter.counter = 8.0F + LocalPhotoAdapter.counter;
                }

                if (LocalPhotoAdapter.counter >= 10.0F) {
                    LocalPhotoAdapter.counter = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        static {
            // A static final int set in a static block is not a compile-time constant, so other
            // classes read it when they run and do not copy the 0 into their own code.
            TYPE_PHOTO = 0;
        }
    }
}
