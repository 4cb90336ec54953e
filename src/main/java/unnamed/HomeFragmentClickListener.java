/*
 * Handles a click on the home screen by action: 0 logs and navigates to a fixed destination id.
 * Any other value hides the notice text (visibility 8, GONE) and records noticeVisible as false in
 * the view model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment;

public final class HomeFragmentClickListener implements View.OnClickListener {
   public final byte action;
   public final HomeFragment fragment;

   public HomeFragmentClickListener(HomeFragment homeFragment, byte action) {
      this.action = action;
      this.fragment = homeFragment;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      HomeFragment fragment = this.fragment;
      switch (action) {
         case 0:
            Logger3.debug(fragment.log, "go to checkup");
            fragment.getNavigator().navigate(2131231229, null, null);
            break;
         default:
            HomeBinding binding = fragment.binding;
            // An unset binding is reported through Checks.uninitialized, and the click ends with
            // an exception.
            if (binding == null) {
               Checks.uninitialized("binding");
               throw null;
            }

            ((TextView) binding.noticeText).setVisibility(8);
            fragment.getViewModel().noticeVisible.set(Boolean.FALSE);
      }
   }
}
