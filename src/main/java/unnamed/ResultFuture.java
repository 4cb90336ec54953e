/*
 * Completes a shared FutureState once, with either a value or an exception. The first setResult or
 * setError call marks it complete under the state's lock, wakes threads waiting on that lock and
 * notifies listeners; any later call is ignored.
 */
package unnamed;

public final class ResultFuture {
    public final FutureState state;

    public ResultFuture() {
        this.state = new FutureState();
    }

    public final void setError(Exception e) {
        FutureState state = this.state;

        synchronized(state.lock) {
            if (!state.complete) {
                state.complete = true;
                state.exception = e;

                state.lock.notifyAll();
                state.notifyListeners();
            }
        }
    }

    public final void setResult(Object result) {
        FutureState state = this.state;

        synchronized(state.lock) {
            if (!state.complete) {
                state.complete = true;
                state.result = result;

                state.lock.notifyAll();
                state.notifyListeners();
            }
        }
    }
}
