/*
 * One static instance; changing it changes every decode that uses it.
 */
package unnamed;

import android.graphics.BitmapFactory;

/** The options contact photos are decoded with. */
public final class ImageSettings {
    public static final BitmapFactory.Options current = new BitmapFactory.Options();
}
