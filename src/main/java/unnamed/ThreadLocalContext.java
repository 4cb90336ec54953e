package unnamed;

public final class ThreadLocalContext implements ContextElement {
    public final ThreadLocalKey key;
    public final ContextValue value;
    public final ThreadLocal threadLocal;

    public ThreadLocalContext(ContextValue contextValue, ThreadLocal threadLocal2) {
        this.value = contextValue;
        this.threadLocal = threadLocal2;
        this.key = new ThreadLocalKey(threadLocal2);
    }

    /**
     * Writes obj straight into the thread-local, e.g. a value returned earlier by restoreValue.
     */
    public final void setValue(Object obj) {
        this.threadLocal.set(obj);
    }

    /**
     * Installs this element's value and returns the value it replaced, so the caller can put it
     * back.
     */
    public final Object restoreValue() {
        ThreadLocal threadLocal2 = this.threadLocal;
        Object obj = threadLocal2.get();
        threadLocal2.set(this.value);
        return obj;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ExecContext minusKey(ContextKey contextKey) {
        // Removing its own key leaves an empty context. Any other key leaves this element
        // unchanged.
        if (this.key.equals(contextKey)) {
            return EmptyExecContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final Object fold(Object obj, BiCallback callback) {
        // A single element, so fold is exactly one callback call.
        return callback.call(obj, this);
    }

    @Override
    public final ExecContext plus(ExecContext execContext) {
        return ParcelUtil.combine(this, execContext);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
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
