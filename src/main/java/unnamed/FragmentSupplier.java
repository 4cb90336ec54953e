/*
 * Returns, on each call to a, an object taken from the wrapped fragment as chosen by the type code
 * fixed at construction.
 */
package unnamed;

import android.os.Handler;

public final class FragmentSupplier implements bb0 {
   public final byte type;
   public final BaseFragment fragment;

   public FragmentSupplier(BaseFragment fragment, byte type) {
      super();
      this.type = type;
      this.fragment = fragment;
   }

   /**
    * Code 0 gives the host, 1 the activity, 2 a new Handler on the context's main looper each
    * time, and any other code the store of the activity, which must be a BaseActivity or the cast
    * fails.
    */
   @Override
   public final Object a() {
      byte type = this.type;
      BaseFragment fragment = this.fragment;
      switch (type) {
         case 0:
            return fragment.requireHost();
         case 1:
            return fragment.requireActivity();
         case 2:
            return new Handler(fragment.requireContext().getMainLooper());
         default:
            return ((BaseActivity) fragment.requireActivity()).getStore();
      }
   }
}
