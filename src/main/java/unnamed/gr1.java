/*
 * getViewModelStore returns b() directly; fr1 subclasses ViewModelStore, so no conversion is
 * needed.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** ViewModelStoreOwner whose store is b(). */
public interface gr1 extends ViewModelStoreOwner {
    fr1 b();

    @Override
    default ViewModelStore getViewModelStore() { return b(); }
}
