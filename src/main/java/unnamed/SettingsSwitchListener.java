/*
 * One listener shared by several settings switches, with the type code choosing the action. Codes
 * 0 to 2 expect a SettingsFragmentAdditional and any other code a SettingsFragmentSystem; a
 * mismatch fails the cast. Each branch stores the switch state in a setting and updates the
 * matching part of the screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentAdditional;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentSystem;
import ru.ixsarix.rs3.RsService;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public final byte type;
   public final BaseFragment fragment;

   public SettingsSwitchListener(BaseFragment fragment, byte type) {
      super();
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      byte type = this.type;
      // 8 is View.GONE and 0 below is View.VISIBLE, used to hide or show option panels.
      int hidden = 8;
      BaseFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            SettingsFragmentAdditional additional = (SettingsFragmentAdditional) fragment;
            // Acts only when the switch disagrees with the stored useTestServer value, so setting
            // the switch to the stored state does nothing.
            if (checked != additional.getSettings().useTestServer.getValue()) {
               String message = "test server changed -> " + checked;
               Logger3.info(additional.logger, message);
               // Turning the test server on asks for confirmation first, with
               // ServerDialogClickListener codes 0 and 1 on the positive and negative buttons;
               // turning it off applies at once.
               if (checked) {
                  Context context = additional.requireContext();
                  DialogBuilder builder = new DialogBuilder(context, 2131951620);
                  builder.setTitle(2131886838);
                  builder.setMessage(2131886836);
                  ((DialogParams) builder.params).iconId = 2131165464;
                  builder.setPositiveButton(2131886903, new ServerDialogClickListener(additional, (byte) 0));
                  builder.setNegativeButton(2131886699, new ServerDialogClickListener(additional, (byte) 1));
                  builder.show();
               } else {
                  additional.setTestServer(false);
               }
            }
            return;
         }
         case 1: {
            SettingsFragmentAdditional additional = (SettingsFragmentAdditional) fragment;
            additional.getSettings().displayOption.store(checked);
            // Posts TaskRunnable code 19 on the fragment's view 100 ms after the option is stored.
            additional.requireView().postDelayed(new TaskRunnable(additional, (byte) 19), 100L);
            return;
         }
         case 2: {
            SettingsFragmentAdditional additional = (SettingsFragmentAdditional) fragment;
            additional.getSettings().showAdvanced.store(checked);
            MediaBinding binding = additional.binding;
            ((LinearLayout) binding.container).setVisibility(checked ? 0 : hidden);
            return;
         }
         default: {
            SettingsFragmentSystem system = (SettingsFragmentSystem) fragment;
            String message = "background service changed -> " + checked;
            Logger3.info(system.logger, message);
            // backgroundService and noBackgroundService are always stored as opposites of each
            // other.
            system.getSettings().backgroundService.store(checked);
            system.getSettings().noBackgroundService.store(!checked);
            // Both directions reach RsService through startService, differing only in the "start"
            // or "stop" action.
            if (checked) {
               int startResult = RsService.startResult;
               Context context = system.requireContext();
               Intent intent = new Intent(context, RsService.class);
               intent.setAction("start");
               context.startService(intent);
            } else {
               int startResult = RsService.startResult;
               Context context = system.requireContext();
               Intent intent = new Intent(context, RsService.class);
               intent.setAction("stop");
               context.startService(intent);
            }

            SettingsBinding binding = system.binding;
            ((LinearLayout) binding.serviceOptions).setVisibility(checked ? 0 : hidden);
            // TaskRunnable code 21 is posted on the scroll view only when the options panel has
            // just been shown.
            if (checked) {
               SettingsBinding currentBinding = system.binding;
               ((ScrollView) currentBinding.scrollView).post(new TaskRunnable(system, (byte) 21));
            }
            return;
         }
      }
   }
}
