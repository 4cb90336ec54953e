package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the property values captured for a single view.
 */
public final class TransitionValues2 {

    /**
     * {@link View} for which the property values are stored in this {@link TransitionValues2}.
     */
    public final View view;

    /**
     * The values tracked for this View, keyed by property name.
     */
    public final HashMap values = new HashMap<>();

    /**
     * Not part of equals or hashCode.
     */
    public final ArrayList listeners = new ArrayList<>();


    public TransitionValues2(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof TransitionValues2) {
            View thatView = ((TransitionValues2) other).view;
            // The view is compared by identity and the values by content.
            return view == thatView && values.equals(((TransitionValues2) other).values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // view must be non-null here.
        int result =  view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // The hash shown depends on values, so it changes when values change.
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (Object s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
