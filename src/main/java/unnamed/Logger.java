/*
 * Adds first and second to Logger3's views: the view constructor stores the same two views here
 * and, through Logger3, as root and content.
 */
package unnamed;

import android.view.View;

/** App logger; also the call screen binding (root, nav host). */
public class Logger extends Logger3 {
    public View first;
    public View second;

    public Logger(String tag, byte kind) { super(tag, kind); }

    public Logger(View first, View second, byte kind) {
        super(first, second, kind);
        this.first = first;
        this.second = second;
    }
}
