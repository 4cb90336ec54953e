/*
 * Abstract zero-argument Kotlin function reference; subclasses supply the call itself.
 */
package unnamed;

public abstract class BaseRequestHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    protected BaseRequestHandler() {
        super(0, null, null, null, 0);
    }
}
