/*
 * Holds one shared instance, created when the class loads, that keeps a new ApiExceptionMapper as
 * its helper.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class MainDispatcher {
   public static final MainDispatcher INSTANCE;
   public final ApiExceptionMapper helper;

   static {
      ApiExceptionMapper helper = new ApiExceptionMapper();
      Looper mainLooper = Looper.getMainLooper();
      INSTANCE = new MainDispatcher(helper, mainLooper);
   }

   public MainDispatcher(ApiExceptionMapper helper, Looper looper) {
      this.helper = helper;
   }
}
