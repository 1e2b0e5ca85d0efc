/*
 * Implements the card delegate by drawing the card's background with a RoundRectDrawable installed
 * in initialize and cast back out of the holder by most later calls. Radius and background color
 * live on that drawable, elevation is the card view's own, and the drawable's padding field
 * carries the max elevation. setMaxElevation updates the drawable only when one of its three
 * inputs has changed, but always recomputes the card's padding afterwards. The two flag-change
 * callbacks rerun it with the stored value.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView$a;

public class CardViewDelegateImpl implements CardViewDelegate {

  @Override
  public void initialize(CardViewHolder card, Context context, ColorStateList backgroundColor,
      float radius, float elevation, float maxElevation) {
    RoundRectDrawable background = new RoundRectDrawable(backgroundColor, radius);
    CardView$a cardDelegate = (CardView$a) card;
    cardDelegate.a = background;
    cardDelegate.this$0.setBackgroundDrawable(background);
    View cardView = cardDelegate.this$0;
    // Children are clipped to the view's outline, which by default follows the background
    // drawable, so content is clipped to the rounded corners.
    cardView.setClipToOutline(true);
    cardView.setElevation(elevation);
    // Called last because it reads the drawable back through field a, which must already be set.
    setMaxElevation(card, maxElevation);
  }

  @Override
  public void setMaxElevation(CardViewHolder card, float maxElevation) {
    RoundRectDrawable background = getRoundRectDrawable(card);
    CardView$a cardDelegate = (CardView$a) card;
    boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
    boolean preventCornerOverlap = cardDelegate.a();
    // When nothing has changed the bounds update and redraw are skipped, but the padding below is
    // still recomputed.
    if (maxElevation != background.padding || background.useCompatPadding != useCompatPadding
        || background.preventCornerOverlap != preventCornerOverlap) {
      background.padding = maxElevation;
      background.useCompatPadding = useCompatPadding;
      background.preventCornerOverlap = preventCornerOverlap;
      background.updateBounds(null);
      background.invalidateSelf();
    }
    updatePadding(card);
  }

  @Override
  public void onCompatPaddingChanged(CardViewHolder card) {
    // Passing the stored padding keeps max elevation unchanged, but makes setMaxElevation pick up
    // the new flag and recompute the padding.
    setMaxElevation(card, getRoundRectDrawable(card).padding);
  }

  @Override
  public void onPreventCornerOverlapChanged(CardViewHolder card) {
    setMaxElevation(card, getRoundRectDrawable(card).padding);
  }

  @Override
  public void setBackgroundColor(CardViewHolder card, ColorStateList color) {
    RoundRectDrawable background = getRoundRectDrawable(card);
    background.setColor(color);
    background.invalidateSelf();
  }

  public final RoundRectDrawable getRoundRectDrawable(CardViewHolder card) {
    return (RoundRectDrawable) ((CardView$a) card).a;
  }

  @Override
  public void updatePadding(CardViewHolder card) {
    CardView$a cardDelegate = (CardView$a) card;
    if (!cardDelegate.this$0.getUseCompatPadding()) {
      // Without compat padding, zero is passed to b on all four sides.
      cardDelegate.b(0, 0, 0, 0);
      return;
    }
    float maxShadowAndRadius = getRoundRectDrawable(card).padding;
    float radius = getRoundRectDrawable(card).radius;
    // Rounded up with Math.ceil, so 4.2 becomes 5; hPadding goes to both sides and vPadding to top
    // and bottom.
    int hPadding = (int) Math
        .ceil(CardViewUtils.computeHorizontalPadding(maxShadowAndRadius, radius, cardDelegate.a()));
    int vPadding = (int) Math
        .ceil(CardViewUtils.computeVerticalPadding(maxShadowAndRadius, radius, cardDelegate.a()));
    cardDelegate.b(hPadding, vPadding, hPadding, vPadding);
  }

  @Override
  public float getPadding(CardViewHolder card) {
    return getRoundRectDrawable(card).padding;
  }

  @Override
  public void setRadius(CardViewHolder card, float radius) {
    RoundRectDrawable background = getRoundRectDrawable(card);
    // An equal radius skips the bounds update and redraw; padding is not recomputed here.
    if (radius != background.radius) {
      background.radius = radius;
      background.updateBounds(null);
      background.invalidateSelf();
    }
  }

  @Override
  public ColorStateList getBackgroundColor(CardViewHolder card) {
    return getRoundRectDrawable(card).color;
  }

  @Override
  public float getRadius(CardViewHolder card) {
    return getRoundRectDrawable(card).radius;
  }

  @Override
  public float getMinWidth(CardViewHolder card) {
    // Two corner radii across, so a radius of 8 gives 16.
    return getRoundRectDrawable(card).radius * 2.0F;
  }

  @Override
  public void setElevation(CardViewHolder card, float elevation) {
    ((CardView$a) card).this$0.setElevation(elevation);
  }

  @Override
  public float getElevation(CardViewHolder card) {
    return ((CardView$a) card).this$0.getElevation();
  }

  @Override
  public float getMinHeight(CardViewHolder card) {
    return getRoundRectDrawable(card).radius * 2.0F;
  }
}
