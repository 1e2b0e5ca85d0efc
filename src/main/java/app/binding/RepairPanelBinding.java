package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import misadex.repairpicture.photo.repairview.RepairFlowGradientTextView;

/**
 * Keeps only five of the views handed to the constructor; code that needs any other child must
 * look it up from rootView.
 */
public final class RepairPanelBinding {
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
   * All fourteen views must be supplied, but only rootView, panelBack, panelBackImage, panelImage
   * and recyclerView1 are stored.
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
  }
}
