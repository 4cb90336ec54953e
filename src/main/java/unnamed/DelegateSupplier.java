/*
 * One class in two roles. As a supplier, invoke always returns null. As a result callback, any
 * result logs one debug line through the fragment's logger.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Lambdas of the code screen: 1 the SMS listener has started; 0 its lazily made state. */
public final class DelegateSupplier implements Function0, ResultCallback {
    public final BaseFragment fragment;
    public final byte kind;

    public DelegateSupplier(BaseFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // What kind 0 holds is not known from its use: nothing reads it.
        return null;
    }

    /**
     * Ignores both result and kind, so every call logs the same message.
     */
    @Override
    public void onResult(Object result) { Logger2.debug(fragment.logger, "SMS listener started"); }
}
