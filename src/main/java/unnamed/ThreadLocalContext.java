/*
 * Coroutine context element that ties a value to a ThreadLocal. restoreValue installs the value on
 * the current thread and returns the value it replaced, and setValue puts a given value back. Its
 * key wraps the ThreadLocal itself, so elements over the same ThreadLocal share a key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ThreadLocalKey;

public final class ThreadLocalContext implements Element {
    public final ThreadLocalKey key;
    public final Object value;
    public final ThreadLocal threadLocal;

    public ThreadLocalContext(Object contextValue, ThreadLocal threadLocal2) {
        this.value = contextValue;
        this.threadLocal = threadLocal2;
        this.key = new ThreadLocalKey(threadLocal2);
    }

    public final void setValue(Object obj) {
        this.threadLocal.set(obj);
    }

    public final Object restoreValue() {
        ThreadLocal threadLocal2 = this.threadLocal;
        Object obj = threadLocal2.get();
        // The old value is read before it is overwritten, so the caller can later hand it to
        // setValue.
        threadLocal2.set(this.value);
        return obj;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(Key contextKey) {
        // Removing this element's key leaves an empty context. Any other key leaves the element
        // unchanged.
        if (this.key.equals(contextKey)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final Object fold(Object obj, Function2 callback) {
        // A single element folds by applying the callback once, to the initial value and itself.
        return callback.invoke(obj, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext execContext) {
        return Element.DefaultImpls.plus(this, execContext);
    }

    @Override
    public final Element get(Key contextKey) {
        if (this.key.equals(contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }
}
