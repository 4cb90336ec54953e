/*
 * Provider whose call result, picked by mode, comes from one of three methods on the object
 * returned by fragment.P().
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

public final class CheckupDataSupplier implements Provider {

  public final byte mode;
  public final CheckupFragment fragment;

  public CheckupDataSupplier(CheckupFragment fragment, byte mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Object call() {
    switch (mode) {
      case 0: {
        return fragment.P().b();
      }
      case 1: {
        return fragment.P().a();
      }
      // Every mode besides 0 and 1 lands here.
      default: {
        return fragment.P().h();
      }
    }
  }
}
