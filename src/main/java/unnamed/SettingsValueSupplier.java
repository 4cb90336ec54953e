/*
 * A Provider whose get reads a value from the settings activity on every call, with nothing
 * cached. kind 0 reads the primary value, kind 1 the secondary value, and any other kind falls
 * back to readDefault.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity;

public final class SettingsValueSupplier implements Provider {
   public final byte kind;
   public final SettingsActivity activity;

   public SettingsValueSupplier(SettingsActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return this.activity.readPrimary();
         case 1:
            return this.activity.readSecondary();
         default:
            return this.activity.readDefault();
      }
   }
}
