/*
 * Returns the value unchanged after ResultUtils.throwOnFailure has been called on it.
 */
package unnamed;

public final class NonNullMapper extends MapperBase {
    public NonNullMapper(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object apply(Object value) {
        ResultUtils.throwOnFailure(value);
        return value;
    }
}
