/*
 * Only kind 3 is handled here; any other kind falls through to ViewModelProducer's invoke.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer); 3 the fragment's navigation arguments. */
public final class DelegateProvider extends ViewModelProducer {
    public DelegateProvider(Fragment fragment, byte kind) { super(fragment, kind); }

    @Override
    public Object invoke() {
        if (kind != 3) return super.invoke();
        Bundle args = fragment.getArguments();
        // Throws rather than returning null, so a kind 3 caller always gets a Bundle.
        if (args == null) throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        return args;
    }
}
