/*
 * Hosts the account screen. It inflates a layout that holds a fragment container and a toolbar,
 * installs the toolbar as the action bar, and wires navigation into the container. It then shows
 * the signed-in user's name as the toolbar subtitle and records it in the AccountViewModel under
 * "user_name". The toolbar home item is routed through onBackAction, which finishes the activity
 * only when the navigation call reports false. A missing account makes onCreate throw; a missing
 * required view is reported through Logger2.fail with that view's resource name.
 */
package ru.ixsarix.rodnayasvyaz3.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import java.util.WeakHashMap;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.AccountInfo2;
import unnamed.AccountViewModel;
import unnamed.ActivityProducer;
import unnamed.BaseActivity;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.InsetsStyleCallback;
import unnamed.LayoutViews;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.UiActionHandler;
import unnamed.ViewCompatCache;
import unnamed.WindowInsetsConfig;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.ja1;
import androidx.core.view.ViewCompat;
import unnamed.og0;
import unnamed.r00;

public final class AccountActivity extends BaseActivity {

  public final static int DEFAULT_FLAG = 0;
  public final static int initMarker = DEFAULT_FLAG;

  public LayoutViews binding;

  public final am0 viewModel;

  /**
   * Passes "Account" to BaseActivity and builds the lazily read view model holder from the
   * AccountViewModel class and three ActivityProducer instances that differ only by their byte
   * tag.
   */
  public AccountActivity() {
    super("Account");

    this.viewModel = new am0(
        e51.a(AccountViewModel.class),
        new ActivityProducer(this, (byte) 1),
        new ActivityProducer(this, (byte) 0),
        new ActivityProducer(this, (byte) 2)
    );
  }

  /**
   * The cause is only used for logging. When the navigation call returns true the activity stays
   * open; only a false result leads to finish().
   */
  public final void onBackAction(String cause) {
    boolean done = this.navigation().d();
    Logger3.log(logger, "back action (" + cause + "): " + done);

    if (!done) {
      Logger3.log(logger, "  -> finish");
      this.finish();
    }

  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    r00.a(this, new WindowInsetsConfig(
        DEFAULT_FLAG,
        DEFAULT_FLAG,
        2,
        new InsetsStyleCallback((byte) 21)
    ));

    Logger3.log(logger, "create");
    super.onCreate(savedInstanceState);

    String str = CrashLoggingApplication.appName;
    CoreHelper.trackActivity("AccountActivity", false);

    LayoutInflater factory = this.getLayoutInflater();
    // Inflated with no parent and attachToParent false, because the root is itself cast to
    // ConstraintLayout and passed to setContentView below.
    View result = factory.inflate(R.layout.activity_account, null, false);
    // viewId always holds the ID being checked, so the failure message at the end names the first
    // missing view. For example, with the container present but no toolbar, the message names
    // R.id.toolbar.
    int viewId = R.id.fragment_container_view;

    if (((FragmentContainerView) ViewBindings.findChildViewById(result, viewId)) != null) {
      viewId = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(result, viewId);
      if (toolbar != null) {
        ConstraintLayout layout = (ConstraintLayout) result;

        this.binding = new LayoutViews(layout, toolbar);
        this.setContentView(layout);

        LayoutViews views = this.binding;
        if (views == null) {
          og0.M("binding");
          throw null;
        }

        ConstraintLayout root = views.layout;
        Logger2 insetsListener = new Logger2((byte) 11);
        WeakHashMap cache = ViewCompatCache.cache;
        // The insets listener is attached to the root layout that was just set as content.
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        LayoutViews toolbarViews = this.binding;
        if (toolbarViews == null) {
          og0.M("binding");
          throw null;
        }

        this.w(toolbarViews.toolbar);
        ja1 actionBar = this.n();
        if (actionBar != null) {
          actionBar.I(true);
          actionBar.J();
          actionBar.T();
        }

        // The container ID passed here was already confirmed to exist in the inflated layout.
        this.setupNavigation(R.id.fragment_container_view);

        // Without a configured account no subtitle is set and onCreate ends by throwing the
        // localized account_user_unknown message.
        AccountInfo2 account = CoreHelper.getCoreConfig().getAccount();
        if (account != null) {
          String userName = account.userName;
          LayoutViews subtitleViews = this.binding;
          if (subtitleViews == null) {
            og0.M("binding");
            throw null;
          }

          subtitleViews.toolbar.setSubtitle(userName);
          ((AccountViewModel) this.viewModel.getValue()).setChange("user_name", userName);

          og0.b(this.i(), new UiActionHandler(this, (byte) 1));
          // Returning here skips the Logger2.fail call, which is reached only when a view lookup
          // failed.
          return;
        } else {
          // sneakyThrow lets the checked Exception leave onCreate, which declares no throws
          // clause.
          throw sneakyThrow(new Exception(this.getString(R.string.account_user_unknown)));
        }
      }
    }

    Logger2.fail("Missing required view with ID: " + result.getResources().getResourceName(viewId));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    item.getClass();
    // The home item goes through the same path as other back actions, with cause "home", and the
    // event is consumed. Any other item falls through to the superclass.
    if (item.getItemId() == android.R.id.home) {
      String cause = "home";
      Logger3.log(logger, "menu: " + cause);
      this.onBackAction(cause);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
