/*
 * Inflates one of two layouts and wraps the root plus four required children in one binding,
 * recording in layoutVariant which layout was used. Each inflate method looks the children up in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out of the block
 * to a NullPointerException naming that view's resource ID. The constructor stores the same five
 * views for either variant, so only layoutVariant tells the two apart.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import androidx.viewbinding.ViewBindings;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.repairview.RepairFlowGradientTextView;
import misadex.repairpicture.photo.repairview.RepairPhotoView;

public final class RepairFlowBinding {
  // Layout this binding was inflated from: 0 for the flow layout, 1 for the old photo layout.
  public final int layoutVariant;

  @NonNull
  public final CircularRevealRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView flowExitImage;

  @NonNull
  public final RepairFlowGradientTextView flowImageStart;

  @NonNull
  public final AppCompatTextView loadingTextView;

  @NonNull
  public final RepairPhotoView repairFlowImage;

  public RepairFlowBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull AppCompatImageView flowExitImage, @NonNull RepairFlowGradientTextView flowImageStart,
      @NonNull AppCompatTextView loadingTextView, @NonNull RepairPhotoView repairFlowImage,
      int layoutVariant) {
    this.layoutVariant = layoutVariant;
    // Both branches assign the same five fields, so the value of layoutVariant changes nothing
    // here except the layoutVariant field itself.
    if (layoutVariant != 1) {
      this.rootView = rootView;
      this.flowExitImage = flowExitImage;
      this.flowImageStart = flowImageStart;
      this.loadingTextView = loadingTextView;
      this.repairFlowImage = repairFlowImage;
      return;
    }
    this.rootView = rootView;
    this.flowExitImage = flowExitImage;
    this.flowImageStart = flowImageStart;
    this.loadingTextView = loadingTextView;
    this.repairFlowImage = repairFlowImage;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    // Both cases return rootView, so the result is the same for variant 0, variant 1 or any other
    // value.
    switch (layoutVariant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static RepairFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself; the layout's root must be a CircularRevealRelativeLayout or the cast
    // before construction throws ClassCastException.
    View rootView = inflater.inflate(R.layout.reapir_flow_layout, null, false);
    // Each lookup writes its ID into id before the null check, so a break leaves id naming the
    // first missing view.
    int id;
    missingId: {
      id = R.id.flowExitImage;
      AppCompatImageView flowExitImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flowExitImage == null) {
        break missingId;
      }

      id = R.id.flowImageStart;
      RepairFlowGradientTextView flowImageStart =
          (RepairFlowGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (flowImageStart == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      AppCompatTextView loadingTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.reparFlowImage;
      RepairPhotoView repairFlowImage =
          (RepairPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (repairFlowImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; 0 marks the flow layout.
      return new RepairFlowBinding((CircularRevealRelativeLayout) rootView, flowExitImage,
          flowImageStart, loadingTextView, repairFlowImage, 0);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RepairFlowBinding inflateOldPhoto(@NonNull LayoutInflater inflater) {
    // The old photo layout is checked for the same four IDs, in the same order, as inflate uses
    // for the flow layout.
    View rootView = inflater.inflate(R.layout.repair_old_photo_layout, null, false);
    int id;
    missingId: {
      id = R.id.flowExitImage;
      AppCompatImageView flowExitImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flowExitImage == null) {
        break missingId;
      }

      id = R.id.flowImageStart;
      RepairFlowGradientTextView flowImageStart =
          (RepairFlowGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (flowImageStart == null) {
        break missingId;
      }

      id = R.id.loading_textview;
      AppCompatTextView loadingTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.reparFlowImage;
      RepairPhotoView repairFlowImage =
          (RepairPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (repairFlowImage == null) {
        break missingId;
      }

      // 1 marks the old photo layout; otherwise this path is identical to inflate.
      return new RepairFlowBinding((CircularRevealRelativeLayout) rootView, flowExitImage,
          flowImageStart, loadingTextView, repairFlowImage, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
