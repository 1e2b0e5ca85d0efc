/*
 * Feeds a RecyclerView with one image cell per RepairEditedBean in a list the caller keeps.
 * onCreateViewHolder inflates edited_image_layout, builds an EditedImageBinding by hand and wraps
 * it in an EditedImageViewHolder that carries the adapter's targetType. onBindViewHolder then
 * loads the bean's image path with Glide and tags the ImageView with its position. Each holder
 * owns a RepairAdapterItemClickBean and hands itself and its binding to a RepairClickListener on
 * the image. A public static float counter is shared by every adapter and holder, and try blocks
 * in the holder constructor and the adapter's instance initializers step it.
 */
package app.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listener.RepairClickListener;
import androidx.viewbinding.ViewBindings;

import app.binding.EditedImageBinding;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;
import misadex.repairpicture.photo.appskin.RepairEditedBean;

import java.util.ArrayList;

/**
 * Declared against the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain
 * ViewHolder and has to cast it; the cast holds because onCreateViewHolder only ever returns
 * EditedImageViewHolder.
 */
public class EditedImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Kept by reference, not copied: adding or removing beans in the caller's list changes what
     * getItemCount and onBindViewHolder see, and RecyclerView learns of it only through the usual
     * notify calls. May be null, which getItemCount treats as empty.
     */
    public final ArrayList<RepairEditedBean> images;
    /**
     * Final, so every holder this adapter creates gets the same value, stored on that holder's own
     * click bean.
     */
    public final String targetType;

    /**
     * Java runs the eight instance initializer blocks below after the implicit super() call and
     * before these three assignments, so each construction steps the shared counter eight times
     * before any field is set.
     */
    public EditedImageAdapter(final ArrayList<RepairEditedBean> images, final Context context, final String targetType) {
        this.context = context;
        this.images = images;
        this.targetType = targetType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against viewGroup without attaching applies the root's layout_* attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.edited_image_layout, viewGroup, false);
        // The binding is built by hand, so the child must exist in the inflated layout; if it
        // doesn't, the next lines throw a NullPointerException naming the ID resource. Renaming or
        // removing edited_image in the layout therefore fails at first inflation, not at bind.
        AppCompatImageView editedImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.edited_image);
        if (editedImage == null) {
            String resourceName = view.getResources().getResourceName(R.id.edited_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to LinearLayout, so the layout's root element must be a LinearLayout or
        // this throws ClassCastException.
        EditedImageBinding binding = new EditedImageBinding((LinearLayout) view, editedImage);
        // The holder gets targetType once, at creation; rebinding it to other positions later
        // never changes it.
        return new EditedImageViewHolder(binding, targetType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EditedImageViewHolder editedImageViewHolder = (EditedImageViewHolder) viewHolder;
        // i is the position RecyclerView asks for and is below getItemCount, so get stays in
        // range; with a null list the count is 0 and this method is never reached.
        final RepairEditedBean repairEditedBean = images.get(i);
        // Glide ties the request to the context's lifecycle and, when the target ImageView is
        // recycled, replaces that view's earlier request, so an image loading for a row that
        // scrolled away does not land in the reused cell.
        com.bumptech.glide.Glide.with(context).load(repairEditedBean.getImagePath()).into(editedImageViewHolder.binding.editedImage);
        // Records the position at bind time, e.g. the fourth row gets Integer 3; the holder
        // constructor reads this tag once, and that happens before the first bind of the view.
        editedImageViewHolder.binding.editedImage.setTag(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, e.g. an adapter built with images == null shows an
        // empty list.
        final ArrayList<RepairEditedBean> images = this.images;
        int size;
        if (images != null) {
            size = images.size();
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Holds one cell's binding and a click bean made per holder, not per item, so the same bean
     * stays with the holder while RecyclerView recycles it across positions.
     */
    public static final class EditedImageViewHolder extends RecyclerView.ViewHolder {
        public static final int initialState = 0;
        public final EditedImageBinding binding;
        public final RepairAdapterItemClickBean clickBean;

        public EditedImageViewHolder(final EditedImageBinding binding, final String itemTargetType) {
            super((LinearLayout) binding.root);
            this.binding = binding;
            // Steps the shared counter. From any start of -1 or more, the counter rises until it
            // reaches 10 or more, no switch case matches and the final check resets it to 0; e.g.
            // 0 becomes 1, climbs to 10, then goes back to 0.
            try {
                counter++;
                if(counter >= 0) {
                    for(int step = 0; step < 23; step++) {
                        counter++;
                        if(counter >= 10) {
                            break;
                        }
                    }
                }

                else {
                    for(int step = 0; step < 10; step++) {
                        counter++;
                        if(counter >= 5) {
                            break;
                        }
                    }
                }

                // The cast truncates toward zero, so 10.0 gives bucket 10, which matches none of
                // the cases.
                int bucket = (int)counter;
                switch(bucket) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter+=3;
                        break;
                    case 3:
                        counter+=4;
                        break;
                    case 4:
                        counter+=8;
                        break;
                }
                // Values of 10 or more wrap to 0, while values below 10, such as 5, are kept for
                // the next block.
                if(counter >= 10) {
                    counter = 0;
                }
            }catch (Exception err) {
                err.printStackTrace();
            }
            // Created fresh for each holder; its item target type comes from the adapter's
            // targetType.
            final RepairAdapterItemClickBean clickBean = new RepairAdapterItemClickBean();
            this.clickBean = clickBean;
            clickBean.setItemTargetType(itemTargetType);
            // Second counter block in the constructor, with the same arithmetic; it does not read
            // or change the click bean set up just before.
            try {
                counter++;
                if(counter >= 0) {
                    for(int step = 0; step < 23; step++) {
                        counter++;
                        if(counter >= 10) {
                            break;
                        }
                    }
                }

                else {
                    for(int step = 0; step < 10; step++) {
                        counter++;
                        if(counter >= 5) {
                            break;
                        }
                    }
                }

                int bucket = (int)counter;
                switch(bucket) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter+=3;
                        break;
                    case 3:
                        counter+=4;
                        break;
                    case 4:
                        counter+=8;
                        break;
                }
                if(counter >= 10) {
                    counter = 0;
                }
            }catch (Exception err) {
                err.printStackTrace();
            }
            // Read at holder creation. onBindViewHolder sets this tag only after the holder
            // exists, so setSelectPosition runs here only when the inflated view already carries a
            // tag, and that tag must be an Integer or the cast throws ClassCastException.
            final Object tag = binding.editedImage.getTag();
            if (tag != null) {
                clickBean.setSelectPosition((Integer) tag);
            }
            // The listener receives this holder and its binding, the same objects that hold
            // clickBean and the image view; it is attached once per holder, not on each bind.
            binding.editedImage.setOnClickListener(new RepairClickListener(this, binding));
            // Third counter block; it runs after the click wiring, and since any exception is
            // caught, the listener stays attached regardless.
            try {
                counter++;
                if(counter >= 0) {
                    for(int step = 0; step < 23; step++) {
                        counter++;
                        if(counter >= 10) {
                            break;
                        }
                    }
                }

                else {
                    for(int step = 0; step < 10; step++) {
                        counter++;
                        if(counter >= 5) {
                            break;
                        }
                    }
                }

                int bucket = (int)counter;
                switch(bucket) {
                    case 0:
                        counter++;
                        break;
                    case 1:
                        counter--;
                        break;
                    case 2:
                        counter+=3;
                        break;
                    case 3:
                        counter+=4;
                        break;
                    case 4:
                        counter+=8;
                        break;
                }
                if(counter >= 10) {
                    counter = 0;
                }
            }catch (Exception err) {
                err.printStackTrace();
            }
        }

    }
    // Scratch counter advanced by the filler blocks in this file.
    public static float counter;

    {
        // Instance initializer, run on each adapter construction. Only a start below -1 takes the
        // else branch, and only that branch can reach switch cases 0 to 4: e.g. -9 becomes -8,
        // rises to 2 over ten steps, case 2 adds 3, and 5 is kept because it is below 10.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            // Negative values truncate toward zero as well, so -0.5 gives bucket 0 and case 0 adds
            // 1.
            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            // After a block that started at -1 or higher, this reset always leaves counter at 0.
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Second of eight initializers with the same arithmetic; since the first leaves counter at
        // 0 from any start of -1 or more, this one repeats the rise from 1 to 10 and the reset.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Third initializer; counter is static, so every adapter and every holder steps the same
        // value, not a copy per instance.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Fourth initializer; the try wraps only float arithmetic and a switch on an int, so the
        // catch is there for completeness of the pattern.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Fifth initializer, same rise and reset.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Sixth initializer; by now any start of -1 or more has produced 0 after each block.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Seventh initializer, same rise and reset.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }{
        // Last initializer; after it the constructor body assigns context, images and targetType,
        // so none of these blocks can read those fields as anything but their default values.
        try {
            counter++;
            if(counter >= 0) {
                for(int step = 0; step < 23; step++) {
                    counter++;
                    if(counter >= 10) {
                        break;
                    }
                }
            }

            else {
                for(int step = 0; step < 10; step++) {
                    counter++;
                    if(counter >= 5) {
                        break;
                    }
                }
            }

            int bucket = (int)counter;
            switch(bucket) {
                case 0:
                    counter++;
                    break;
                case 1:
                    counter--;
                    break;
                case 2:
                    counter+=3;
                    break;
                case 3:
                    counter+=4;
                    break;
                case 4:
                    counter+=8;
                    break;
            }
            if(counter >= 10) {
                counter = 0;
            }
        }catch (Exception err) {
            err.printStackTrace();
        }
    }
}
