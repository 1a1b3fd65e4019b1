/*
 * Plain mutable holder for native ad template styling. It groups the primary, secondary and
 * call-to-action texts, each with a typeface, colour, size and background drawable, plus one main
 * background. Every field is private and reached only through its getter and setter pair. These
 * pass the value in or out with no checks or side effects, so a later call simply overwrites an
 * earlier one.
 */
package com.cyrivia.ads.nativead;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Colours, typefaces and text sizes a TemplateView applies to its views; unset values leave the
 * layout's own.
 */
public class NativeTemplateStyle {
  /**
   * The reference fields (drawables and typefaces) stay null until set.
   */
  private ColorDrawable mainBackgroundColor;
  private Typeface primaryTextTypeface;
  private Typeface secondaryTextTypeface;
  private Typeface callToActionTextTypeface;
  /**
   * Text colours are packed ARGB ints and start at 0, the value of Color.TRANSPARENT, when never
   * set.
   */
  private int primaryTextTypefaceColor;
  private int secondaryTextTypefaceColor;
  private int callToActionTypefaceColor;
  /**
   * Sizes start at 0f when never set; this class fixes no unit for them.
   */
  private float primaryTextSize;
  private float secondaryTextSize;
  private float callToActionTextSize;
  private ColorDrawable callToActionBackgroundColor;
  private ColorDrawable primaryTextBackgroundColor;
  private ColorDrawable secondaryTextBackgroundColor;

  public ColorDrawable getMainBackgroundColor() { return mainBackgroundColor; }

  public Typeface getPrimaryTextTypeface() { return primaryTextTypeface; }

  public Typeface getSecondaryTextTypeface() { return secondaryTextTypeface; }

  public Typeface getCallToActionTextTypeface() { return callToActionTextTypeface; }

  public int getPrimaryTextTypefaceColor() { return primaryTextTypefaceColor; }

  public int getSecondaryTextTypefaceColor() { return secondaryTextTypefaceColor; }

  public int getCallToActionTypefaceColor() { return callToActionTypefaceColor; }

  public float getPrimaryTextSize() { return primaryTextSize; }

  public float getSecondaryTextSize() { return secondaryTextSize; }

  public float getCallToActionTextSize() { return callToActionTextSize; }

  public ColorDrawable getCallToActionBackgroundColor() { return callToActionBackgroundColor; }

  public ColorDrawable getPrimaryTextBackgroundColor() { return primaryTextBackgroundColor; }

  public ColorDrawable getSecondaryTextBackgroundColor() { return secondaryTextBackgroundColor; }

  /**
   * Setters store the reference as given, so a drawable or typeface the caller changes later is
   * also seen through the getter.
   */
  public void setMainBackgroundColor(ColorDrawable value) { mainBackgroundColor = value; }

  public void setPrimaryTextTypeface(Typeface value) { primaryTextTypeface = value; }

  public void setSecondaryTextTypeface(Typeface value) { secondaryTextTypeface = value; }

  public void setCallToActionTextTypeface(Typeface value) { callToActionTextTypeface = value; }

  public void setPrimaryTextTypefaceColor(int value) { primaryTextTypefaceColor = value; }

  public void setSecondaryTextTypefaceColor(int value) { secondaryTextTypefaceColor = value; }

  public void setCallToActionTypefaceColor(int value) { callToActionTypefaceColor = value; }

  public void setPrimaryTextSize(float value) { primaryTextSize = value; }

  public void setSecondaryTextSize(float value) { secondaryTextSize = value; }

  public void setCallToActionTextSize(float value) { callToActionTextSize = value; }

  public void setCallToActionBackgroundColor(ColorDrawable value) {
    callToActionBackgroundColor = value;
  }

  public void setPrimaryTextBackgroundColor(ColorDrawable value) {
    primaryTextBackgroundColor = value;
  }

  public void setSecondaryTextBackgroundColor(ColorDrawable value) {
    secondaryTextBackgroundColor = value;
  }
}
