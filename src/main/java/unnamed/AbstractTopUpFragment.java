/*
 * Lets the user top up a card from a fragment and pay through a web link. showTopUpDialog asks for
 * an amount, prefilled with 500. processTopUp checks that the amount is between 100 and 20000,
 * shows the progress indicator and asks the account API for pay links. openLink opens a returned
 * link in an external viewer. Every failure goes through showError, which logs the message, shows
 * it in errorView and schedules it to be hidden. showAppendCardDialog offers card numbers taken
 * from the call log that are not yet in the card store.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public abstract class AbstractTopUpFragment extends BaseFragment {
   public final HideErrorRunnable hideErrorRunnable;
   public String errorMessage;
   public final CardStore repository;
   public TextView errorView;
   public CircularProgressIndicator progressIndicator;
   public final ViewModelLazy viewModelLazy;

   public AbstractTopUpFragment(String tag) {
      super(tag);
      // The view model is not created here; it is built on the first getViewModel call, through
      // ViewModelLazy.getValue.
      this.viewModelLazy = new ViewModelLazy(Reflection.kotlinClassOf(TopUpViewModel.class), new ProducerSupplier(this, (byte)0), new ProducerSupplier(this, (byte)2), new ProducerSupplier(this, (byte)1));
      this.repository = CoreHelper.getCoreContext().getCardStore();
      // An empty errorMessage means no error is shown, so the first showError("") call changes
      // nothing.
      this.errorMessage = "";
      this.hideErrorRunnable = new HideErrorRunnable(this, (byte)0);
   }

   /**
    * The card must not be null, because getClass throws on null. The amount is not validated here;
    * validation happens later in processTopUp.
    */
   public static void showTopUpDialog(AbstractTopUpFragment fragment, String card) {
      card.getClass();
      Logger3.debug(fragment.logger, "top up card: #" + card + " $" + 500);
      EditText input = new EditText(fragment.requireContext());
      // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the field accepts digits only.
      input.setInputType(2);
      // The one-element array only supplies the varargs. The number is formatted with the default
      // locale's digits.
      String amount = String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{500}, 1));
      input.setText(amount);
      float density = fragment.getResources().getDisplayMetrics().density;
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
      // The 24 dp side margin is converted to pixels. For example, at density 2.0 it becomes 48
      // px.
      int margin = (int)(density * (float)24);
      layoutParams.setMargins(margin, 0, margin, 0);
      // Gravity 17 is Gravity.CENTER. Orientation 1 on the layout below is vertical.
      input.setGravity(17);
      input.setLayoutParams(layoutParams);
      LinearLayout layout = new LinearLayout(fragment.requireContext());
      layout.setOrientation(1);
      layout.addView(input);
      DialogBuilder builder = new DialogBuilder(fragment.requireContext(), 2131951620);
      DialogParams dialogParams = (DialogParams)builder.params;
      dialogParams.icon = 2131165450;
      dialogParams.message = fragment.getFormattedString(2131886373, card);
      builder.setTitle(2131886374);
      dialogParams.view = layout;
      builder.setPositiveButton(2131886727, new ConfirmTopUpListener(fragment, card, input, (byte)0));
      builder.setNegativeButton(2131886338, new DismissClickListener((byte)1));
      builder.show();
   }

   /**
    * Calling this again with the message already shown does nothing, so a repeated error is not
    * logged twice and no second hide is scheduled. An empty message sets the view to GONE (8), and
    * any other message sets it to VISIBLE (0).
    */
   public final void showError(String message) {
      if (!message.equals(this.errorMessage)) {
         this.errorMessage = message;
         Logger3.error(this.logger, "E: " + message);
         TextView textView = this.errorView;
         if (textView != null) {
            textView.setText(message);
         }

         TextView visibilityView = this.errorView;
         if (visibilityView != null) {
            int visibility;
            if (message.length() > 0) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            visibilityView.setVisibility(visibility);
         }

         if (message.length() > 0) {
            // Only a non-empty message schedules its own hide runnable, 10 s later. This runnable
            // is a new instance each time, separate from hideErrorRunnable, which onDestroy
            // removes.
            this.getHandler().postDelayed(new HideErrorRunnable(this, (byte)1), 10000L);
         }
      }

   }

   /**
    * The dialog lists each call-log source once, and only if it has exactly 8 characters, parses
    * as a card number and is not already in the store. For example, the sources "12345678",
    * "12345678" and "999" yield the single candidate "12345678".
    */
   public final void showAppendCardDialog() {
      Logger3 logger = this.logger;
      Logger3.debug(logger, "append card");
      ArrayList cards = new ArrayList();
      String defaults = CrashLoggingApplication.appName;
      ArrayList calls = CoreHelper.getCoreContext().getCallLogStore().calls;
      int size = calls.size();
      int index = 0;

      while(index < size) {
         Object call = calls.get(index);
         index++;
         String source = ((CallInfo)call).source;
         source.getClass();
         if (source.length() == 8 && CardNumbers.parse(source) != null && this.repository.findCard(source) == null && !cards.contains(source)) {
            cards.add(source);
         }
      }

      Logger3.debug(logger, "known cards: " + cards);
      View view = this.getLayoutInflater().inflate(2131427363, null);
      EditText cardInput = (EditText)view.findViewById(2131230902);
      String firstCard = (String)ListUtils.firstOrNull(cards);
      // The text field is prefilled with the first candidate, or left empty when there is none.
      // Picking an item in the spinner is passed to its listener together with this field.
      cardInput.setText(firstCard == null ? "" : firstCard);
      Spinner spinner = (Spinner)view.findViewById(2131231112);
      spinner.setAdapter(new ArrayAdapter(this.requireContext(), 2131427517, cards));
      spinner.setOnItemSelectedListener(new ItemSelectedListener(this, cardInput, (byte)0));
      DialogBuilder builder = new DialogBuilder(this.requireContext(), 2131951620);
      DialogParams dialogParams = (DialogParams)builder.params;
      dialogParams.icon = 2131165403;
      builder.setTitle(2131886342);
      dialogParams.view = view;
      builder.setPositiveButton(2131886727, new ActionClickListener(cardInput, this, (byte)0));
      builder.setNegativeButton(2131886338, new DismissClickListener((byte)1));
      builder.show();
   }

   public final TopUpViewModel getViewModel() {
      return (TopUpViewModel)this.viewModelLazy.getValue();
   }

   /**
    * The error is cleared first, so the return value reflects only this attempt. The resolved
    * package name is only logged. If startActivity throws, for example because no app can view the
    * URL, the exception is caught and shown as an error, and the method returns false.
    */
   public final boolean openLink(PayLink link) {
      link.getClass();
      Logger3.debug(this.logger, "open: " + link);
      this.showError("");
      Uri uri = Uri.parse(link.url);
      uri.getClass();
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      Logger3.debug(this.logger, "resolve intent for view link");

      String message;
      try {
         ComponentName component = intent.resolveActivity(this.requireContext().getPackageManager());
         Logger3 logger = this.logger;
         StringBuilder builder = new StringBuilder("  -> ");
         if (component != null) {
            message = component.getPackageName();
         } else {
            message = null;
         }

         builder.append(message);
         Logger3.debug(logger, builder.toString());
         this.startActivity(intent);
      } catch (Exception e) {
         Logger3.error(this.logger, "  X: " + e.getMessage());
         message = this.getString(2131886369);
         message.getClass();
         this.showError(message);
      }

      return this.errorMessage.length() == 0;
   }

   public final void processTopUp(int sum, String card) {
      card.getClass();
      Logger3.debug(this.logger, "process top up: #" + card + " $" + sum);
      // The valid range is 100 to 20000 inclusive. For example, 99 and 20001 are rejected with a
      // message that names both bounds.
      if (100 <= sum && sum < 20001) {
         Logger3.debug(this.logger, "request pay link");
         CircularProgressIndicator indicator = this.progressIndicator;
         if (indicator != null) {
            indicator.setVisibility(0);
         }

         // onDestroy removes this runnable, so it cannot run after the fragment is destroyed.
         this.getHandler().postDelayed(this.hideErrorRunnable, 10000L);
         String defaults = CrashLoggingApplication.appName;
         TmsApiClient apiClient = CoreHelper.getCoreContext().getAccountApi();
         PaymentLinkCallback callback = new PaymentLinkCallback(this, card, sum);
         apiClient.getClass();
         // The sum is sent multiplied by 100; for example, 500 becomes sum=50000. The callback
         // keeps the original sum and card. The largest value, 2,000,000, fits in an int.
         apiClient.sendRequest("getPayLinks", 0, "/paylinks", "card=" + card + "&sum=" + sum * 100, new ResultDispatcher(callback, apiClient, (byte)11));
      } else {
         Logger3.warn(this.logger, "  x: invalid sum");
         String message = this.getFormattedString(2131886371, 100, 20000);
         message.getClass();
         this.showError(message);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.getHandler().removeCallbacks(this.hideErrorRunnable);
   }
}
