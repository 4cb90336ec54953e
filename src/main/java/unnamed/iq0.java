/*
 * A MutableLiveData with short aliases that also mirrors each observer's registration in b, so
 * callers can iterate observers with their owners; the overrides keep that mirror in step with
 * LiveData's own bookkeeping.
 */
package unnamed;

import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** MutableLiveData: d value, i set, g post, e observe, f observe forever, h remove an observer; b the observers. */
public class iq0 extends MutableLiveData {
    public final Observers b = new Observers();

    public iq0() { }

    public iq0(Object value) { super(value); }

    public Object d() { return getValue(); }

    public void i(Object value) { setValue(value); }

    public void g(Object value) { postValue(value); }

    /**
     * Same as g: postValue hands the value to the main thread, so it is set later, not on return.
     */
    public void emit(Object value) { postValue(value); }

    public void e(LifecycleOwner owner, Observer observer) { observe(owner, observer); }

    public void f(Observer observer) { observeForever(observer); }

    public void h(Observer observer) { removeObserver(observer); }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, observer);
        // LiveData ignores an owner already DESTROYED, so the mirror skips it too; putIfAbsent
        // keeps the first registration, and LiveData itself rejects one observer under two owners
        // before this line runs.
        if (owner.getLifecycle().getCurrentState() != androidx.lifecycle.Lifecycle.State.DESTROYED) b.map.putIfAbsent(observer, new hl0(owner));
    }

    @Override
    public void observeForever(Observer observer) {
        super.observeForever(observer);
        // A null owner marks a forever registration, which hl0.d then matches only against null.
        b.map.putIfAbsent(observer, new hl0(null));
    }

    @Override
    public void removeObserver(Observer observer) {
        super.removeObserver(observer);
        b.map.remove(observer);
    }

    /** Fails off the main thread. */
    public static void a(String method) {
        // Compares loopers, so a thread with no looper also fails.
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
    }

    /** The observers and their registrations; iteration works on a copy, so observers can be removed meanwhile. */
    public static final class Observers implements Iterable {
        final Map<Observer, hl0> map = new LinkedHashMap<>();

        @Override
        public Iterator iterator() {
            // Snapshotted into a list in registration order from the LinkedHashMap; each entry
            // maps an observer to its hl0.
            Iterator entries = new ArrayList<>(map.entrySet()).iterator();
            return new u81() {
                @Override
                public boolean hasNext() { return entries.hasNext(); }

                @Override
                public Object next() { return entries.next(); }
            };
        }
    }
}
