/*
 * postValue hands the state to the main thread; several posts made before the main thread runs
 * deliver only the last one.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Live state of an operation; setState may be called from any thread. */
public final class StateHolder extends MutableLiveData<Object> {
    public final void setState(Object state) {
        postValue(state);
    }
}
