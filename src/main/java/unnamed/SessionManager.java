/*
 * Keeps a list of pending requests and promotes them one at a time to current. update only starts
 * the next one when current is null, so whoever finishes a request must clear current first.
 */
package unnamed;

import java.util.ArrayList;

/** Runs one request at a time; currentState -1 means the current one is running. */
public final class SessionManager {
    public Object current;
    public int currentState;
    public Object currentData;
    public final ArrayList pending = new ArrayList();
    public final ArrayList waiting = new ArrayList();

    /** With no current request, starts the first pending one. */
    public final void update() {
        if (current == null && !pending.isEmpty()) {
            current = pending.remove(0);
            currentState = -1;
        }
    }
}
