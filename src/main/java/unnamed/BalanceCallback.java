/*
 * Handles two kinds of server reply, chosen by which constructor built the object: a card balance
 * reply for a CardStore and a card unlink reply for a OneCardFragment. invoke receives a status
 * code, a text body and a parsed JSON object, and casts the owner and callback fields back to the
 * types that kind expects. The balance path logs what it finds and calls the ResponseHandler even
 * when no data matches. The unlink path acts only on status 204.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;

public final class BalanceCallback implements Callback2 {
   /**
    * 0 selects the balance path; 1, and any other value, selects the unlink path.
    */
   public final byte kind;
   /**
    * Holds the CardStore for kind 0 and the OneCardFragment for kind 1.
    */
   public final Object owner;
   public final String cardNumber;
   /**
    * Holds the ResponseHandler for kind 0 and the ContactInfo for kind 1.
    */
   public final Object callback;

   public BalanceCallback(CardStore cardStore, String cardNumber, ResponseHandler handler) {
      this.kind = 0;
      this.owner = cardStore;
      this.cardNumber = cardNumber;
      this.callback = handler;
   }

   @Override
   public final Object invoke(Object codeArg, Object textArg, Object jsonArg) {
      try {
         byte kind = this.kind;
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         String cardNumber = this.cardNumber;
         Object callback = this.callback;
         Object owner = this.owner;
         switch (kind) {
            case 0: {
               CardStore cardStore = (CardStore) owner;
               ResponseHandler responseHandler = (ResponseHandler) callback;
               int intValue = ((Integer) codeArg).intValue();
               String text = (String) textArg;
               JSONObject json = (JSONObject) jsonArg;
               // Throws NullPointerException if the text argument is null.
               text.getClass();
               StringBuilder sb = new StringBuilder("balance:");
               Logger3 logger = cardStore.logger;
               Logger3.info(logger, "  [get balance] -> " + intValue + " balance:");
               JSONArray balances = null;
               // These defaults are what the handler receives when the code is not 200, there is
               // no getBalance array, or no entry matches the card: balance NaN, permit 0, status
               // 0.
               double balance = Double.NaN;
               int permit = 0;
               int status = 0;
               if (intValue == 200) {
                  if (json != null) {
                     balances = json.optJSONArray("getBalance");
                  }
                  if (balances != null) {
                     int length = balances.length();
                     for (int i = 0; i < length; i++) {
                        JSONObject item = balances.getJSONObject(i);
                        // Only the first entry whose card string equals cardNumber is used, and
                        // the loop stops there. For example, card "1234" with balance 12.5, permit
                        // 1 and status 0 makes the log text balance:1234,₽12.5,p=1,s=0.
                        if (Intrinsics.areEqual(item.optString("card"), cardNumber)) {
                           status = item.optInt("status");
                           permit = item.optInt("permit");
                           // A matching entry with no balance field reads 0.0, not NaN.
                           balance = item.optDouble("balance", 0.0d);
                           sb.append(new StringBuilder(cardNumber).append(",₽").append(balance).append(",p=").append(permit).append(",s=").append(status).toString());
                           break;
                        }
                     }
                  } else {
                     Logger3.warn(logger, "  x: no data");
                     sb.append(" " + intValue + " " + sb);
                  }
               }
               Logger3.info(logger, "  " + cardNumber + ": ₽" + balance + " p=" + permit + " s=" + status);
               String appName = CrashLoggingApplication.appName;
               CoreHelper.getCoreContext().logSyslog("cards", "get balance", sb.toString(), EmptyParams.INSTANCE);
               responseHandler.invoke(balance, permit, status);
               return unit;
            }
            case 1:
            default: {
               OneCardFragment oneCardFragment = (OneCardFragment) owner;
               ContactInfo contactInfo = (ContactInfo) callback;
               int intValue = ((Integer) codeArg).intValue();
               String text = (String) textArg;
               JSONObject json = (JSONObject) jsonArg;
               text.getClass();
               Logger3 logger = oneCardFragment.logger;
               Logger3.info(logger, "  -> " + intValue + " " + text);
               // Only 204 counts as unlinked; any other code is logged and leaves the card list
               // unchanged.
               if (intValue == 204) {
                  contactInfo.cards.remove(cardNumber);
                  Logger3.info(logger, "  -> unlinked");
                  String appName = CrashLoggingApplication.appName;
                  // Saves the integrated contacts after the removal.
                  CoreHelper.getCoreContext().saveContacts("integrated", CoreHelper.getCoreContext().integratedContacts);
               }
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable from either path, including checked ones, leaves invoke unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Argument order differs from the kind 0 constructor, which takes the card number second and
    * the callback last.
    */
   public BalanceCallback(OneCardFragment oneCardFragment, ContactInfo contactInfo, String cardNumber) {
      this.kind = 1;
      this.owner = oneCardFragment;
      this.callback = contactInfo;
      this.cardNumber = cardNumber;
   }

   // Rethrows checked exceptions such as JSONException without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
