/*
 * Declares the operations a card view hands to its implementation, each taking the CardViewHolder
 * of the card concerned. They cover radius, elevation, padding, background color and minimum size,
 * plus two callbacks for flag changes. In CardViewDelegateImpl every other method that reads the
 * background drawable depends on the drawable that initialize installs.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
  ColorStateList getBackgroundColor(CardViewHolder card);

  void setMaxElevation(CardViewHolder card, float maxElevation);

  void setElevation(CardViewHolder card, float elevation);

  void setRadius(CardViewHolder card, float radius);

  float getElevation(CardViewHolder card);

  void onCompatPaddingChanged(CardViewHolder card);

  float getMinWidth(CardViewHolder card);

  float getMinHeight(CardViewHolder card);

  void setBackgroundColor(CardViewHolder card, ColorStateList color);

  float getPadding(CardViewHolder card);

  float getRadius(CardViewHolder card);

  void onPreventCornerOverlapChanged(CardViewHolder card);

  void updatePadding(CardViewHolder card);

  void initialize(CardViewHolder card, Context context, ColorStateList backgroundColor, float radius,
      float elevation, float maxElevation);
}
