/*
 * Shows the code-entry step of login or registration and sends the entered confirmation code to
 * the server. onCreateView inflates the layout and builds the binding. onViewCreated, which runs
 * after it, seeds the view model's title, subtitle and result, observes the result, writes the
 * message with the code lifetime, wires the confirm button and starts an SMS retriever request.
 * submitCode reads the digits-only code, refuses empty input and, unless requestInFlight is set,
 * posts it to the registration or login confirm endpoint; errors thrown while doing so go into the
 * view model's loginResult. Any method that reads binding before onCreateView has set it throws an
 * uninitialized-property exception.
 */
package ru.ixsarix.rodnayasvyaz3.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.regex.Pattern;

import java.util.concurrent.Executor;
import unnamed.RequestBuilder;
import unnamed.ViewModelLazy;
import unnamed.ClickListener;
import unnamed.CoreHelper;
import unnamed.CrashReporter;
import unnamed.Options;
import unnamed.Reflection;
import unnamed.ViewBindings;
import unnamed.SharedInstances;
import unnamed.LoginResultHandler;
import com.google.android.gms.tasks.Task;
import unnamed.PrefsHolder;
import unnamed.ResponseSink;
import unnamed.Logger2;
import unnamed.RequestBuilders;
import unnamed.LoginResult;
import unnamed.ApiDefaults;
import unnamed.EmojiMetadataRepo;
import unnamed.LazyHolder;
import unnamed.LoginViewModel;
import unnamed.ResponseHandler;
import unnamed.Intrinsics;
import unnamed.Strings;
import unnamed.Scope;
import unnamed.TaggedDispatcher;
import unnamed.ApiScopes;
import unnamed.ToolbarHost;
import unnamed.MainDispatcher;
import unnamed.BaseFragment;
import unnamed.DelegateSupplier;
import unnamed.DelegateProvider;
import unnamed.VerifyArgs;
import unnamed.SmsRetrieverClient;
import unnamed.TmsApiClient;
import unnamed.Logger3;
import unnamed.LazyValue;

public final class VerifyFragment extends BaseFragment {
    /**
     * Resolved through getViewModel; built from the Kotlin class of LoginViewModel and three
     * delegate providers.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Read through getArgs as VerifyArgs; expiration, codeSource, isLogin and isRegistration
     * decide the message and which endpoint submitCode calls.
     */
    public final PrefsHolder argsLazy;
    /**
     * Null until onCreateView has found all four views; every reader checks for null first and
     * throws if it is still unset.
     */
    public EmojiMetadataRepo binding;
    /**
     * Set to true just before a confirm request is built; while it is true, submitCode logs
     * "locked" and sends nothing, so repeated taps send no second request.
     */
    public boolean requestInFlight;
    public final LazyHolder stateLazy;
    /**
     * Registered on loginResult in onViewCreated with the view lifecycle owner, so it receives
     * results only while the view exists.
     */
    public final LoginResultHandler statusObserver;

    public VerifyFragment() {
        super("Login.Verify");
        this.viewModelLazy = new ViewModelLazy(Reflection.kotlinClass(LoginViewModel.class), new DelegateProvider(this, (byte) 0), new DelegateProvider(this, (byte) 2), new DelegateProvider(this, (byte) 1));
        this.argsLazy = new PrefsHolder(Reflection.kotlinClass(VerifyArgs.class), new DelegateProvider(this, (byte) 3));
        this.stateLazy = new LazyHolder(new DelegateSupplier(this, (byte) 0));
        this.statusObserver = new LoginResultHandler(this, (byte) 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Logger3 logger3 = this.logger;
        Logger3.debug(logger3, "created");
        Logger3.debug(logger3, "phone: " + this.getViewModel().phone.getValue());
        Logger3.debug(logger3, "expiration: " + this.getArgs().expiration);
        Logger3.debug(logger3, "code_src: " + this.getArgs().codeSource);
        this.getViewModel().title.setValue(this.getString(2131886899));
        this.getViewModel().subtitle.setValue(this.getViewModel().abonentId());
        // Resetting the result before observing means the observer's first delivery is this blank
        // result rather than one left in the view model by an earlier attempt.
        this.getViewModel().loginResult.setValue(new LoginResult(0, 4, ""));
        this.getViewModel().loginResult.observe(this.getViewLifecycleOwner(), this.statusObserver);
        LazyValue apiLazy = this.apiClient;
        int codeSrc;
        boolean codeSourceFlag;
        if (this.getArgs().codeSource > 0) {
            codeSrc = this.getArgs().codeSource;
        } else {
            codeSourceFlag = ((TmsApiClient) apiLazy.getValue()).responseHandler.codeSourceFlag;
        }
        String s = this.getString(2131886895);
        StringBuilder sb = new StringBuilder(s);
        // code lifetime in seconds: from the arguments, else the default for login or registration
        int expiration;
        if (this.getArgs().expiration > 0) {
            expiration = this.getArgs().expiration;
        } else if (this.getArgs().isLogin) {
            expiration = ((TmsApiClient) apiLazy.getValue()).responseHandler.loginCodeLifetime;
        } else {
            expiration = ((TmsApiClient) apiLazy.getValue()).responseHandler.regCodeLifetime;
        }
        // The lifetime text is appended only when some source gave a positive number of seconds;
        // otherwise the message is the bare string.
        if (expiration > 0) {
            // Integer division rounds down, and a result of 0 is shown as 1: 45 s gives 1 minute,
            // 90 s gives 1, 300 s gives 5.
            final int minutes = expiration / 60;
            sb.append(" " + this.getString(2131886893, Integer.valueOf(minutes == 0 ? 1 : minutes)));
        }
        final EmojiMetadataRepo currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) currentBinding.messageView).setText(sb.toString());
        final EmojiMetadataRepo currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) currentBinding2.confirmButton).setOnClickListener(new ClickListener(this, (byte) 13));
        Logger3.debug(logger3, "start SMS listener");
        final ToolbarHost requireActivity = this.P();
        Object clientKey = SmsRetrieverClient.clientKey;
        // The activity is passed twice, together with a logger tagged "SmsRetriever.API", the
        // default API settings and the main dispatcher.
        final SmsRetrieverClient smsRetrieverClient = new SmsRetrieverClient(requireActivity, requireActivity, new Logger3("SmsRetriever.API", SmsRetrieverClient.resultUtils, SmsRetrieverClient.foregroundInfo), ApiDefaults.defaultSettings, MainDispatcher.INSTANCE);
        final RequestBuilder builder = RequestBuilders.newBuilder();
        // The request carries options built around the client, the SMS scope and a fixed feature
        // id, and is started with method code 1.
        builder.run = new Options(smsRetrieverClient, (byte) 23);
        builder.scopes = new Scope[] { ApiScopes.SMS_SCOPE };
        builder.featureId = (char)1567;
        Task task = smsRetrieverClient.startRequest(1, builder.build());
        final TaggedDispatcher taggedDispatcher = new TaggedDispatcher(new DelegateSupplier(this, (byte) 1), (byte) 18);
        final Executor animatorHelper = SharedInstances.animatorHelper;
        // Both listeners run on the shared executor from SharedInstances; success goes through a
        // dispatcher wrapping a supplier bound to this fragment, and failure through one bound to
        // the fragment itself.
        task.addOnSuccessListener(animatorHelper, taggedDispatcher);
        task.addOnFailureListener(animatorHelper, new TaggedDispatcher(this, (byte) 19));
    }

    /**
     * Runs on confirm; the code goes through getEnteredCode, so "12-34" becomes "1234" and "abc"
     * becomes empty.
     */
    public final void submitCode() {
        final String enteredCode = this.getEnteredCode();
        // Empty input only puts an error on the code field; no progress bar, no lock and no
        // request.
        if (enteredCode.length() == 0) {
            final EmojiMetadataRepo currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) currentBinding.codeEdit).setError(this.getString(2131886480));
        }
        else {
            final Logger3 logger3 = this.logger;
            final StringBuilder sb = new StringBuilder("verify(");
            // the code itself is kept out of the log
            sb.append("***");
            sb.append(')');
            Logger3.debug(logger3, sb.toString());
            if (this.requestInFlight) {
                Logger3.debug(logger3, "  x: locked");
            }
            else {
                final EmojiMetadataRepo currentBinding2 = this.binding;
                if (currentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) currentBinding2.progressBar).setVisibility(0);
                // isRegistration is checked first, so when both flags are set the registration
                // endpoint is used.
                if (this.getArgs().isRegistration) {
                    this.requestInFlight = true;
                    final LoginViewModel viewModel = this.getViewModel();
                    viewModel.log(Strings.concat("regConfirm(", viewModel.abonentId(), ",", "***", ") ..."));
                    try {
                        if (enteredCode.length() <= 0) {
                            throw new Exception(viewModel.context.getString(2131886552, (Object[])new Object[] { enteredCode }));
                        }
                        final TmsApiClient apiClient = viewModel.apiClient;
                        final String abonentId = viewModel.abonentId();
                        // For abonent id "123" the path becomes "/abonent/123/reg/confirm" and the
                        // body "code=1234", sent as request "regConfirm" with method code 2.
                        final StringBuilder sb2 = new StringBuilder("/abonent/");
                        sb2.append(abonentId);
                        sb2.append("/reg/confirm");
                        // The response goes through a ResponseHandler into a ResponseSink bound to
                        // the view model, which is where a successful reply is handled.
                        apiClient.sendRequest("regConfirm", 2, sb2.toString(), "code=".concat(enteredCode), new ResponseHandler(apiClient, new ResponseSink(viewModel, (byte) 1), (byte) 9));
                    }
                    catch (final Exception error) {
                        // A thrown error is logged and turned into LoginResult(-1, 4, message),
                        // with "error" when the exception has no message, so statusObserver sees
                        // the failure.
                        viewModel.log("  X: " + error.getMessage());
                        String message = error.getMessage();
                        if (message == null) {
                            message = "error";
                        }
                        viewModel.loginResult.setValue(new LoginResult(-1, 4, message));
                    }
                }
                else {
                    // With neither flag set nothing is sent and requestInFlight stays as it was.
                    if (!this.getArgs().isLogin) {
                        Logger3.debug(logger3, "  x: isReg and isLogin both false");
                        return;
                    }
                    this.requestInFlight = true;
                    final LoginViewModel viewModel2 = this.getViewModel();
                    viewModel2.log(Strings.concat("loginConfirm(", viewModel2.abonentId(), ",", "***", ") ..."));
                    try {
                        if (enteredCode.length() <= 0) {
                            throw new Exception(viewModel2.context.getString(2131886552, (Object[])new Object[] { enteredCode }));
                        }
                        final TmsApiClient apiClient2 = viewModel2.apiClient;
                        final String abonentId2 = viewModel2.abonentId();
                        // Same shape as the registration call: for id "123" the path is
                        // "/abonent/123/login/confirm" with body "code=" plus the digits.
                        final StringBuilder sb3 = new StringBuilder("/abonent/");
                        sb3.append(abonentId2);
                        sb3.append("/login/confirm");
                        apiClient2.sendRequest("loginConfirm", 2, sb3.toString(), "code=".concat(enteredCode), new ResponseHandler(apiClient2, new ResponseSink(viewModel2, (byte) 2), (byte) 4));
                    }
                    catch (final Exception error2) {
                        viewModel2.log("  X: " + error2.getMessage());
                        String message2 = error2.getMessage();
                        if (message2 == null) {
                            message2 = "error";
                        }
                        viewModel2.loginResult.setValue(new LoginResult(-1, 4, message2));
                    }
                }
            }
        }
    }

    /** The preferences (sign-in reminder `timer`), as BaseFragment.getSettings() is meant to give them. */
    public CrashReporter getSettings() { return CoreHelper.getCrashReporter(); }

    public final VerifyArgs getArgs() {
        return (VerifyArgs)this.argsLazy.getValue();
    }

    /**
     * Reads the field each time it is called, so it reflects the text at the moment of the tap.
     */
    public final String getEnteredCode() {
        final EmojiMetadataRepo currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Editable text = ((EditText) currentBinding.codeEdit).getText();
        // keep only the digits of the entered code
        final Pattern compile = Pattern.compile("\\D");
        // Every non-digit is removed, e.g. " 12 34\n" gives "1234"; a field holding no digits
        // gives "".
        final String replaceAll = compile.matcher(text).replaceAll("");
        return replaceAll;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup viewGroup, Bundle bundle) {
        Logger3.debug(this.logger, "create");
        View view = inflate.inflate(2131427414, viewGroup, false);
        // n always holds the id of the lookup in progress, so the failure message names the first
        // view that was missing.
        int n = 2131231357;
        final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131231357);
        if (progressBar != null) {
            n = 2131231546;
            final Button button = (Button)ViewBindings.findChildViewById(view, 2131231546);
            if (button != null) {
                n = 2131231547;
                final EditText editText = (EditText)ViewBindings.findChildViewById(view, 2131231547);
                if (editText != null) {
                    n = 2131231549;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131231549);
                    if (textView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        EmojiMetadataRepo newBinding = new EmojiMetadataRepo();
                        newBinding.progressBar = progressBar;
                        newBinding.confirmButton = button;
                        newBinding.codeEdit = editText;
                        newBinding.messageView = textView;
                        // The binding is assigned only once all four views are found; on any miss
                        // it stays null.
                        this.binding = newBinding;
                        return layout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the missing view is reported by its resource
        // name taken from n.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        return null;
    }
}
