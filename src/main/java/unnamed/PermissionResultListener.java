/*
 * The default onActivityResult forwards to onPermissionResult. An implementer writes only that
 * method and can still be passed as an ActivityResultCallback.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Receives the result of a permission request launched through an activity result launcher. */
public interface PermissionResultListener extends ActivityResultCallback<Object> {
    void onPermissionResult(Object result);

    @Override
    default void onActivityResult(Object result) { onPermissionResult(result); }
}
