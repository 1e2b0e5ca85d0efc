package app.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.binding.FrameVariantBinding;
import app.editor.listener.RepairClickListener;
import androidx.viewbinding.ViewBindings;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairAdapterItemClickBean;
import misadex.repairpicture.photo.appskin.RepairEditedBean;

import java.util.ArrayList;

/**
 * Adapter of the my-works video grid: one cell per RepairEditedBean, showing a frame of the video.
 */
public class RepairVideoAdapter extends RecyclerView.Adapter<RepairVideoAdapter.VideoViewHolder> {
    public final Context context;
    /**
     * Held by reference, so the item count follows the caller's list. Notify the adapter after
     * changing that list.
     */
    public final ArrayList<RepairEditedBean> videos;
    public final String targetType;

    /**
     * targetType is handed to every view holder this adapter creates.
     */
    public RepairVideoAdapter(ArrayList<RepairEditedBean> videos, Context context, String targetType) {
        this.videos = videos;
        this.context = context;
        this.targetType = targetType;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Glide decodes a frame of the video file as the cell's picture.
        Glide.with(context).load(videos.get(position).getImagePath()).into(holder.binding.icon);
        // The click listener reads the position from this tag.
        holder.binding.icon.setTag(position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.edited_video_layout, parent, false);
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.edited_video);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.edited_video);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameVariantBinding inflate = new FrameVariantBinding((FrameLayout) view, imageView, 1);
        return new VideoViewHolder(inflate, targetType);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Holds the binding and a click bean carrying the adapter's targetType.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final FrameVariantBinding binding;
        public final RepairAdapterItemClickBean clickBean;

        public VideoViewHolder(FrameVariantBinding binding, String targetType) {
            super(binding.getRoot());
            // One bean per holder. Its target type is fixed when the holder is built.
            clickBean = new RepairAdapterItemClickBean();
            clickBean.setItemTargetType(targetType);
            this.binding = binding;
            binding.icon.setOnClickListener(new RepairClickListener(this, binding));
        }
    }
}
