/*
 * Carries an arbiter name and an optional throwable as a ResponseError. Equality and hashing use
 * both fields, and toString labels the value NoResponseFromArbiter.
 */
package unnamed;

public final class ArbiterNoResponseError extends ResponseError {
    public final String arbiter;
    public final Throwable exception;

    public ArbiterNoResponseError(String arbiter, Throwable exception) {
        this.arbiter = arbiter;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ArbiterNoResponseError) {
                ArbiterNoResponseError other = (ArbiterNoResponseError) o;
                // The arbiter is compared by calling equals on this side, so this object's arbiter
                // must be non-null. Another subclass of ResponseError is never equal to this one.
                if (this.arbiter.equals(other.arbiter) && og0.f(this.exception, other.exception)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the arbiter hash times 31 plus the exception hash, with 0 for a null
        // exception. For example, an arbiter hash of 7 and no exception give 7*31+0 = 217.
        int hash = this.arbiter.hashCode() * 31;
        Throwable exception = this.exception;
        return hash + (exception == null ? 0 : exception.hashCode());
    }

    @Override
    public final String toString() {
        return "NoResponseFromArbiter(arbiter=" + this.arbiter + ", exception=" + this.exception + ")";
    }
}
