/*
 * Routes onChanged to onResult, so implementers supply only onResult.
 */
package unnamed;

/** A LiveData observer whose method is onResult. */
public interface ResultCallback2 extends nw0 {
    void onResult(Object value);

    @Override
    default void onChanged(Object value) { onResult(value); }
}
