/*
 * Builds the system settings page and keeps its status lines current. onCreateView inflates
 * fragment_settings, checks every required child view, and stores the ones it keeps in a
 * SettingsBinding. It then sets the view model's title, wires the permission, call-system and
 * power-saver controls, sets the power-mode switch and its panel from the stored settings, and
 * composes a power-saver hint chosen by device manufacturer. onResume reads binding, so it depends
 * on onCreateView having run first. On each resume it rechecks the runtime permissions and the
 * core settings, and it colours the two status lines green or with a warning colour. The view
 * model is obtained lazily in the same way as on the first settings page, through three
 * byte-tagged producers.
 */
package ru.ixsarix.rodnayasvyaz3.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.BaseFragment;
import unnamed.CallSettingsViewModel;
import unnamed.CollectionUtil;
import unnamed.CoreHelper;
import unnamed.CrashReporter;
import unnamed.CrashLoggingApplication;
import unnamed.DeviceInfo;
import unnamed.ErrorHelper;
import unnamed.Intrinsics;
import unnamed.KClass;
import unnamed.Logger2;
import unnamed.LoggerRegistry;
import unnamed.PowerSaverClickListener;
import unnamed.Reflection;
import unnamed.SettingsBinding;
import unnamed.SettingsSwitchListener;
import unnamed.SettingsSystemClickListener;
import unnamed.SettingsSystemViewModelProducer;
import unnamed.ViewBindings;
import unnamed.ViewModelLazy;

public final class SettingsFragmentSystem extends BaseFragment {
    /**
     * Stays null until onCreateView has found all required views. onResume and onCreateView check
     * it before each use and throw an uninitialized-property exception if it is still null.
     */
    public SettingsBinding binding;
    public final ViewModelLazy viewModel;

    /**
     * The producers are tagged 0, 1 and 2 and are passed to ViewModelLazy in the order store,
     * factory, extras. This differs from the order in which they are created.
     */
    public SettingsFragmentSystem() {
        super("Settings.System");
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CallSettingsViewModel.class);
        SettingsSystemViewModelProducer storeProducer = new SettingsSystemViewModelProducer(this, (byte) 0);
        SettingsSystemViewModelProducer extrasProducer = new SettingsSystemViewModelProducer(this, (byte) 1);
        SettingsSystemViewModelProducer factoryProducer = new SettingsSystemViewModelProducer(this, (byte) 2);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    // The preferences, under the name this page reads them.
    public CrashReporter getSettings() { return CoreHelper.getCrashReporter(); }

    @Override
    public final void onResume() {
        // super.onResume() runs first. The checks after it run on every resume, so grants made
        // while the page was in the background show up when the user returns.
        super.onResume();
        Logger2.log(this.logger, "check all permissions ...");
        Context context = requireContext();
        context.getClass();
        // Network status needs both network permissions. Each check builds a fresh context through
        // requireContext(), which throws if the fragment is not attached.
        boolean network = CollectionUtil.allGranted(context, new String[]{"android.permission.ACCESS_NETWORK_STATE", "android.permission.CHANGE_NETWORK_STATE"});
        Logger2.log(this.logger, "  network: " + network);
        Context context2 = requireContext();
        context2.getClass();
        boolean camera = CollectionUtil.allGranted(context2, new String[]{"android.permission.CAMERA"});
        Logger2.log(this.logger, "  camera: " + camera);
        Context context3 = requireContext();
        context3.getClass();
        // CAMERA is also part of the call set. The call result is therefore checked separately
        // from the camera result, which is logged on its own.
        boolean call = CollectionUtil.allGranted(context3, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE"});
        Logger2.log(this.logger, "  call: " + call);
        // The phone and contacts lines are fixed log text and are not checked.
        Logger2.log(this.logger, "  phone: true");
        Logger2.log(this.logger, "  contacts: true");
        Context context4 = requireContext();
        context4.getClass();
        // The notification permission only exists from API 33 on
        boolean notifications = Build.VERSION.SDK_INT < 33 || context4.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
        Logger2.log(this.logger, "  notifications: " + notifications);
        Context context5 = requireContext();
        context5.getClass();
        // The notification-policy result is only logged and does not count toward released.
        Logger2.log(this.logger, "  notification policy: " + (context5.checkSelfPermission("android.permission.ACCESS_NOTIFICATION_POLICY") == 0));
        // All four results must be true. For example, network, camera and call granted but
        // notifications denied on API 33 gives false, and the page shows the permissions_required
        // text.
        boolean released = network && camera && call && notifications;
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) settingsBinding.permissionsStatus).setText(getString(released ? R.string.permissions_granted : R.string.permissions_required));
        SettingsBinding settingsBinding2 = this.binding;
        if (settingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same boolean picks both the text and the colour, so the label and its colour always
        // agree.
        TextView textView = (TextView) settingsBinding2.permissionsStatus;
        Resources resources = getResources();
        // This raw colour resource ID is used for the negative state of both status lines.
        int warningColor = 2131035099;
        // Resources.getColor with a theme resolves the colour against the current context's theme.
        textView.setTextColor(resources.getColor(released ? R.color.green : warningColor, requireContext().getTheme()));
        String appName = CrashLoggingApplication.appName;
        // The united status comes from the core context's settings, not from the power-mode
        // settings that getSettings() returns.
        boolean united = CoreHelper.getCoreContext().getSettings().isEnabled();
        SettingsBinding settingsBinding3 = this.binding;
        if (settingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) settingsBinding3.unitedStatus).setText(getString(united ? R.string.status_united : R.string.status_separated));
        SettingsBinding settingsBinding4 = this.binding;
        if (settingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) settingsBinding4.unitedStatus).setTextColor(getResources().getColor(united ? R.color.green : warningColor, requireContext().getTheme()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        Logger2.log(this.logger, "create view");
        View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int i = 2131230860;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131230860);
        if (textView != null) {
            i = 2131230861;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131230861);
            if (linearLayout != null) {
                i = 2131230862;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131230862);
                if (textView2 != null) {
                    i = 2131231057;
                    // Some IDs are only checked for presence and are not kept in the binding. A
                    // layout without them still fails view creation.
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131231057)) != null) {
                        i = 2131231058;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231058);
                        if (linearLayout2 != null) {
                            i = 2131231059;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231059);
                            if (textView3 != null) {
                                i = 2131231060;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231060);
                                if (textView4 != null) {
                                    i = 2131231326;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131231326)) != null) {
                                        i = 2131231327;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131231327)) != null) {
                                            i = 2131231328;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131231328);
                                            if (textView5 != null) {
                                                i = 2131231329;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131231329);
                                                if (textView6 != null) {
                                                    // The inflated root must itself be a ScrollView, or
                                                    // this cast throws ClassCastException.
                                                    ScrollView scrollView = (ScrollView) inflate;
                                                    i = 2131231411;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131231411)) != null) {
                                                        i = 2131231412;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131231412)) != null) {
                                                            i = 2131231413;
                                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, 2131231413);
                                                            if (switchCompat != null) {
                                                                // The binding is assigned only after every lookup
                                                                // succeeds. scrollView is passed twice, as the first
                                                                // and the tenth argument.
                                                                this.binding = new SettingsBinding(scrollView, textView, linearLayout, textView2, linearLayout2, textView3, textView4, textView5, textView6, scrollView, switchCompat);
                                                                ((CallSettingsViewModel) this.viewModel.getValue()).title.setValue(getString(R.string.settings_system));
                                                                SettingsBinding settingsBinding = this.binding;
                                                                if (settingsBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextView) settingsBinding.permissionsButton).setOnClickListener(new SettingsSystemClickListener(this, (byte) 0));
                                                                // Visibility 0 is VISIBLE and 8 is GONE, so the
                                                                // panel that follows shows only on API 34 and above
                                                                // and takes no space below that.
                                                                SettingsBinding settingsBinding2 = this.binding;
                                                                if (settingsBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LinearLayout) settingsBinding2.newApiPanel).setVisibility(Build.VERSION.SDK_INT >= 34 ? 0 : 8);
                                                                SettingsBinding settingsBinding3 = this.binding;
                                                                if (settingsBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextView) settingsBinding3.callSystemButton).setOnClickListener(new SettingsSystemClickListener(this, (byte) 1));
                                                                // The switch state is set before its change listener
                                                                // is attached, so this initial setChecked does not
                                                                // fire the listener.
                                                                SettingsBinding settingsBinding4 = this.binding;
                                                                if (settingsBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((SwitchCompat) settingsBinding4.powerModeSwitch).setChecked(getSettings().powerMode.isEnabled());
                                                                SettingsBinding settingsBinding5 = this.binding;
                                                                if (settingsBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((SwitchCompat) settingsBinding5.powerModeSwitch).setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 3));
                                                                // Whether the panel is shown is decided here from
                                                                // the stored power-mode flag. onResume does not
                                                                // refresh it.
                                                                SettingsBinding settingsBinding6 = this.binding;
                                                                if (settingsBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LinearLayout) settingsBinding6.powerModePanel).setVisibility(!getSettings().powerMode.isEnabled() ? 8 : 0);
                                                                // Unlike the other listeners, the power-saver
                                                                // listener is built without a reference to this
                                                                // fragment.
                                                                SettingsBinding settingsBinding7 = this.binding;
                                                                if (settingsBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextView) settingsBinding7.powerSaverButton).setOnClickListener(new PowerSaverClickListener());
                                                                SettingsBinding settingsBinding8 = this.binding;
                                                                if (settingsBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                TextView textView7 = (TextView) settingsBinding8.powerSaverMessage;
                                                                Logger2 logger = LoggerRegistry.logger;
                                                                Context context = requireContext();
                                                                context.getClass();
                                                                // The hint is made of two lines: this general
                                                                // manufacturer line, then a line chosen by
                                                                // manufacturer.
                                                                String string = context.getString(R.string.power_saver_message_manufacturer);
                                                                // Pick the vendor-specific hint for the device manufacturer
                                                                int messageId;
                                                                // The manufacturer is read again before each
                                                                // comparison, and getClass() turns a null value into
                                                                // a NullPointerException. equals is exact and
                                                                // case-sensitive, so a value such as "Xiaomi" does
                                                                // not match "xiaomi" and falls through to the
                                                                // general power_saver_message.
                                                                String manufacturer = DeviceInfo.getManufacturer();
                                                                manufacturer.getClass();
                                                                if (manufacturer.equals("xiaomi")) {
                                                                    messageId = R.string.power_saver_message_xiaomi;
                                                                } else {
                                                                    String manufacturer2 = DeviceInfo.getManufacturer();
                                                                    manufacturer2.getClass();
                                                                    if (manufacturer2.equals("samsung")) {
                                                                        messageId = R.string.power_saver_message_samsung;
                                                                    } else {
                                                                        String manufacturer3 = DeviceInfo.getManufacturer();
                                                                        manufacturer3.getClass();
                                                                        messageId = manufacturer3.equals("huawei") ? R.string.power_saver_message_huawei
                                                                                : R.string.power_saver_message;
                                                                    }
                                                                }
                                                                // For example, on a device whose manufacturer equals
                                                                // "samsung", the text is the general manufacturer
                                                                // line, then a newline, then
                                                                // power_saver_message_samsung.
                                                                textView7.setText(string + "\n" + context.getString(messageId));
                                                                SettingsBinding settingsBinding9 = this.binding;
                                                                if (settingsBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ScrollView root = (ScrollView) settingsBinding9.root;
                                                                root.getClass();
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i holds the ID that failed, and its resource
        // name goes into the message.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
