/*
 * Serves as the operation passed to folds over coroutine context elements, with one behaviour per
 * kind. Each call gets the accumulator so far and the next Element.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Folding steps over context elements. 0 joins element texts with ", "; 1 adds an element to a
 * context, keeping the interceptor outermost; 2 tells whether any element is copyable.
 */
public final class ContextFold implements Function2 {
    public final byte kind;

    public ContextFold(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object item) {
        Element element = (Element) item;
        switch (kind) {
            case 0: {
                String text = (String) acc;
                // The accumulator starts empty, so elements A then B give "A", then "A, B".
                return text.isEmpty() ? element.toString() : text + ", " + element;
            }
            case 1: {
                // Dropping the element's key first lets a new element replace an old one with the
                // same key.
                CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
                if (removed == EmptyCoroutineContext.INSTANCE) return element;
                Element interceptor = removed.get(ContinuationInterceptor.Key);
                if (interceptor == null) return new CombinedContext(element, removed);
                // Adding Name to [Dispatcher, Job] gives CombinedContext(Dispatcher,
                // CombinedContext(Name, Job)).
                CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
                return left == EmptyCoroutineContext.INSTANCE
                        ? new CombinedContext(interceptor, element)
                        : new CombinedContext(interceptor, new CombinedContext(element, left));
            }
            default:
                // Starts from false and stays true once a copyable element is seen.
                return (Boolean) acc || element instanceof CopyableThreadContextElement;
        }
    }
}
