/*
 * Runnable that hands a position to a CallVideoFragment, either resizing its preview at once or,
 * when not immediate, asking for a layout change gated by the fragment's lastSwitchTimestamp.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallVideoFragment;

public final class CallVideoRefresher implements Runnable {
  public final boolean immediate;
  public final CallVideoFragment fragment;
  public final int posX;
  public final int posY;

  public CallVideoRefresher(boolean immediate, CallVideoFragment fragment, int posX, int posY) {
    this.immediate = immediate;
    this.fragment = fragment;
    this.posX = posX;
    this.posY = posY;
  }

  @Override
  public final void run() {
    boolean immediate = this.immediate;
    CallVideoFragment fragment = this.fragment;
    int posX = this.posX;
    int posY = this.posY;
    if (immediate) {
      fragment.setupPreviewSize(posX, posY);
    } else {
      // Throttle layout updates to at most one per second
      long timestamp = System.currentTimeMillis();
      if (timestamp > fragment.lastSwitchTimestamp &&
              fragment.setupVideoLayout(posX, posY)) {
        // Stored only when setupVideoLayout returns true; e.g. a success at 5000 ms blocks further
        // runs until after 6000.
        fragment.lastSwitchTimestamp = System.currentTimeMillis() + 1000;
      }
    }
  }
}
