/*
 * Holds six views from the video layout, or other groups of views passed in through its alternate
 * constructors. Most fields are typed Object, so each constructor can store a different view type
 * under the same field name, and callers must cast a field back to the type the chosen constructor
 * stored. inflate looks up four direct children and the title container in order, stops at the
 * first missing ID with a NullPointerException naming it, then wraps the title container in a
 * RepairTitleBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;

public final class RepairVideoBinding {
    /**
     * The only concretely typed field, since all three constructors pass a LinearLayoutCompat
     * here.
     */
    public final LinearLayoutCompat bottomMenuLayout;

    public final Object deleteImage;

    public final Object rootView;

    public final Object shearImage;

    public final Object titleLayout;

    public final Object repairVideoView;

    /**
     * Stores a TabLayout as the root, so callers holding an instance built here must read rootView
     * directly; getRoot's cast requires a CircularRevealRelativeLayout.
     */
    public RepairVideoBinding(LinearLayoutCompat bottomMenuLayout, AppCompatTextView deleteImage, TabLayout rootView, RecyclerView shearImage, RepairTitleBinding titleLayout, RecyclerView repairVideoView) {
        this.bottomMenuLayout = bottomMenuLayout;
        this.deleteImage = deleteImage;
        this.rootView = rootView;
        this.shearImage = shearImage;
        this.titleLayout = titleLayout;
        this.repairVideoView = repairVideoView;
    }

    @NonNull
    public static RepairVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // hierarchy itself.
        View rootView = inflater.inflate(R.layout.reapir_video_layout, null, false);
        int id;
        missingId:
        {
            id = R.id.bottomMenuLayout;
            LinearLayoutCompat bottomMenuLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLayout == null) {
                break missingId;
            }

            id = R.id.delete_image;
            AppCompatTextView deleteImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.repairVideoView;
            // Cast to VideoView here, although the field stores it as Object.
            VideoView repairVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (repairVideoView == null) {
                break missingId;
            }

            id = R.id.shear_image;
            AppCompatTextView shearImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (shearImage == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            // titleLayout is fetched as a plain View and passed to RepairTitleBinding.bind; only a
            // null lookup stops inflation at this step.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Runs only after all five lookups above have succeeded, so any failure inside this
            // call is not reported through the exception below.
            RepairTitleBinding titleBinding = RepairTitleBinding.bind(titleLayout);

            // Uses the constructor whose first parameter is a CircularRevealRelativeLayout; a
            // layout root of any other type throws ClassCastException at this cast.
            return new RepairVideoBinding((CircularRevealRelativeLayout) rootView, bottomMenuLayout, deleteImage,
                    repairVideoView, shearImage, titleBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Which view ends up in which field is fixed by parameter position, not by the field names.
     */
    public RepairVideoBinding(LinearLayoutCompat bottomMenuLayout, RepairGraffitiView rootView, FrameLayout deleteImage, View shearImage, RepairDrawCopyView repairVideoView, RepairCropView titleLayout) {
        this.bottomMenuLayout = bottomMenuLayout;
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.shearImage = shearImage;
        this.repairVideoView = repairVideoView;
        this.titleLayout = titleLayout;
    }

    public RepairVideoBinding(CircularRevealRelativeLayout rootView, LinearLayoutCompat bottomMenuLayout, AppCompatTextView deleteImage, VideoView repairVideoView, AppCompatTextView shearImage, RepairTitleBinding titleLayout) {
        this.rootView = rootView;
        this.bottomMenuLayout = bottomMenuLayout;
        this.deleteImage = deleteImage;
        this.repairVideoView = repairVideoView;
        this.shearImage = shearImage;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public CircularRevealRelativeLayout getRoot() {
        // Valid only when the stored root is a CircularRevealRelativeLayout, as it is after
        // inflate.
        return (CircularRevealRelativeLayout) rootView;
    }
}
