/*
 * Builds a table from Lifecycle.Event ordinals to the case numbers 1 for ON_START, 2 for ON_STOP
 * and 3 for ON_DESTROY, for use by switch statements.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
   public static final int[] $SwitchMap$unnamed$dj0;

   static {
      // The array is sized to the current enum, and every other event keeps 0, which matches none
      // of the three cases.
      int[] map = new int[Lifecycle.Event.values().length];
      // Each entry catches NoSuchFieldError separately, so a missing constant leaves only its own
      // slot at 0.
      try {
         map[Lifecycle.Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$dj0 = map;
   }
}
