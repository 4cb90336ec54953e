/*
 * Adapts OnSuccessListener so that implementers write accept. The onSuccess method forwards the
 * task's value unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** Consumes the value of a successful task. */
public interface ResultConsumer extends OnSuccessListener<Object> {
    void accept(Object value);

    @Override
    default void onSuccess(Object value) { accept(value); }
}
