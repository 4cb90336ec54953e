/*
 * A plain SurfaceView subclass built from a context only, with no added behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** The surface a player draws its video on. */
public class CollapsibleView extends SurfaceView {
    public CollapsibleView(Context context) {
        super(context);
    }
}
