/*
 * AndroidViewModel whose no-argument constructor fetches the Application from CoreHelper.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;

/** AndroidViewModel over the app's Application. */
public class ExtendedBase extends AndroidViewModel {
    public ExtendedBase() { super(CoreHelper.getApp()); }
}
