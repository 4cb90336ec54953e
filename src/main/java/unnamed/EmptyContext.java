/*
 * Provides a singleton coroutine context element that serves as its own key. fold calls the given
 * function once with the initial value and this element; minusKey, plus and get use the standard
 * Element default implementations, so lookups match only this same key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements Element, Key {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Key getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final Object fold(Object object, Function2 coroutineBodyWithScope) {
        return coroutineBodyWithScope.invoke(object, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext executionContext) {
        return Element.DefaultImpls.plus(this, executionContext);
    }

    @Override
    public final Element get(Key key) {
        return Element.DefaultImpls.get(this, key);
    }
}
