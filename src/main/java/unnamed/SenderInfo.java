/*
 * Mutable holder of a display name, icon and key for one notification person.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/** A person shown on a call notification. */
public final class SenderInfo {
    public CharSequence name;
    public IconCompat icon;
    public String key;
}
