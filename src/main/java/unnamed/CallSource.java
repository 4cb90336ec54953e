/*
 * Declares a source reporting whether it is active and exposing its current NodeList.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public interface CallSource {
    boolean isActive();

    NodeList getCurrent();
}
