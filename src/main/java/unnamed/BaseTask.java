/*
 * A ViewModel base whose onCleared calls cancelAll, an empty hook that subclasses override to stop
 * pending work.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** androidx ViewModel under the name its subclasses use; cancelAll runs when it is cleared. */
public abstract class BaseTask extends ViewModel {
    @Override
    protected void onCleared() {
        cancelAll();
    }

    public void cancelAll() {
    }
}
