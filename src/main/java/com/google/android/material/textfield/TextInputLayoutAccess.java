/*
 * Sits in the textfield package so outside code can call TextInputLayout's label and counter
 * updates; each method only forwards its arguments.
 */
package com.google.android.material.textfield;

import android.text.Editable;

/** Reaches TextInputLayout's label and counter updates, which only this package can call. */
public final class TextInputLayoutAccess {
    public static void updateLabelState(TextInputLayout layout, boolean animate) {
        layout.updateLabelState(animate);
    }

    public static void updateCounter(TextInputLayout layout, Editable text) {
        layout.updateCounter(text);
    }
}
