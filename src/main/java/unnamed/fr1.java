package unnamed;

import androidx.lifecycle.ViewModelStore;

/** ViewModelStore. */
public class fr1 extends ViewModelStore {
}
