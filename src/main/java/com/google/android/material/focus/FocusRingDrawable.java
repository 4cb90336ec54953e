/*
 * Adds one public float field to Drawable; subclasses still implement the drawing methods.
 */
package com.google.android.material.focus;

import android.graphics.drawable.Drawable;

/** A drawable focus ring; k is its animated progress. */
public abstract class FocusRingDrawable extends Drawable {
    public float k;
}
