/*
 * Logs an activity result with its kind, then posts a HomeUpdateTask on the fragment's handler, so
 * the update runs later rather than inside the callback.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;

/** Home launcher results: 0 notification permission (service check), 1 call permissions (telecom check), 2 login (account check). */
public final class HomeResultCallback implements ActivityResultCallback<Object> {
    public final HomeFragment fragment;
    public final byte kind;

    public HomeResultCallback(HomeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Logger3.debug(fragment.logger, "result " + kind + ": " + result);
        // Maps kind 0 to task 2, 1 to 4, and anything else to 3.
        fragment.getHandler().post(new HomeUpdateTask(fragment, (byte) (kind == 0 ? 2 : kind == 1 ? 4 : 3)));
    }
}
