/*
 * Groups the result screen's views, including the nested title bar binding, into fixed references
 * filled once by the constructor; getRoot returns the reveal layout at the screen's root.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import misadex.repairpicture.photo.repairview.RepairPhotoView;

/**
 * The result screen's views (repair_image_layout).
 */
public final class RepairImagedBinding {
    public final CircularRevealRelativeLayout root;
    public final LinearLayoutCompat bottomMenuLayout;
    public final AppCompatTextView deleteImage;
    public final AppCompatTextView edits;
    public final RepairPhotoView repImages;
    public final AppCompatTextView setWap;
    public final AppCompatTextView shearImage;
    /**
     * The included title bar is reached through its own binding object, not through separate view
     * fields here.
     */
    public final RepairTitleBinding titleBinding;

    /**
     * Views are stored as given with no null checks, so every argument must already have been
     * found in the inflated layout.
     */
    public RepairImagedBinding(CircularRevealRelativeLayout root, LinearLayoutCompat bottomMenuLayout,
            AppCompatTextView deleteImage, AppCompatTextView edits, RepairPhotoView repImages,
            AppCompatTextView setWap, AppCompatTextView shearImage, RepairTitleBinding titleBinding) {
        this.root = root;
        this.bottomMenuLayout = bottomMenuLayout;
        this.deleteImage = deleteImage;
        this.edits = edits;
        this.repImages = repImages;
        this.setWap = setWap;
        this.shearImage = shearImage;
        this.titleBinding = titleBinding;
    }

    public CircularRevealRelativeLayout getRoot() {
        return root;
    }
}
