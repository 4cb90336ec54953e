package unnamed;

import android.os.Looper;

public final class MainDispatcher {
   /**
    * The single shared instance, created at class load and given the main Looper.
    */
   public static final MainDispatcher MAIN;
   public final CoreHelper helper;

   static {
      CoreHelper helper = new CoreHelper((byte) 8);
      Looper mainLooper = Looper.getMainLooper();
      MAIN = new MainDispatcher(helper, mainLooper);
   }

   public MainDispatcher(CoreHelper helper, Looper looper) {
      this.helper = helper;
   }
}
