/*
 * Supplies a RecyclerView with one row per drawable resource ID, each row showing the same shared
 * bitmap over its own background resource. The row count follows the resourceIds list, which the
 * adapter keeps by reference rather than copying. onCreateViewHolder inflates the frame layout,
 * checks for its image view and wraps both in a FrameVariantBinding. The holder hooks clicks on
 * the root to a DispatchClickListener that receives the holder. onBindViewHolder then fills the
 * image, background and position tag each time a row is shown.
 */
package app.repair.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;

import app.binding.FrameVariantBinding;
import app.editor.listener.DispatchClickListener;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.RepairViewHolder> {
    // Counter churned by the constructors' filler blocks; it has no effect on the adapter.
    public static float tick=0f;
    public final Context context;
    /**
     * Each position indexes straight into this list, so its size is the item count; changing it
     * needs a matching RecyclerView notify call before the next layout pass.
     */
    public final ArrayList<Integer> resourceIds;
    public final String targetType;
    /**
     * Null until setBitmap is called, so rows bound before then get no bitmap from setImageBitmap.
     */
    public Bitmap bitmap;

    /**
     * Only swaps the reference and triggers no refresh; rows already on screen keep the old bitmap
     * until they are rebound.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The context is used only to get a LayoutInflater in onCreateViewHolder, and targetType is
     * copied into every holder's click bean.
     */
    public RepairAdapter(ArrayList<Integer> resourceIds, Context context, String targetType) {
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        this.resourceIds = resourceIds;
        this.context = context;
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        this.targetType = targetType;
        tick += 1;
        try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
    }

    @Override
    public void onBindViewHolder(RepairViewHolder holder, int position) {
        // Every row gets the same bitmap; only the background below differs by position.
        holder.binding.icon.setImageBitmap(bitmap);
        // position must be inside resourceIds, which holds while getItemCount matches the list's
        // current size; a list shrunk without notifying can throw IndexOutOfBoundsException here.
        holder.binding.icon.setBackgroundResource(resourceIds.get(position));
        // A recycled view gets a new tag on every rebind, so the tag always holds the latest bound
        // position, e.g. 2 for the third row.
        holder.binding.getRoot().setTag(position);
    }

    @Override
    public RepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.reapir_frame_recycle, parent, false);
        // The image view is looked up by ID inside the inflated layout, and the lookup returns
        // null if the layout lacks that ID.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView2);
        // A layout without the image view fails here with the resource name in the message, rather
        // than later during binding.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.appCompatImageView2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout, so the layout's root element must be a FrameLayout or a
        // ClassCastException is thrown.
        FrameVariantBinding inflate = new FrameVariantBinding((FrameLayout) view, imageView, 1);
        // Every holder from this adapter carries the same targetType.
        return new RepairViewHolder(inflate, targetType);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list would throw a NullPointerException here.
        return resourceIds.size();
    }

    /**
     * Created once per inflated row view and reused across binds, so what it holds belongs to the
     * view, not to one position.
     */
    public static class RepairViewHolder extends RecyclerView.ViewHolder {
        public final FrameVariantBinding binding;
        public final RepairAdapterItemClickBean clickBean;
        public RepairViewHolder(FrameVariantBinding binding, String targetType) {
            super(binding.getRoot());
            tick += 1;
            try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
            tick += 1;
            try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
            tick += 1;
            try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
            // Each holder gets its own bean, so anything later stored in it is per row view rather
            // than shared across the adapter.
            clickBean = new RepairAdapterItemClickBean();
            clickBean.setItemTargetType(targetType);
            tick += 1;
            try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
            this.binding = binding;
            // binding and clickBean are both assigned before the listener gets the holder, so both
            // fields are set when it is handed over.
            binding.getRoot().setOnClickListener(new DispatchClickListener(this));
            tick += 1;
            try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
            tick += 1;
            try { if (tick < 0) { for (int i = 0; i < 10; i++) { tick++; if (tick >= 5) { break; } } } else { for (int i = 0; i < 23; i++) { tick++; if (tick >= 10) { break; } } } switch ((int)tick) {case 0: tick += 1; break; case 1: tick--; break; case 2: tick += 3; break; case 3: tick += 4; break; case 4: tick += 8; break; } if (tick >= 10) {tick = 0;} } catch (Exception ignored) { ignored.printStackTrace(); };
        }
    }
}
