/*
 * Bridges a VoIP engine to Android's Telecom framework. The constructor finds this app's
 * self-managed phone account, or builds and registers one, then subscribes to the engine's
 * call-state changes. Each change is routed to report an incoming call, place an outgoing call, or
 * tear down the matching connection once the call is released. Connections are looked up by call
 * ID in a shared list, and entries are removed here when a call ends. Every Telecom call uses the
 * handle of the PhoneAccount fixed in the constructor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import java.util.ArrayList;
import java.util.Iterator;

import ru.ixsarix.rs3.telecom.TelecomConnectionService;

public final class TelecomAccountManager {

   public final Logger3 log = new Logger3("TelecomHelper", (byte) 15);
   public final LazyValue connectionsLazy = new LazyValue(new LazyInitializer((byte) 26));
   public final LazyValue accountLazy = new LazyValue(new BoundLazyInitializer(this, (byte) 15));
   public final TelecomManager telecomManager;
   public final PhoneAccount phoneAccount;
   public final ArrayList<ConnectionEntry> connections;

   public TelecomAccountManager(Context context) {
      Object systemService = context.getSystemService("telecom");
      this.telecomManager = (TelecomManager)systemService;
      this.connections = new ArrayList<>();
      this.logMessage("Created");
      // Reading accounts needs READ_PHONE_STATE below API 30 and READ_PHONE_NUMBERS from 30 on.
      // Without that permission the search is skipped and a new account is built below.
      int permission = context.checkSelfPermission(Build.VERSION.SDK_INT < 30 ? "android.permission.READ_PHONE_STATE" : "android.permission.READ_PHONE_NUMBERS");
      PhoneAccount account = null;
      if (permission == PackageManager.PERMISSION_GRANTED) {
         try {
            ComponentName name = new ComponentName(context, TelecomConnectionService.class);

            Iterator<PhoneAccountHandle> iterator = this.telecomManager.getSelfManagedPhoneAccounts().iterator();
            // Find existing account
            PhoneAccountHandle handle;
            // Takes the first self-managed handle whose component is this app's
            // TelecomConnectionService, and leaves handle null when none match.
            while (true) {
               if (iterator.hasNext()) {
                  handle = (PhoneAccountHandle)iterator.next();
                  if (!EqualityUtils.areEqual(handle.getComponentName(), name)) {
                     continue;
                  }

                  break;
               }

               handle = null;
               break;
            }

            if (handle == null) {
               Logger3.warn(this.log, "Existing phone account not found");
            } else {
               account = this.telecomManager.getPhoneAccount(handle);
               this.logMessage("Found existing phone account: " + account);
            }

         } catch (SecurityException e) {
            // A SecurityException leaves account null, so the registration branch below still
            // runs.
            Logger3.warn(this.log, "Can't check phone accounts: " + e);
         }
      } else {
         Logger3.error(this.log, "Can't search for existing phone account, missing permission(s)");
      }

      if (account == null) {
         // Register new account
         this.logMessage("Phone account not found, let's create it");
         // The handle pairs the connection service with the package name as its ID.
         PhoneAccountHandle handle2 = new PhoneAccountHandle(new ComponentName(context, TelecomConnectionService.class), context.getPackageName());

         String address;

         // Example: display "Desk" and SIP address "desk@host" give "Desk <sip:desk@host>". An
         // empty display falls back to the nickname, and an empty SIP address leaves the address
         // empty with no name added.
         AccountInfo2 currentAccount = ((VoipEngine) this.accountLazy.getValue()).getCurrentAccount();
         if (currentAccount != null) {
            if (currentAccount.getSipAddress().length() > 0) {
               address = "sip:" + currentAccount.getSipAddress();
            } else {
               address = "";
            }

            String name = currentAccount.display;
            if (name.length() == 0) {
               name = currentAccount.nickname;
            }

            if (address.length() > 0 && name.length() > 0) {
               address = name + " <" + address + ">";
            }
         } else {
            // With no current engine account, a fixed SIP address is used.
            address = "sip:999@sip.provider.example";
         }

         Uri testAddress = Uri.parse(address);

         // Only the sip URI scheme is declared for this account.
         PhoneAccount phoneAccountX = PhoneAccount
                 .builder(handle2, context.getString(R.string.telecomAccountLabel))
                 .setAddress(testAddress)
                 .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher_foreground))
                 .setCapabilities(2048)
                 .setHighlightColor(context.getColor(R.color.purple_500))
                 .setShortDescription(context.getString(R.string.telecomAccountDescription))
                 .setSupportedUriSchemes(CollectionUtil.listOf("sip"))
                 .build();

         // Registration errors are only logged, and the built account is kept either way. So
         // phoneAccount is never null after construction, even if Telecom rejected it.
         try {
            this.telecomManager.registerPhoneAccount(phoneAccountX);
            this.logMessage("Phone account created: " + phoneAccountX.getAddress());
         } catch (UnsupportedOperationException e) {
            Logger3.error(this.log, "Unsupported Operation Exception: " + e);
         } catch (Exception e) {
            Logger3.error(this.log, "Exception: " + e);
         }


         account = phoneAccountX;
      }

      this.phoneAccount = account;

      // Follow call state changes of the VoIP engine
      ((VoipEngine) this.accountLazy.getValue()).addSurfaceListener(new BoundFunctionReference(1, this, TelecomAccountManager.class, "callStatusListener", "callStatusListener(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 17));
   }

   /**
    * Only incoming received or early-media, outgoing progress, and released states lead to an
    * action; every other state is just logged. A SecurityException from the Telecom calls is
    * logged and swallowed.
    */
   public final void callStatusListener(CallInfo call) {

      CallState2 state = call.state;

      this.logMessage("Call state changed: " + state);

      try {
         if (call.direction == CallDirection.Incoming && (state == CallState2.IncomingReceived || state == CallState2.IncomingEarlyMedia)) {
            this.handleIncomingCall(call);
         } else if (call.direction == CallDirection.Outgoing && state == CallState2.OutgoingProgress) {
            this.handleOutgoingCall(call);
         } else if (state == CallState2.Released) {
            this.endCall(call);
         }
      } catch (SecurityException e) {
         Logger3.error(this.log, "X: " + e);
      }
   }

   public final void handleIncomingCall(CallInfo call) {
      String callerId = call.remote;
      this.logMessage("Incoming call received from " + callerId + ", using account handle " + this.phoneAccount.getAccountHandle());

      String callId = call.callId;
      // A call whose ID is already in connections is not reported to Telecom again.
      if (findConnection(callId) != null) {
         Logger3.warn(this.log, "  x: connection for call " + callId + " already created");
         return;
      }

      Bundle extras = buildExtras(call);

      PhoneAccountHandle accountHandle = this.phoneAccount.getAccountHandle();
      Bundle incomingExtras = new Bundle();
      // The per-call extras, including Call-ID, travel nested under the incoming-call extras key,
      // beside the account handle.
      incomingExtras.putBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, extras);
      incomingExtras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, this.phoneAccount.getAccountHandle());
      this.telecomManager.addNewIncomingCall(accountHandle, incomingExtras);
   }

   /**
    * Unlike the incoming path, there is no duplicate check here. The remote string is parsed
    * directly as the dial Uri.
    */
   public final void handleOutgoingCall(CallInfo call) {
      String callerId = call.remote;
      this.logMessage("Outgoing call started to " + callerId + ", using account handle " + this.phoneAccount.getAccountHandle());

      Bundle extras = buildExtras(call);
      Uri uri = Uri.parse(callerId);

      Bundle outgoingExtras = new Bundle();
      outgoingExtras.putBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, extras);
      outgoingExtras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, this.phoneAccount.getAccountHandle());
      this.telecomManager.placeCall(uri, outgoingExtras);
   }

   public final void endCall(CallInfo call) {
      String callId = call.callId;
      ConnectionEntry connection = this.findConnection(callId);
      if (connection == null) {
         Logger3.warn(this.log, "Connection not found for call [" + callId + "]");
         return;
      }
      // The entry is removed before it is disconnected, so a second Released event for the same
      // call only logs a warning.
      this.connections.remove(connection);

      String reason = call.reason;

      String state = Connection.stateToString(connection.getState());
      this.logMessage("Call [" + callId + "] ended with reason: " + reason + ", destroying connection currently in " + state);

      DisconnectCause cause = new DisconnectCause(2);
      connection.setDisconnected(cause);
      connection.destroy();
   }

   public final ConnectionEntry findConnection(String callId) {
      for (ConnectionEntry c : this.connections) {
         if (EqualityUtils.areEqual(c.callId, callId)) {
            return c;
         }
      }
      return null;
   }

   public final void logMessage(String message) {

      Logger3.info(this.log, message);
   }

   /**
    * Reads the PhoneAccount object cached at construction, not a fresh copy from TelecomManager.
    */
   public final boolean isAccountEnabled() {
      boolean x = this.phoneAccount.isEnabled();
      this.logMessage("Is account enabled ? " + x);
      return x;
   }

   /**
    * Outgoing calls carry the remote party as a call-back number string, and incoming calls carry
    * it as a parsed address Uri. Both directions also get Call-ID and DisplayName, and DisplayName
    * is the raw remote string.
    */
   public static Bundle buildExtras(CallInfo call) {
      Bundle extras = new Bundle();
      CallDirection direction = call.direction;
      String callerId = call.remote;
      if (direction == CallDirection.Outgoing) {
         extras.putString(TelecomManager.EXTRA_CALL_BACK_NUMBER, callerId);
      } else {
         extras.putParcelable(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, Uri.parse(callerId));
      }

      extras.putString("Call-ID", call.callId);
      extras.putString("DisplayName", callerId);
      return extras;
   }
}
