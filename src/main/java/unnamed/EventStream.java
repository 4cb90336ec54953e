/*
 * Publishing helper over iq0 that picks setValue on the main looper and postValue on any other
 * thread; post is just publish.
 */
package unnamed;

import android.os.Looper;

/** A MutableLiveData that view models publish to from any thread. */
public class EventStream extends iq0 {
    public EventStream() { }

    public EventStream(Object value) { super(value); }

    public void publish(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value);
        else postValue(value);
    }

    public void post(Object value) { publish(value); }
}
