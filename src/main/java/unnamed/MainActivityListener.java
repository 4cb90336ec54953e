/*
 * Serves as one callback object for MainActivity, with the kind byte choosing the behaviour inside
 * each interface method. For navigation selections, kind 1 handles the drawer and every other kind
 * handles the bottom bar. For activity results, 3 means login, 4 means account and any other kind
 * means settings. The insets callback is the same for every kind and spreads the system bar insets
 * over the toolbar, the bottom bar and the root layout.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ru.ixsarix.rodnayasvyaz3.MainActivity;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.account.AccountActivity;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity;

public final class MainActivityListener
implements NavItemSelectedListener,
		   InsetsListener,
		   ResultCallback {
	public final MainActivity activity;
	public final byte kind;
	
	public MainActivityListener(MainActivity activity, byte kind) {
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public boolean onItemSelected(MenuItem selected) {
		// Every kind other than 1 is handled as a bottom-bar selection and goes straight to the
		// nav controller.
		switch (kind) {
			default: {
				String s = "bottom select: " + selected.getTitle();
				Logger.debug(activity.logger, s);
				activity.getNavController().navigate(selected.getItemId(), null, null);
				
			} return true;
			
			case 1: {
				String s = "drawer select: " + selected.getTitle();
				Logger.debug(activity.logger, s);
				
				try {
				int id = selected.getItemId();
				
				// The account entry opens the account screen when the account API reports a login,
				// and the login screen otherwise. Each screen is opened through its own launcher,
				// so its result comes back to the matching kind in onResult.
				if (id == R.id.account) {
					String appName = CrashLoggingApplication.appName;
					
					CoreManager apiLogger = CoreHelper.getInstance();
					boolean loggedIn = apiLogger.getAccountApi().isLoggedIn();
					Logger.debug(activity.logger, "  is logged in: " + loggedIn);
					
					if (loggedIn) {
						Logger.debug(activity.logger, "  -> launch account activity");
						Intent intent = new Intent(activity, AccountActivity.class);
						activity.accountLauncher.launch(intent);
					} else {
						Logger.debug(activity.logger, "  -> launch login activity");
						Intent intent = new Intent(activity, LoginActivity.class);
						activity.loginLauncher.launch(intent);
					}
				}
				else if (id == R.id.settings) {
					Intent intent = new Intent(activity, SettingsActivity.class);
					activity.settingsLauncher.launch(intent);
				}
				else {
					activity.getNavController().navigate(selected.getItemId(), null, null);
				}
				
				// The drawer is closed only after the chosen action succeeds. If the launch or
				// navigation throws, the drawer stays open and only an error is logged.
				MainBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((DrawerLayout) binding.drawer).closeDrawer((NavigationView) binding.navigation, true);
				
				} catch (Exception e) {
				s = e.getMessage(); // getMessage() may be null
				if (s == null) {
					s = "X: ".concat(e.getClass().getSimpleName());
				}
				
				Logger.error(activity.logger, s);
				}
			} return true;
		}
	}
	
	@Override
	public void onResult(Object data) {
		IntentResultData result = (IntentResultData) data;
		switch (kind) {
			case 3: {
				String s = "login result: " + result;
				Logger.debug(activity.logger, s);
				
				// Reacting to the login result is deferred by posting the task to the content view
				// instead of running it inside the result callback.
				activity.getContentView().post(new MainActivityTask(activity, (byte) 3));
			} return;
			
			case 4: {
				String s = "account result: " + result;
				Logger.debug(activity.logger, s);
				
				String appName = CrashLoggingApplication.appName;
				// The login state is refreshed from the account API for every account result, even
				// when the result is not OK.
				activity.updateLoginState(CoreHelper.getInstance().getAccountApi().isLoggedIn());
				
				if (result.resultCode == Activity.RESULT_OK) {
					Intent intent = result.data;
					String action = intent != null ? intent.getAction() : null;
					// A null intent or a null action counts as an empty action, and in that case
					// no follow-up task is posted.
					if ((action == null ? "" : action).length() > 0) {
						activity.getContentView().post(new MainActivityTask(activity, (byte) 0));
						// Task 0 runs on the next pass and task 1 runs about 1000 ms later.
						activity.getContentView().postDelayed(new MainActivityTask(activity, (byte) 1), 1000L);
					}
				}
			} return;
			
			default: {
				String s = "settings result: " + result;
				Logger.debug(activity.logger, s);
				
				activity.getChecker().check("after settings", CheckupType.Unknown);
			} return;
		}
	}
	
	@Override
	public InsetsHolder onApplyInsets(View v, InsetsHolder insets) {
		// The code passes a fixed inset type mask straight to the insets implementation.
		EdgeInsets padding = insets.impl.getInsets(519);
		
		MainBinding binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((Toolbar) binding.toolbar).setPadding(0, padding.top, 0, 0);
		
		binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((BottomNavigationView) binding.bottom).setPadding(0, 0, 0, padding.bottom);
		
		binding = activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((ConstraintLayout) binding.root).setPadding(padding.left, 0, padding.right, 0);
		
		// The same insets object is returned as it came in.
		return insets;
	}
}
