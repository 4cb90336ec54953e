package unnamed;

/**
 * Single element that is its own key, so get, minusKey and plus all go through the generic element
 * helpers.
 */
public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ParcelUtil.elementMinusKey(this, key);
    }

    @Override
    public final Object fold(Object object, CoroutineBodyWithScope coroutineBodyWithScope) {
        // Folding visits this one element once with the accumulated value.
        return coroutineBodyWithScope.invoke(object, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext executionContext) {
        return ParcelUtil.elementPlus(this, executionContext);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ParcelUtil.elementGet(this, key);
    }
}
