/*
 * Immutable pairing of a ResultKey with a ResultValue, both set once at construction.
 */
package unnamed;

public final class ResultPair {
    public final ResultKey first;
    public final ResultValue second;

    public ResultPair(ResultKey resultKey, ResultValue resultValue) {
        this.first = resultKey;
        this.second = resultValue;
    }
}
