package com.cyrivia.ads.nativead;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Colours, typefaces and text sizes a TemplateView applies to its views; unset values leave the
 * layout's own.
 */
public class NativeTemplateStyle {
  private ColorDrawable mainBackgroundColor;
  private Typeface primaryTextTypeface;
  private Typeface secondaryTextTypeface;
  private Typeface callToActionTextTypeface;
  private int primaryTextTypefaceColor;
  private int secondaryTextTypefaceColor;
  private int callToActionTypefaceColor;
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
}
