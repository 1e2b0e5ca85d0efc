/*
 * Inflates the panel layout, or binds a view already inflated, after checking that thirteen
 * required children exist. bind looks them up one at a time inside a labeled block, and the first
 * null result breaks out to a NullPointerException naming that view's resource ID. inflate only
 * inflates the layout without a parent and hands the root to bind, so both entry points share the
 * same checks and the same root cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import androidx.viewbinding.ViewBindings;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.repairview.RepairFlowGradientTextView;

/**
 * Keeps only six of the views handed to the constructor; code that needs any other child must
 * look it up from rootView.
 */
public final class RepairPanelBinding {
  /**
   * Holds the view passed to bind, cast to CircularRevealRelativeLayout only after every child
   * lookup succeeds; a root of any other type throws ClassCastException at that cast.
   */
  @NonNull
  public final CircularRevealRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView panelBack;

  @NonNull
  public final AppCompatImageView panelBackImage;

  @NonNull
  public final RepairFlowGradientTextView panelImage;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * The centerText view, which shows the balance.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * All fourteen views must be supplied, but only rootView, panelBack, panelBackImage, panelImage,
   * recyclerView1 and centerText (as titleText) are stored.
   */
  public RepairPanelBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LinearLayoutCompat bg2, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatTextView centerText, @NonNull AppCompatTextView changeList,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView panelBack,
      @NonNull AppCompatImageView panelBackImage,
      @NonNull RepairFlowGradientTextView panelImage, @NonNull View panelTopView,
      @NonNull AppCompatTextView pickDate, @NonNull RecyclerView recyclerView1,
      @NonNull LinearLayoutCompat selectLayout,
      @NonNull CircularRevealRelativeLayout viewavatarLayout) {
    this.rootView = rootView;
    this.panelBack = panelBack;
    this.panelBackImage = panelBackImage;
    this.panelImage = panelImage;
    this.recyclerView1 = recyclerView1;
    // Taken from the fourth constructor parameter, centerText, so any reordering of the parameters
    // must keep the balance view in that position.
    this.titleText = centerText;
  }

  @NonNull
  public static RepairPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the root to a hierarchy;
    // all lookups and the root cast happen in bind.
    return bind(inflater.inflate(R.layout.repair_integral_layout, null, false));
  }

  /**
   * Each lookup writes its ID into id before the null check, so a break leaves id naming the
   * first missing view.
   */
  @NonNull
  public static RepairPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing the
      // exception reports the one that comes first in that order.
      id = R.id.bg2;
      // A view that has the right ID but the wrong type throws ClassCastException here instead of
      // the NullPointerException below.
      LinearLayoutCompat bg2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cancelText;
      AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.centerText;
      AppCompatTextView centerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.changeList;
      AppCompatTextView changeList = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (changeList == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.panelBack;
      AppCompatTextView panelBack = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (panelBack == null) {
        break missingId;
      }

      id = R.id.panelBackImage;
      AppCompatImageView panelBackImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelBackImage == null) {
        break missingId;
      }

      id = R.id.panelImage;
      RepairFlowGradientTextView panelImage = (RepairFlowGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (panelImage == null) {
        break missingId;
      }

      id = R.id.panelTopView;
      // No cast is applied, so a view of any type with this ID passes the check.
      View panelTopView = ViewBindings.findChildViewById(rootView, id);
      if (panelTopView == null) {
        break missingId;
      }

      id = R.id.pickDate;
      AppCompatTextView pickDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayoutCompat selectLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.viewavatarLayout;
      CircularRevealRelativeLayout viewavatarLayout = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewavatarLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is cast here, after the child
      // checks have passed.
      return new RepairPanelBinding((CircularRevealRelativeLayout) rootView, bg2, cancelText,
          centerText, changeList, iconImage, panelBack, panelBackImage, panelImage, panelTopView,
          pickDate, recyclerView1, selectLayout, viewavatarLayout);
    }
    // Reached only through a break; getResourceName formats the ID as package:type/entry and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
