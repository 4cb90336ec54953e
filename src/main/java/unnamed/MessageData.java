/*
 * Pairs an integer message code with a Bundle, both fixed at construction.
 */
package unnamed;

import android.os.Bundle;

public final class MessageData {
    public final int what;
    public final Bundle data;

    public MessageData(int i, Bundle bundle) {
        this.what = i;
        this.data = bundle;
    }
}
