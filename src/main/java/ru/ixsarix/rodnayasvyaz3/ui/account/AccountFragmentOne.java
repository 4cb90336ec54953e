/*
 * Edits the user's account fields (email, first, middle and last name, phone) and sends changed
 * values to the account API. z finds every required view, builds the binding, picks the hint
 * colors for unchanged and changed fields, attaches one text watcher per field and observes the
 * view model's busy and updateResult data. K observes loadResult, shows the progress bar, clears
 * pending changes and requests "/user". Each edit goes through onFieldTextChanged. That method
 * compares the text with the stored account value, records the change in the view model, recolors
 * the hint, and enables saving while changeCount is above zero. updateAccount validates the email
 * and submits the changes map.
 */
package ru.ixsarix.rodnayasvyaz3.ui.account;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.AccountInfo2;
import unnamed.AccountResultCallback;
import unnamed.AccountViewModel;
import unnamed.AccountResponseHandler;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ClickListener;
import unnamed.ColorResources;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.FieldTextWatcher;
import unnamed.FragmentProvider;
import unnamed.FragmentViews;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MenuHandler;
import unnamed.ObserverAdapter;
import unnamed.StringParser;
import unnamed.TmsApiClient;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.iq0;
import unnamed.og0;
import unnamed.pa0;

public final class AccountFragmentOne extends BaseFragment {

  public static final int DEFAULT_FLAG = 0;

  /**
   * Hint color for fields whose text equals the stored value. It comes from the date-of-birth
   * layout's default hint color, or from a black-when-focused, gray-otherwise fallback.
   */
  public ColorStateList defaultHintColor;

  /**
   * Hint color for fields that differ from the stored value. It comes from R.color.field_modified,
   * or equals defaultHintColor when that color can't be resolved.
   */
  public ColorStateList modifiedHintColor;

  /**
   * May be null. onFieldTextChanged enables it only when it has been set.
   */
  public MenuItem saveItem;

  /**
   * Assigned in z. Every read below checks it for null first.
   */
  public FragmentViews binding;

  public final am0 viewModel;

  public AccountFragmentOne() {
    super("Account.One");

    this.viewModel = new am0(
        e51.a(AccountViewModel.class),
        new FragmentProvider(this, (byte) 0),
        new FragmentProvider(this, (byte) 2),
        new FragmentProvider(this, (byte) 1)
    );
  }

  @Override
  public final void K(View view, Bundle savedInstanceState) {
    view.getClass();
    // An empty message also hides the status text; see setStatusMessage.
    this.setStatusMessage("");

    // The menu handler is registered only while getActivity returns an activity; otherwise this
    // step is skipped.
    BaseActivity dispatcher = (BaseActivity) getActivity();
    if (dispatcher != null) {
      pa0 owner1 = this.q();
      MenuHandler handler = new MenuHandler(this, (byte) 0);
      dispatcher.e(handler, owner1);
    }

    // The load result callback (tag 0) is bound to the owner returned by q().
    iq0 data = this.getViewModel().loadResult;
    pa0 owner = this.q();
    AccountResultCallback callback = new AccountResultCallback(this, (byte) 0);
    data.e(owner, new ObserverAdapter(callback, (byte) 0));

    // set progress busy
    FragmentViews views = this.binding;
    if (views == null) {
      og0.M("binding");
      throw null;
    }
    // 0 is View.VISIBLE.
    views.progressBar.setVisibility(0);

    AccountViewModel vm = this.getViewModel();
    // Pending changes are cleared before the account is fetched again, so edits from an earlier
    // display are not counted by changeCount or sent by updateAccount. The map can be null, and
    // then there is nothing to clear.
    Map map = (Map) vm.changes.d();
    if (map != null) {
      map.clear();
    }

    String appName = CrashLoggingApplication.appName;
    TmsApiClient api = CoreHelper.instance().getAccountApi();
    AccountResponseHandler handler2 = new AccountResponseHandler(vm, (byte) 0);
    // Sends "getUser" to "/user" with an empty body. The response goes to handler tag 0 on the
    // same view model.
    api.sendRequest("getUser", 0, "/user", "", handler2);
  }

  public final void updateAccount() {
    Logger3.log(logger, "update account");

    AccountViewModel vm = this.getViewModel();
    // With no pending change nothing is validated or sent, and the progress bar is left as it is.
    if (vm.changeCount() == 0) {
      Logger3.log(logger, "  x: no updates");
      return;
    }

    FragmentViews binding = this.binding;
    if (binding == null) {
      og0.M("binding");
      throw null;
    }

    TextInputEditText emailE = (TextInputEditText) binding.email;
    String email = String.valueOf(emailE.getText());
    this.getViewModel();
    // An empty email passes, so the field can be cleared. A non-empty email is rejected when the
    // StringParser.f0 check with "@" is false. It is also rejected when that check is true but
    // Patterns.EMAIL_ADDRESS does not match. For example, "name@host" must still match
    // EMAIL_ADDRESS to pass.
    if (email.length() != 0 ? (StringParser.f0(email, "@", false) ? !Patterns.EMAIL_ADDRESS.matcher(email).matches() : true) : false) {
      Logger3.log(logger, "  x: bad email [" + email + "]");
      FragmentViews binding2 = this.binding;
      if (binding2 == null) {
        og0.M("binding");
        throw null;
      }

      // Only the field error is set; the method returns before the progress bar is shown or
      // anything is sent.
      binding2.email.setError(this.o(R.string.account_email_incorrect));
      return;
    }

    // set progress busy
    FragmentViews binding3 = this.binding;
    if (binding3 == null) {
      og0.M("binding");
      throw null;
    }

    binding3.progressBar.setVisibility(0);

    vm = this.getViewModel();
    Map map = (Map) vm.changes.d();
    // changeCount was above zero, but the map itself can still be null or empty. In that case the
    // request is not sent; the code falls through to the "no changes" message and sets busy to
    // FALSE.
    if (map != null && !map.isEmpty()) {
      String appName = CrashLoggingApplication.appName;
      TmsApiClient api = CoreHelper.instance().getAccountApi();
      AccountResponseHandler handler = new AccountResponseHandler(vm, (byte) 1);
      api.updateUser(map, handler);
      return;
    }

    vm.message.i(AccountViewModel.messageOf(R.string.account_no_changes));
    vm.busy.i(Boolean.FALSE);
  }

  public final AccountViewModel getViewModel() {
    return (AccountViewModel)this.viewModel.getValue();
  }

  /**
   * An empty message uses GONE, so the status text takes no layout space; any other text makes it
   * VISIBLE.
   */
  public final void setStatusMessage(String message) {
    FragmentViews binding = this.binding;
    if (binding == null) {
      og0.M("binding");
      throw null;
    }

    int visibility = (!message.isEmpty()) ? View.VISIBLE : View.GONE;
    binding.statusText.setVisibility(visibility);

    FragmentViews binding2 = this.binding;
    if (binding2 == null) {
      og0.M("binding");
      throw null;
    }

    binding2.statusText.setText(message);
  }

  /**
   * Called by the field watchers with the field's layout, its account key and its current text.
   * Clears the status message on every edit.
   */
  public final void onFieldTextChanged(TextInputLayout layout, String key, Editable editable) {
    this.setStatusMessage("");

    // check field's value for modification
    AccountInfo2 account = (AccountInfo2)this.getViewModel().account.d();
    String storedValue = null;
    if (account != null) {
      storedValue = account.getField(key);
    }

    String editedValue = null;
    if (editable != null) {
      editedValue = editable.toString();
    }

    // Colors and changes are updated only when both the stored and the edited value are non-null.
    // If the account isn't loaded yet, only the save controls are refreshed.
    if (storedValue != null && editedValue != null) {
      ColorStateList textColor;
      // For example, if the stored value is "Ivan" and the field now reads "Ivana", the key is
      // recorded with "Ivana" and the hint turns to the modified color. Typing back "Ivan" records
      // null for the key and restores the default color.
      if (!editedValue.equals(storedValue)) {
        this.getViewModel().setChange(key, editedValue);
        textColor = this.modifiedHintColor;
        if (textColor == null) {
          og0.M("modifiedHintTextColor");
          throw null;
        }
      } else {
        this.getViewModel().setChange(key, null);

        textColor = this.defaultHintColor;
        if (textColor == null) {
          og0.M("defaultHintTextColor");
          throw null;
        }
      }

      // Both setters get the same list, so the hint has one color whether the field is focused or
      // not.
      layout.setHintTextColor(textColor);
      layout.setDefaultHintTextColor(textColor);
    }

    // update 'save' button
    FragmentViews binding = this.binding;
    if (binding == null) {
      og0.M("binding");
      throw null;
    }

    // The update button and the save menu item follow the same rule: enabled only while
    // changeCount is above zero.
    boolean isEnabled = this.getViewModel().changeCount() > 0;
    binding.updateButton.setEnabled(isEnabled);

    if (this.saveItem != null) {
      isEnabled = this.getViewModel().changeCount() > 0;
      this.saveItem.setEnabled(isEnabled);
    }
  }

  @Override
  public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.getClass();

    View inflatedView = inflater.inflate(R.layout.fragment_one, container, false);
    // viewId is advanced before each lookup, so when the nested checks fall through, the failure
    // message names the first ID that was not found.
    int viewId = R.id.email_container;

    if (((LinearLayout) ViewBindings.findChildViewById(inflatedView, viewId)) != null) {
      viewId = R.id.layout_email;
      TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, viewId);

      if (emailField != null) {
        viewId = R.id.dob_layout;
        TextInputLayout dobLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, viewId);

        if (dobLayout != null) {
          viewId = R.id.label_guest;
          TextView label = (TextView) ViewBindings.findChildViewById(inflatedView, viewId);

          if (label != null) {
            viewId = R.id.layout_first_name;
            TextInputEditText firstName = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, viewId);

            if (firstName != null) {
              viewId = R.id.layout_first_name_container;
              TextInputLayout firstNameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, viewId);

              if (firstNameLayout != null) {
                viewId = R.id.layout_last_name;
                TextInputEditText lastName = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, viewId);

                if (lastName != null) {
                  viewId = R.id.layout_last_name_container;
                  TextInputLayout lastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, viewId);

                  if (lastNameLayout != null) {
                    viewId = R.id.layout_mid_name;
                    TextInputEditText midName = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, viewId);

                    if (midName != null) {
                      viewId = R.id.layout_mid_name_container;
                      TextInputLayout midNameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, viewId);

                      if (midNameLayout != null) {
                        viewId = R.id.layout_phone;
                        TextInputEditText phone = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, viewId);

                        if (phone != null) {
                          viewId = R.id.layout_phone_container;
                          TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, viewId);

                          if (phoneLayout != null) {
                            viewId = R.id.save;
                            // The progress bar is looked up under R.id.save.
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflatedView, viewId);

                            if (progressBar != null) {
                              viewId = R.id.update_button;
                              Button updateButton = (Button) ViewBindings.findChildViewById(inflatedView, viewId);

                              if (updateButton != null) {
                                this.binding = new FragmentViews(
                                    (ConstraintLayout) inflatedView,
                                    emailField, dobLayout, label, firstName,
                                    firstNameLayout, lastName, lastNameLayout,
                                    midName, midNameLayout, phone, phoneLayout,
                                    progressBar, updateButton);

                                // The date-of-birth layout's default hint color serves as the
                                // unchanged color for every watched field.
                                ColorStateList defaultColor = dobLayout.getDefaultHintTextColor();

                                if (defaultColor == null) {
                                  // Fallback states: the first entry matches focused views
                                  // (black), the negated attribute matches unfocused ones (gray).
                                  int[][] states = new int[][]{
                                      {android.R.attr.state_focused},
                                      {-android.R.attr.state_focused}
                                  };
                                  int[] colors = new int[]{
                                      Color.BLACK,
                                      Color.GRAY
                                  };
                                  defaultColor = new ColorStateList(states, colors);
                                }

                                this.defaultHintColor = defaultColor;
                                ColorStateList modifiedColor;
                                // If field_modified can't be resolved, modified fields reuse the
                                // default color, so changes still update the save controls but the
                                // hint color does not change.
                                if ((modifiedColor = ColorResources.h(this.Q(), R.color.field_modified)) != null) {
                                  this.modifiedHintColor = modifiedColor;
                                } else {
                                  if (this.defaultHintColor == null) {
                                    og0.M("defaultHintTextColor");
                                    throw null;
                                  }
                                  this.modifiedHintColor = this.defaultHintColor;
                                }

                                FragmentViews views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                ((TextInputEditText) views.email).addTextChangedListener(new FieldTextWatcher(this, (byte) 0));
                                views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                ((TextInputEditText) views.midName).addTextChangedListener(new FieldTextWatcher(this, (byte) 1));
                                views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                ((TextInputEditText) views.firstName).addTextChangedListener(new FieldTextWatcher(this, (byte) 2));
                                views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                ((TextInputEditText) views.phone).addTextChangedListener(new FieldTextWatcher(this, (byte) 3));
                                views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                ((TextInputEditText) views.lastName).addTextChangedListener(new FieldTextWatcher(this, (byte) 4));
                                views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                views.updateButton.setOnClickListener(new ClickListener(this, (byte) 0));

                                // The same variable is reused: first for the busy data with
                                // callback tag 1, then for updateResult with callback tag 2. Both
                                // are bound to the owner returned by q().
                                iq0 image = this.getViewModel().busy;
                                pa0 owner1 = this.q();
                                AccountResultCallback callback1 = new AccountResultCallback(this, (byte) 1);
                                image.e(owner1, new ObserverAdapter(callback1, (byte) 0));

                                image = this.getViewModel().updateResult;
                                pa0 owner2 = this.q();
                                AccountResultCallback callback2 = new AccountResultCallback(this, (byte) 2);
                                image.e(owner2, new ObserverAdapter(callback2, (byte) 0));

                                views = this.binding;
                                if (views == null) {
                                  og0.M("binding");
                                  throw null;
                                }

                                // Returns the binding root, which is the inflated view itself.
                                ConstraintLayout layout = (ConstraintLayout) views.root;
                                return (View) layout;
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

    // Reached only when a lookup failed. Null is returned after the failure is reported.
    Logger2.fail("Missing required view with ID: " + inflatedView.getResources().getResourceName(viewId));
    return null;
  }

}
