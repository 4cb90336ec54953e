/*
 * Builds lookup arrays that turn an enum constant's ordinal into a small case number. Each array
 * is sized to its enum's value count, so any ordinal indexes in range, and slots that are not
 * assigned stay 0.
 */
package unnamed;

// Switch lookup tables indexed by enum ordinal
public abstract class EnumSwitchMaps3 {
   /**
    * ModeType ordinals 1 and 2 map to 1 and 2; every other ordinal reads 0.
    */
   public static final int[] $SwitchMap$unnamed$dj;
   /**
    * StatusType ordinals 1, 2 and 5 map to 1, 2 and 3; every other ordinal reads 0.
    */
   public static final int[] $SwitchMap$unnamed$xi;

   static {
      int[] modeTypeMap = new int[ModeType.values().length];
      try {
         modeTypeMap[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         modeTypeMap[2] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$dj = modeTypeMap;
      // Here case numbers do not follow ordinal order: ordinal 5 gets 1, ordinal 3 gets 2 and
      // ordinal 4 gets 3.
      int[] kindTypeMap = new int[KindType.values().length];
      try {
         kindTypeMap[5] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         kindTypeMap[3] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         kindTypeMap[4] = 3;
      } catch (NoSuchFieldError e) {
      }
      // CategoryType ordinals 1 and 4 map to 1 and 2.
      int[] categoryTypeMap = new int[CategoryType.values().length];
      try {
         categoryTypeMap[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         categoryTypeMap[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      // Each ActionType ordinal from 0 to 12 maps to one more than itself; for example, ordinal 4
      // gives 5.
      int[] actionTypeMap = new int[ActionType.values().length];
      try {
         actionTypeMap[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[4] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[5] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[6] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[7] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[8] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[9] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[10] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[11] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypeMap[12] = 13;
      } catch (NoSuchFieldError e) {
      }
      int[] statusTypeMap = new int[StatusType.values().length];
      try {
         statusTypeMap[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         statusTypeMap[2] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         statusTypeMap[5] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$xi = statusTypeMap;
   }
}
