/*
 * Inflates the main screen layout and collects typed references to its child views in one
 * immutable holder. inflate looks up each required child by ID in a fixed order and calls the
 * constructor only when every lookup succeeds. The first missing ID ends the chain and is reported
 * by resource name in a NullPointerException. The fields are final and set once, so a binding
 * returned by inflate carries no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.yg.center.R;

import androidx.viewbinding.ViewBindings;
import misadex.repairpicture.photo.repairview.RepairFlowGradientTextView;

// 主页面（activity_main）的视图绑定
public final class ActivityMainBinding {
    public final AppCompatImageView hotImageIcon;

    public final AppCompatImageView hotTwoIcon;

    public final LinearLayoutCompat imageCamera;

    public final AppCompatImageView imageDiamond;

    public final FrameLayout imageFlow;

    public final FrameLayout imageOldPhotoView;

    public final LinearLayoutCompat meEdited;

    public final FrameLayout repairAlbum;

    public final AppCompatImageView shareImage;

    public final VideoView videoViewPlayer;

    /**
     * Both fields end up referring to the same inflated view, because inflate passes rootLayout
     * for each of them.
     */
    public final CircularRevealRelativeLayout root;
    public final CircularRevealRelativeLayout rootLayout;

    /**
     * Stores the arguments with no null checks, so only inflate guarantees that every stored view
     * was found. Several parameters share a type (hotImageIcon, hotTwoIcon, imageDiamond and
     * shareImage are all AppCompatImageView), so a swapped argument compiles without any warning.
     */
    public ActivityMainBinding(CircularRevealRelativeLayout root, AppCompatImageView hotImageIcon,
            AppCompatImageView hotTwoIcon, LinearLayoutCompat imageCamera,
            AppCompatImageView imageDiamond, FrameLayout imageFlow, FrameLayout imageOldPhotoView,
            CircularRevealRelativeLayout rootLayout, LinearLayoutCompat meEdited,
            RepairFlowGradientTextView oldphotoRepair, FrameLayout repairAlbum,
            LinearLayoutCompat repairEditView, AppCompatImageView shareImage,
            CircularRevealRelativeLayout titleEditView, VideoView videoViewPlayer) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.hotImageIcon = hotImageIcon;
        this.hotTwoIcon = hotTwoIcon;
        this.imageCamera = imageCamera;
        this.imageDiamond = imageDiamond;
        this.imageFlow = imageFlow;
        this.imageOldPhotoView = imageOldPhotoView;
        this.meEdited = meEdited;
        this.repairAlbum = repairAlbum;
        this.shareImage = shareImage;
        this.videoViewPlayer = videoViewPlayer;
    }

    /**
     * Returns the top-level view, which the caller must attach itself because inflate leaves it
     * without a parent.
     */
    public CircularRevealRelativeLayout getRoot() {
        return root;
    }

    // 布局来自 com.yg.center.R，视图 ID 来自 misadex.repairpicture.photo.R
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root element's layout_ attributes
        // are not resolved against any container.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // id is set just before each lookup and changes only at the next assignment, so when a
        // lookup returns null it names exactly that view. This first assignment also gives id a
        // definite value for the report below.
        int id = misadex.repairpicture.photo.R.id.hotImageIcon;
        // Each cast throws ClassCastException if a view with this ID has another class, which is a
        // different failure from the missing-view report.
        AppCompatImageView hotImageIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.hotImageIcon);
        if (hotImageIcon != null) {
            id = misadex.repairpicture.photo.R.id.hotTwoIcon;
            AppCompatImageView hotTwoIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.hotTwoIcon);
            if (hotTwoIcon != null) {
                id = misadex.repairpicture.photo.R.id.imageCamera;
                LinearLayoutCompat imageCamera = (LinearLayoutCompat) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.imageCamera);
                if (imageCamera != null) {
                    id = misadex.repairpicture.photo.R.id.imageDiamond;
                    AppCompatImageView imageDiamond = (AppCompatImageView) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.imageDiamond);
                    if (imageDiamond != null) {
                        id = misadex.repairpicture.photo.R.id.imageFlow;
                        FrameLayout imageFlow = (FrameLayout) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.imageFlow);
                        if (imageFlow != null) {
                            id = misadex.repairpicture.photo.R.id.imageOldPhotoView;
                            FrameLayout imageOldPhotoView = (FrameLayout) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.imageOldPhotoView);
                            if (imageOldPhotoView != null) {
                                // The root cast comes after the sixth lookup, so a root of another
                                // class only surfaces as ClassCastException once the first six
                                // views are known to exist.
                                CircularRevealRelativeLayout rootLayout = (CircularRevealRelativeLayout) root;
                                id = misadex.repairpicture.photo.R.id.meEdited;
                                LinearLayoutCompat meEdited = (LinearLayoutCompat) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.meEdited);
                                if (meEdited != null) {
                                    id = misadex.repairpicture.photo.R.id.oldphotoRepair;
                                    RepairFlowGradientTextView oldphotoRepair = (RepairFlowGradientTextView) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.oldphotoRepair);
                                    if (oldphotoRepair != null) {
                                        id = misadex.repairpicture.photo.R.id.repairAlbum;
                                        FrameLayout repairAlbum = (FrameLayout) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.repairAlbum);
                                        if (repairAlbum != null) {
                                            id = misadex.repairpicture.photo.R.id.repairEditView;
                                            LinearLayoutCompat repairEditView = (LinearLayoutCompat) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.repairEditView);
                                            if (repairEditView != null) {
                                                id = misadex.repairpicture.photo.R.id.shareImage;
                                                AppCompatImageView shareImage = (AppCompatImageView) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.shareImage);
                                                if (shareImage != null) {
                                                    id = misadex.repairpicture.photo.R.id.titleEditView;
                                                    CircularRevealRelativeLayout titleEditView = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.titleEditView);
                                                    if (titleEditView != null) {
                                                        id = misadex.repairpicture.photo.R.id.videoViewPlayer;
                                                        VideoView videoViewPlayer = (VideoView) ViewBindings.findChildViewById(root, misadex.repairpicture.photo.R.id.videoViewPlayer);
                                                        if (videoViewPlayer != null) {
                                                            // Reached only when all thirteen lookups succeed, so
                                                            // every view handed to the constructor is non-null.
                                                            return new ActivityMainBinding(rootLayout, hotImageIcon, hotTwoIcon, imageCamera, imageDiamond, imageFlow, imageOldPhotoView, rootLayout, meEdited, oldphotoRepair, repairAlbum, repairEditView, shareImage, titleEditView, videoViewPlayer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id then holds that lookup's ID, so the first
        // absent view in lookup order is the one named. Example: with hotImageIcon present and
        // hotTwoIcon absent, id equals R.id.hotTwoIcon and the message ends with its full resource
        // name in package:type/entry form.
        String missingId = root.getResources().getResourceName(id);
        // The failure surfaces at inflation, with the ID in the message, rather than at the first
        // use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
