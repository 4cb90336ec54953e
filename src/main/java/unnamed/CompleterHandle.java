/*
 * Creates one ResolvableFuture per handle, when the handle is built.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/** The future a completer resolves. */
public final class CompleterHandle {
    public final ResolvableFuture future = ResolvableFuture.create();
}
