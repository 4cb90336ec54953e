/*
 * Callback that picks one of nine response handlers by its kind byte. Each handler takes the three
 * results of an asynchronous request and casts the stored target and payload to the types its kind
 * expects. Kinds 0 and 1 apply card balance results, and kind 2 imports fetched call records into
 * the call log. Kind 3 finishes a syslog upload and starts the next one, and kind 5 applies a
 * server status response. Kinds 4 and 7, and any kind above 8, store an api_token and pass the
 * response on to a sink. Kind 6 reports a failure, and kind 8 hands a syslog result to another
 * ResponseHandler.
 */
package unnamed;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.ixsarix.rs3.SyslogInfo;

public final class ResponseHandler implements Callback2 {
   /**
    * Selects the branch in invoke: 0 through 8 each have their own case, and every other value
    * takes the default branch, which behaves like kinds 4 and 7.
    */
   public final byte kind;
   /**
    * Cast per kind: the top-up fragment, CardStore, CoreManager, SyslogQueue, TmsApiClient or
    * another ResponseHandler.
    */
   public final Object target;
   /**
    * Cast per kind: a card key string, Step, SyslogInfo, ResponseSink, ServerStatusCallback or
    * ErrorListener.
    */
   public final Object payload;

   /**
    * Nothing checks that kind matches the types of target and payload; a mismatch shows up as a
    * ClassCastException inside invoke.
    */
   public ResponseHandler(Object target, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      try {
         byte kind = this.kind;
         int updatedCount = 0;
         // Starts empty, so the token branches write an empty errorMessage when there is no
         // response.
         String token = "";
         kotlin.Unit noResult = kotlin.Unit.INSTANCE;
         Object payload = this.payload;
         Object target = this.target;
         switch (kind) {
            case 0:
               {
                  AbstractTopUpFragment cardScreen = (AbstractTopUpFragment) target;
                  String key = (String) payload;
                  double balance = (Double) first;
                  int permit = (Integer) second;
                  int status = (Integer) third;
                  // Kind 0 expects a Double balance, then Integer permit and status.
                  Logger3.debug(cardScreen.logger, "  -> " + balance + " p=" + permit + " s=" + status);
                  boolean ok;
                  // A numeric balance, permit 1 and status 0 are all required.
                  if (!Double.isNaN(balance) && permit == 1 && status == 0) {
                     // Example: balance 150.0, permit 1, status 0 gives ok; a NaN balance or
                     // permit 0 does not.
                     ok = true;
                  } else {
                     ok = false;
                  }

                  // The result is logged to syslog whether or not it is accepted, with all three
                  // values as strings.
                  CoreManager core = CoreHelper.getCoreContext();
                  String logMsg = "card: append " + key + " -> " + ok;
                  kotlin.Pair[] pairs = new kotlin.Pair[3];
                  String balanceStr = String.valueOf(balance);
                  pairs[0] = new kotlin.Pair("balance", balanceStr);
                  String permitStr = String.valueOf(permit);
                  pairs[1] = new kotlin.Pair("permit", permitStr);
                  String statusStr = String.valueOf(status);
                  pairs[2] = new kotlin.Pair("status", statusStr);
                  core.logSyslog("cards", "append", logMsg, kotlin.collections.MapsKt.mapOf(pairs));
                  if (ok) {
                     // The alert is posted only when appendCard reports true; a false result shows
                     // nothing to the user.
                     if (cardScreen.repository.appendCard(key, balance)) {
                        cardScreen.getActivity().runOnUiThread(new ShowAlertTask(key, cardScreen, (byte) 3));
                     }
                  } else {
                     // permit 0 takes precedence over status when picking the message resource:
                     // permit 0 with status 2 uses the first id, permit 1 with status 2 the third,
                     // and a NaN balance with permit 1 and status 0 falls through to the last id.
                     cardScreen.getActivity().runOnUiThread(() -> cardScreen.showError(cardScreen.getString(permit == 0 ? 2131886360
                        : status == 1 ? 2131886361
                        : status == 2 ? 2131886358
                        : status == 3 ? 2131886359 : status == 4 ? 2131886347 : 2131886343)));
                  }

                  return noResult;
               }
            case 1:
               {
                  CardStore cardStore = (CardStore) target;
                  String key = (String) payload;
                  int httpCode = (Integer) first;
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  // Forces a NullPointerException on a null message before it is used in the log.
                  message.getClass();
                  Logger3 logger = cardStore.logger;
                  Logger3.debug(logger, "  [refresh balance] -> " + httpCode + " " + message);
                  StringBuilder builder = new StringBuilder("balance:");
                  // Any code other than 200 leaves the cards untouched and writes no syslog entry.
                  if (httpCode == 200) {
                     JSONArray balances;
                     if (response != null) {
                        // optJSONArray yields null when the key is missing or not an array, which
                        // leads to the no-data branch.
                        balances = response.optJSONArray("getBalance");
                     } else {
                        balances = null;
                     }

                     if (balances != null) {
                        int length = balances.length();

                        for (int idx = 0; idx < length; idx++) {
                           JSONObject item = balances.getJSONObject(idx);
                           String cardId = item.optString("card");
                           // Missing fields default to 0.0 for the balance and 0 for permit and
                           // status.
                           double balance = item.optDouble("balance", 0.0);
                           int permit = item.optInt("permit");
                           int status = item.optInt("status");
                           cardId.getClass();
                           // Unknown card ids are still logged, with a null key, but they change
                           // nothing.
                           Card card = cardStore.findCard(cardId);
                           String cardKey = card != null ? card.key : null;
                           Logger3.debug(logger, new StringBuilder(cardId).append(": ₽").append(balance).append(" p:")
                                 .append(permit)
                                 .append(" s:")
                                 .append(status)
                                 .append(" -> ")
                                 .append(cardKey)
                                 .toString());
                           if (card != null) {
                              // Each matched card takes the balance, permit and status into price,
                              // points and stock.
                              card.price = balance;
                              card.points = permit;
                              card.stock = status;
                              updatedCount++;
                              builder.append(" " + card);
                           }
                        }

                        // Listeners get at most one Refresh per response, carrying the payload
                        // key; for example, three items with one match give one notification.
                        if (updatedCount > 0) {
                           cardStore.notifyListeners(CardEvent.Refresh, key);
                        }
                     } else {
                        Logger3.warn(logger, "  x: no data");
                        builder.append(" " + httpCode + " " + builder);
                     }

                     String appName = CrashLoggingApplication.appName;
                     // The syslog text is whatever the builder gathered: each updated card, or the
                     // no-data suffix.
                     CoreHelper.getCoreContext().logSyslog("cards", "refresh balance", builder.toString(), EmptyParams.INSTANCE);
                  }

                  return noResult;
               }
            case 2:
               {
                  // Kind 2 receives the HTTP code, a message and a JSONArray of call records.
                  CoreManager core = (CoreManager) target;
                  Step step = (Step) payload;
                  Integer httpCode = (Integer) first;
                  int intCode = httpCode;
                  String message = (String) second;
                  JSONArray calls = (JSONArray) third;
                  message.getClass();
                  // Both the 200 path and the warning path end by completing the step.
                  if (intCode == 200) {
                     Integer boxedCount;
                     if (calls != null) {
                        boxedCount = calls.length();
                     } else {
                        boxedCount = null;
                     }

                     core.logInfo("  -> OK [" + boxedCount + "]");
                     if (boxedCount != null && boxedCount.intValue() > 0) {
                        // The fetched records are cleared only when the array is non-empty, and
                        // this happens before parsing, so it still happens if every item then
                        // fails.
                        core.getCallLogStore().clearAll("fetch");
                        ArrayList parsed = new ArrayList<>();
                        int count = boxedCount;

                        for (int idx = 0; idx < count; idx++) {
                           // Each item is parsed in its own try, so a bad item is logged with its
                           // index and skipped while the rest continue.
                           try {
                              JSONObject item = calls.getJSONObject(idx);
                              int uid = item.optInt("uid");
                              CallDirection direction = EmojiCompatCallback.toDirection(item.optInt("dir"));
                              String phone = item.optString("phone");
                              String card = item.optString("card");
                              ContactStore contactStore = core.getContactStore();
                              card.getClass();
                              // The contact is looked up by card first, with the phone number as
                              // the fallback.
                              ContactInfo contact = contactStore.findByCard(card);
                              if (contact == null) {
                                 ContactStore contactStore2 = core.getContactStore();
                                 phone.getClass();
                                 contact = contactStore2.findByPhone(phone);
                              }

                              // Instant.parse needs an ISO-8601 timestamp; a missing dt becomes an
                              // empty string, which throws and is caught per item.
                              long time = Instant.parse(item.optString("dt")).toEpochMilli();
                              int duration = item.optInt("dur");
                              CallStatus callStatus = EmojiCompatCallback.statusOf(item.optInt("status"));
                              phone.getClass();
                              // Records with an empty phone or a time that is not positive are
                              // dropped without a log line.
                              if (phone.length() > 0 && time > 0L) {
                                 String uidText;
                                 // The contact uid, or an empty string when no contact matched, is
                                 // stored beside the card, and the parsed time fills both time
                                 // fields.
                                 parsed.add(
                                    new CallInfo(
                                       String.valueOf(uid),
                                       null,
                                       direction,
                                       phone,
                                       (uidText = contact != null ? contact.uid : null) == null ? "" : uidText,
                                       card,
                                       time,
                                       time,
                                       duration,
                                       null,
                                       callStatus,
                                       null,
                                       null,
                                       false,
                                       true,
                                       31234
                                    )
                                 );
                              }
                           } catch (Exception e) {
                              core.logError("  " + idx + ": " + e.getMessage());
                           }
                        }

                        if (!parsed.isEmpty()) {
                           CallLogManager logManager = core.getCallLogStore();
                           ArrayList calls2 = logManager.calls;
                           Logger3 logger = logManager.logger;
                           Logger3.debug(logger, "append calls (fetch): " + parsed.size());
                           if (parsed.isEmpty()) {
                              Logger3.debug(logger, "  x: no calls");
                           } else {
                              int size = parsed.size();
                              int appended = 0;
                              int pos = 0;

                              while (pos < size) {
                                 Object obj = parsed.get(pos);
                                 pos++;
                                 CallInfo call = (CallInfo) obj;
                                 // New calls are appended and saved one by one, and the appended
                                 // counter counts only these.
                                 CallInfo dup = logManager.findDuplicate(call);
                                 if (dup == null) {
                                    calls2.add(call);
                                    logManager.saveCall(call, true);
                                    appended++;
                                 } else {
                                    // For an existing entry, only a differing isUploaded flag
                                    // leads to a change and a save; other field differences are
                                    // ignored.
                                    boolean existingUploaded = dup.isUploaded;
                                    boolean newUploaded = call.isUploaded;
                                    if (existingUploaded != newUploaded) {
                                       dup.isUploaded = newUploaded;
                                       logManager.saveCall(call, true);
                                    }
                                 }
                              }

                              Logger3.debug(logger, "  -> " + appended + " calls appended");
                              if (calls2.size() > 1) {
                                 // Sorting happens only when the list holds at least two calls.
                                 java.util.Collections.sort(calls2, new ComparatorByte((byte) 3));
                              }

                              // The save time is stamped, then one AppendMany broadcast covers the
                              // whole batch.
                              logManager.lastSaveTime = System.currentTimeMillis();
                              logManager.dispatchBroadcast(WriteOperation.AppendMany, null);
                           }
                        }
                     }
                  } else {
                     core.logWarn("  -> " + intCode + " " + message);
                  }

                  // Reached for every code; an exception thrown earlier, such as one from a null
                  // message, skips it.
                  step.complete(httpCode);
                  return noResult;
               }
            case 3:
               {
                  // Kind 3 handles the result of a syslog post for one queued entry.
                  SyslogQueue queue = (SyslogQueue) target;
                  SyslogInfo info = (SyslogInfo) payload;
                  // The entry leaves inFlight before any check, so a failed post also frees it.
                  queue.inFlight.remove(info);
                  int requestId = (Integer) first;
                  int code = (Integer) second;
                  String body = (String) third;
                  body.getClass();
                  Logger3 logger = queue.logger;
                  Logger3.debug(logger, Strings.join("  [post] -> ", requestId, " ", code, " ").append(body).toString());
                  // Success means codes 200 to 209: 204 counts, while 210 or 500 keeps the file
                  // and entry and posts nothing further.
                  if (200 <= code && code < 210) {
                     CopyOnWriteArrayList entries = queue.entries;
                     // The labeled block lets a failed delete skip the list cleanup while still
                     // reaching postNext.
                     done: {
                        // When ensureDir is false, every step but postNext is skipped.
                        if (queue.ensureDir()) {
                           try {
                              // A zero time counts as a failure: the exception is caught, logged,
                              // and the entry stays in the list.
                              if (info.getTime() == 0L) {
                                 throw new Exception("no time");
                              }

                              // The result of delete is only logged; the entry leaves the list
                              // even when delete returns false.
                              boolean delete = new File(queue.dir, info.getJsonFileName()).delete();
                              Logger3.debug(logger, "delete: " + info + " -> " + delete);
                           } catch (Exception e) {
                              Logger3.debug(logger, "delete: " + info);
                              Logger3.error(logger, "  x: " + e.getMessage());
                              break done;
                           }

                           entries.remove(info);
                           // Scans for the first entry whose getSent is false; finding one sets
                           // hasUnsent.
                           Iterator iterator = entries.iterator();
                           Object item;
                           Object unsent;
                           do {
                              if (!iterator.hasNext()) {
                                 unsent = null;
                                 break;
                              }

                              unsent = item = iterator.next();
                           } while (((SyslogInfo)item).getSent());

                           boolean hasUnsent;
                           if (unsent != null) {
                              hasUnsent = true;
                           } else {
                              hasUnsent = false;
                           }

                           queue.hasUnsent = hasUnsent;
                           if (hasUnsent) {
                              Logger3.debug(logger, "has unsent: " + hasUnsent);
                           }
                        }
                     }

                     // The next post starts after every success, whether or not the cleanup
                     // worked.
                     queue.postNext();
                  }

                  return noResult;
               }
            case 4:
               {
                  // Kind 4 copies api_token into errorMessage, then forwards the response.
                  TmsApiClient client = (TmsApiClient) target;
                  ResponseSink sink = (ResponseSink) payload;
                  Integer code = (Integer) first;
                  code.getClass();
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  message.getClass();
                  if (response != null) {
                     // org.json's optString returns an empty string for a missing key, so
                     // errorMessage becomes empty when no token is present.
                     String token2 = response.optString("api_token");
                     if (token2 != null) {
                        token = token2;
                     }
                  }

                  client.errorMessage = token;
                  // The sink receives the original code, message and response unchanged.
                  sink.accept(code, message, response);
                  return noResult;
               }
            case 5:
               {
                  TmsApiClient client = (TmsApiClient) target;
                  ServerStatusCallback callback = (ServerStatusCallback) payload;
                  Integer code = (Integer) first;
                  int intCode = code;
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  message.getClass();
                  ConnectionState state;
                  // With code 200 the state starts as Inconsistency and becomes Online only on the
                  // client check below; a null response keeps Inconsistency with the message "No
                  // response data".
                  if (intCode == 200) {
                     state = ConnectionState.Inconsistency;
                     if (response == null) {
                        message = "No response data";
                     } else {
                        client.log("  => " + response);
                        String clientName = response.optString("client");
                        String ip = response.optString("ip");
                        ip.getClass();
                        // The ip goes into statusText and the ban4ip flag into isRefreshing.
                        client.statusText = ip;
                        client.isRefreshing = response.optBoolean("ban4ip");
                        if (og0.f(clientName, "app-android")) {
                           JSONObject caps = response.optJSONObject("capabilities");
                           if (caps != null) {
                              // Missing booleans read as false, and both code live times default
                              // to 180 when absent.
                              client.responseHandler = new Capabilities(
                                 caps.optBoolean("sms_authorization"),
                                 caps.optBoolean("support_call"),
                                 caps.optBoolean("balance_request"),
                                 caps.optBoolean("card_top_up"),
                                 caps.optBoolean("syslog"),
                                 caps.optInt("reg_code_live_time", 180),
                                 caps.optInt("login_code_live_time", 180)
                              );
                              // emailOptional is set after construction rather than passed to the
                              // constructor.
                              client.responseHandler.emailOptional = caps.optBoolean("email_optional");
                           }

                           // The endpoint list is replaced on each successful check; entries that
                           // are not objects are skipped, and a missing array leaves it empty.
                           ArrayList endpoints = new ArrayList<>();
                           JSONArray endpointArray = response.optJSONArray("sys_endpoints");
                           if (endpointArray != null) {
                              int length = endpointArray.length();

                              for (int idx = 0; idx < length; idx++) {
                                 JSONObject endpoint = endpointArray.optJSONObject(idx);
                                 if (endpoint != null) {
                                    endpoints.add(new ContactPhone(endpoint));
                                 }
                              }
                           }

                           client.items = endpoints;
                           state = ConnectionState.Online;
                        } else {
                           clientName.getClass();
                           // The client name is appended through Strings.wrap when it is
                           // non-empty; otherwise the empty token adds nothing.
                           message = "Invalid client response".concat(
                              clientName.length() > 0 ? Strings.wrap(" [", clientName, "]") : token
                           );
                        }
                     }
                  } else {
                     // Any code other than 200 gives Error, and the message stays as received.
                     state = ConnectionState.Error;
                  }

                  // State and timestamp are stored before the callback runs, so the callback sees
                  // the updated client.
                  client.connectionState = state;
                  client.lastUpdateMillis = System.currentTimeMillis();
                  callback.handle(client.connectionState, code, message);
                  return noResult;
               }
            case 6:
               {
                  TmsApiClient client = (TmsApiClient) target;
                  ErrorListener listener = (ErrorListener) payload;
                  Integer code = (Integer) first;
                  int intCode = code;
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  message.getClass();
                  // Kind 6 clears errorMessage on 204, and the listener is told for every code,
                  // 200 included.
                  if (intCode == 204) {
                     client.errorMessage = "";
                  }

                  listener.onFailure(code, message);
                  return noResult;
               }
            case 7:
               {
                  // Kind 7 follows the same steps as kind 4.
                  TmsApiClient client = (TmsApiClient) target;
                  ResponseSink sink = (ResponseSink) payload;
                  Integer code = (Integer) first;
                  code.getClass();
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  message.getClass();
                  if (response != null) {
                     String token2 = response.optString("api_token");
                     if (token2 != null) {
                        token = token2;
                     }
                  }

                  client.errorMessage = token;
                  sink.accept(code, message, response);
                  return noResult;
               }
            case 8:
               {
                  ResponseHandler handler = (ResponseHandler) target;
                  SyslogInfo info = (SyslogInfo) payload;
                  Integer code = (Integer) first;
                  code.getClass();
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  message.getClass();
                  // Kind 8 drops the response and passes the entry's uid, the code and the message
                  // as the nested handler's three arguments.
                  handler.invoke(info.getUid(), code, message);
                  return noResult;
               }
            default:
               {
                  // Any kind above 8 lands here and follows the same steps as kinds 4 and 7.
                  TmsApiClient client = (TmsApiClient) target;
                  ResponseSink sink = (ResponseSink) payload;
                  Integer code = (Integer) first;
                  code.getClass();
                  String message = (String) second;
                  JSONObject response = (JSONObject) third;
                  message.getClass();
                  if (response != null) {
                     String token2 = response.optString("api_token");
                     if (token2 != null) {
                        token = token2;
                     }
                  }

                  client.errorMessage = token;
                  sink.accept(code, message, response);
                  return noResult;
               }
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this statement never completes; it lets invoke pass on
         // checked throwables without declaring them.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased at runtime, so the original throwable escapes as it is.
      throw (T) thrown;
   }
}
