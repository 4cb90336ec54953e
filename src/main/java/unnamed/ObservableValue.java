/*
 * Typed view over EventStream. getValue casts the stored value to T unchecked, so a wrong type
 * fails where the caller uses it.
 */
package unnamed;

/** A view model's observable value (MutableLiveData, see EventStream). */
public final class ObservableValue<T> extends EventStream {
    public ObservableValue() { }

    public ObservableValue(Object value) { super(value); }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() { return (T) super.getValue(); }
}
