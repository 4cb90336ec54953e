/*
 * Acts as the app's central coordinator around a VoIP core, wiring push handling, call state,
 * call-log upload, contacts, device tokens and diagnostics to a set of stores and API clients. The
 * stores and clients are held in holder fields and reached through getters that cast each holder's
 * getValue() result. Pushes and call events meet through the shared pendingPush field: handlePush
 * sets it for an incoming-call push, and onCallStateChanged, dropPush and onActivityChanged read
 * or clear it. Delayed work (auto answer, call-log posting, account status, self kill) is posted
 * to one main-looper Handler, so those tasks run on the main thread and can be cancelled by
 * identity. Most outcomes are reported twice, to the local logger and, for pushes and calls, to
 * the syslog queue from a finally block.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.linphone.core.Core;

import ru.ixsarix.rs3.RsService;
import ru.ixsarix.rs3.SyslogInfo;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CoreManager implements jj0, gr1 {
   public GsmCallMonitor gsmCallMonitor;
   public TelecomAccountManager telecomHelper;
   /**
    * Next slot to overwrite in recentPushUids; it wraps back to 0 once it reaches the array
    * length.
    */
   public int pushUidIndex;
   /**
    * Set by an incoming-call push and cleared when a call state arrives or dropPush runs; while
    * non-null it also keeps onActivityChanged from scheduling the self-kill task.
    */
   public PushInfo pendingPush;
   /**
    * Last call-log task handed to the handler by postToCallLog; each call replaces the reference
    * without cancelling an earlier task.
    */
   public ShowAlertTask pendingCallLog;
   public boolean initialized;
   public boolean paused;
   public boolean stopped;
   /**
    * Zero until postSystemInfo succeeds in reaching the logged-in branch; the token handlers use a
    * positive value to decide whether to send a token update on its own.
    */
   public long lastPostTime;
   /**
    * Read by startVoipCore, which refuses to start the core while this is false; nothing in this
    * class sets it.
    */
   public boolean networkAvailable;
   /**
    * Appended to the system info and the mail text built by sendLog, and printed as "null" while
    * it has not been set.
    */
   public NetInfo netInfo;
   public final Context context;
   public final boolean isDebug;
   public final AppLogger logger;
   public final zh1 settingsLazy;
   public final mj0 lifecycle;
   public final fr1 modelStore;
   public final kotlinx.coroutines.CoroutineScope coreScope;
   public final Handler handler;
   /**
    * Key/value pairs posted to the server by postSystemInfo; the token handlers add their token
    * here so the next full post carries it too.
    */
   public final LinkedHashMap systemInfo;
   public final ArrayList integratedContacts;
   public final ArrayList tmsContacts;
   public final ArrayList pendingContacts;
   public final zh1 contactStoreLazy;
   public final zh1 callLogStoreLazy;
   public final zh1 cardStoreLazy;
   public final zh1 notificationStoreLazy;
   public final zh1 callNotifierLazy;
   public final ActivityTracker activityTracker;
   public final zh1 syslogStoreLazy;
   public final ConnectivityManager connectivityManager;
   public final String userAgent;
   public final zh1 apiLazy;
   public final zh1 sipApiLazy;
   public final LinphoneManager voipCore;
   public final iq0 liveData;
   public final CoreCallback coreCallback;
   public final ContactsListener tmsListener;
   /**
    * Ring of the last ten push uids, used by handlePush to drop a push delivered more than once,
    * for example through two sources.
    */
   public final String[] recentPushUids;
   public final CoreTask selfKillTask;
   /**
    * pendingAccountState holds the state to report once the account status task runs, and
    * lastAccountState is the one last reported; both start as Unknown.
    */
   public AccountState pendingAccountState;
   public AccountState lastAccountState;
   public final CoreTask accountStatusTask;

   /**
    * Builds every holder and helper up front, creates the VoIP manager and registers the activity
    * tracker with the application. The context passed in must be an Application, because it is
    * cast to one to register the lifecycle callbacks.
    */
   public CoreManager(Context context, boolean isDebug) {
      this.context = context;
      this.isDebug = isDebug;
      this.logger = new AppLogger("CoreContext", (byte) 15);
      this.settingsLazy = new zh1(new IndexedProvider((byte) 9));
      this.lifecycle = new mj0(this);
      this.modelStore = new fr1();
      // The coroutine scope runs on the IO dispatcher under a SupervisorJob, so a failing child
      // coroutine does not cancel its siblings or the scope.
      kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
      kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
      this.coreScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
      // Bound to the main looper, so every task posted from here, even from push or network
      // threads, runs on the main thread.
      this.handler = new Handler(Looper.getMainLooper());
      this.systemInfo = new LinkedHashMap<>();
      this.integratedContacts = new ArrayList<>();
      this.tmsContacts = new ArrayList<>();
      this.pendingContacts = new ArrayList<>();
      this.contactStoreLazy = new zh1(new CacheProvider(this, (byte) 2));
      String appName = CrashLoggingApplication.appName;
      CoreHelper.getAppTag();
      new zh1(new IndexedProvider((byte) 5));
      new zh1(new IndexedProvider((byte) 6));
      this.callLogStoreLazy = new zh1(new IndexedProvider((byte) 10));
      this.cardStoreLazy = new zh1(new CacheProvider(this, (byte) 3));
      this.notificationStoreLazy = new zh1(new IndexedProvider((byte) 11));
      this.callNotifierLazy = new zh1(new CacheProvider(this, (byte) 4));
      this.activityTracker = new ActivityTracker();
      this.syslogStoreLazy = new zh1(new IndexedProvider((byte) 12));
      this.connectivityManager = context.getSystemService(ConnectivityManager.class);
      String appTag = CoreHelper.getAppTag();
      String versionName = CrashLoggingApplication.versionName;
      AppLogger registryLogger = LoggerRegistry.logger;
      // Yields "<appTag>/Android/<versionName>", which startVoipCore hands to the core with an
      // empty version part.
      this.userAgent = StringConcat.concatParts(appTag, "/Android/", versionName, "");
      this.apiLazy = new zh1(new CacheProvider(this, (byte) 0));
      this.sipApiLazy = new zh1(new CacheProvider(this, (byte) 1));
      CoreHelper.getAppInstance();
      this.voipCore = new LinphoneManager(context);
      this.liveData = new iq0();
      ((Application) context).registerActivityLifecycleCallbacks(this.activityTracker);
      this.lifecycle.g(ej0.CREATED);
      this.coreCallback = new CoreCallback(this);
      this.tmsListener = new ContactsListener(this);
      // Each slot is filled with an empty string so the duplicate scan in handlePush compares
      // against real strings, never null; empty uids never reach that scan.
      String[] uids = new String[10];

      for (int index = 0; index < 10; index++) {
         uids[index] = "";
      }

      this.recentPushUids = uids;
      this.selfKillTask = new CoreTask(this, (byte) 0);
      // Both fields start equal, so the first real state reported by onAccountStatus counts as a
      // change and gets posted.
      this.lastAccountState = this.pendingAccountState = AccountState.Unknown;
      this.accountStatusTask = new CoreTask(this, (byte) 4);
   }

   // Bit 1 of the mask means the remote address was not given and defaults to "".
   public static void startCallScreen(CoreManager core, String remoteAddress, int mask) {
      int allowedStartMode = 1;
      if ((mask & 1) != 0) {
         remoteAddress = "";
      }

      Context context = core.context;
      core.logInfo("OnCallStarted");
      // The service is started here only when the service setting is off; onCallStateChanged stops
      // it on call end under the same condition, so the two form a pair.
      if (!core.getSettings().serviceEnabled.readBoolean()) {
         core.logInfo("Start service");
         int notificationId = RsService.startResult;
         Intent serviceIntent = new Intent(context, RsService.class);
         serviceIntent.setAction("start");
         context.startService(serviceIntent);
      }

      if (core.getSettings().hideCallScreen.readBoolean()) {
         core.logWarn("We were asked to not show the call screen");
         return;
      }

      core.logInfo("Starting CallActivity");
      // Compares the class of the foreground activity with the configured call activity class, so
      // a second call event does not stack another call screen on top.
      Activity current = core.activityTracker.current;
      if (current != null) {
         yj currentClass = e51.a(current.getClass());
         String appName = CrashLoggingApplication.appName;
         if (currentClass.equals(CoreHelper.getCallActivityClass())) {
            core.logWarn("  -> already started");
            return;
         }
      }

      String appName = CrashLoggingApplication.appName;
      Class callActivityClass = CoreHelper.getCallActivityClass();
      Intent intent = new Intent(context, callActivityClass);
      intent.addFlags(268566528);
      // An empty address leaves the extra out entirely rather than passing an empty string.
      if (remoteAddress.length() > 0) {
         intent.putExtra("REMOTE_ADDRESS", remoteAddress);
      }

      ActivityOptions options = ActivityOptions.makeBasic();
      int sdk = Build.VERSION.SDK_INT;
      // The background-start mode is only set on API 34 and above, with one value for 34–35 and
      // another above 35, because the setter is missing on older releases.
      if (sdk >= 34) {
         options.setPendingIntentBackgroundActivityStartMode(sdk > 35 ? 3 : allowedStartMode);
      }

      context.startActivity(intent, options.toBundle());
   }

   /**
    * Completes the step with 0 at once when the user is not logged in or the current account is a
    * demo account, so callers always get a completion. Otherwise it asks the account API for the
    * last thirty calls from "/calls", and ResponseHandler completes the step when the reply
    * arrives.
    */
   public static void fetchCallLog(CoreManager core, Step result) {
      Integer zero = 0;
      core.logInfo("Fetch CallLog ...");
      if (!core.getAccountApi().isLoggedIn()) {
         core.logWarn("  x: not logged in");
         result.complete(zero);
         return;
      }

      AccountInfo2 account = core.voipCore.getCurrentAccount();
      if ((account != null ? account.type : null) == AccountType.Demo) {
         core.logWarn("  x: demo");
         result.complete(zero);
         return;
      }

      TmsApiClient api = core.getAccountApi();
      ResponseHandler callback = new ResponseHandler(core, result, (byte) 2);
      api.sendRequest("getCalls", 0, "/calls", "count=30", new ResultDispatcher(callback, (byte) 6));
   }

   /**
    * Deduplicates a push by uid, logs every field, and then either shows an incoming-call
    * notification or stores and shows a notice. Synchronized so two pushes arriving together
    * cannot both pass the uid check or race on pendingPush; dropPush shares the same lock.
    */
   public final synchronized void handlePush(StoreType source, Map data) {
      String uid = (String) data.get("key_uid");
      if (uid == null) {
         uid = "";
      }

      String action = (String) data.get("key_action");
      if (action == null) {
         action = "";
      }

      String created = (String) data.get("key_created");
      Long createdSeconds;
      long createdValue;
      // key_created is read as seconds; a missing or unparsable value gives 0, which later turns
      // off the age check and dates a notice at the epoch. For example "120" becomes 120000 ms.
      if (created != null && (createdSeconds = lg1.b0(created)) != null) {
         createdValue = createdSeconds;
      } else {
         createdValue = 0L;
      }

      long createdMillis = createdValue * 1000L;
      StringBuilder report = new StringBuilder("push: " + action + " [" + source + "]");
      Map syslogData = MapsKt.mutableMapOf(new Pair("uid", uid), new Pair("action", action));
      this.logInfo("Push received: src=" + source + " uid=" + uid + " act=" + action);

      // Every return inside this try still runs the finally block, so even duplicate, skipped or
      // stale pushes are written to the syslog with the reason appended to the report.
      try {
         long age = 0L;
         // Pushes without a uid skip deduplication entirely and are never recorded in the ring.
         if (uid.length() > 0) {
            // Recently processed push uids are kept in a ring buffer.
            String[] recent = this.recentPushUids;
            int length = recent.length;
            int found = -1;

            for (int index = 0; index < length; index++) {
               if (uid.equals(recent[index])) {
                  found = index;
                  break;
               }
            }

            if (found >= 0) {
               this.logInfo("  x: push [" + uid + "] already processed");
               report.append(" x: already processed");
               return;
            }

            // With ten slots, a push stored at slot 9 moves the index to 10, which resets it to 0,
            // so the oldest uid is overwritten next.
            int slot = this.pushUidIndex;
            int next = this.pushUidIndex = slot + 1;
            recent[slot] = uid;
            if (next >= recent.length) {
               this.pushUidIndex = 0;
            }
         }

         for (Object item : data.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            this.logInfo("  " + (String) entry.getKey() + ": " + (String) entry.getValue());
         }

         // Only "incoming_call" returns from inside the switch; "notice", "payinfo" and "info"
         // break out and share the notice display below, and any other action is logged as
         // skipped.
         switch (action) {
            case "notice":
               break;
            case "incoming_call": {
               int phoneFormat = CallConstants.value;
               String remoteAddress = (String) data.get("key_remote_address");
               String remote = AddressUtils.normalize(remoteAddress == null ? "" : remoteAddress);
               String cardValue = (String) data.get("key_card");
               String card = cardValue == null ? "" : cardValue;
               // Age is in whole seconds and starts at 0. A created time in the future gives a
               // negative age, which is logged and left at 0, so clock skew can never make a push
               // look too old.
               if (createdMillis > 0L) {
                  long messageAge = (System.currentTimeMillis() - createdMillis) / 1000L;
                  if (messageAge > 0L) {
                     this.logInfo("  message_age: " + messageAge);
                     age = messageAge;
                  } else {
                     this.logInfo("  message_age: " + messageAge + " -> 0");
                  }
               }

               syslogData.put("remote", remote);
               syslogData.put("card", card);
               syslogData.put("age", String.valueOf(age));
               long ringTimeout = CallNotifier.ringTimeout;
               bd0 durationCompanion = j00.b;
               // An incoming-call push older than the ring timeout is dropped, because the call it
               // announced can no longer be ringing.
               if (age > j00.f(ringTimeout, DurationUnit.SECONDS)) {
                  this.logInfo("Message too old, ignore");
                  report.append(" x: too old, ignore");
                  return;
               }

               Activity current = this.activityTracker.current;
               // Skips the notification while the call screen is in front, judged by the
               // foreground activity's local class name.
               if (og0.f(current != null ? current.getLocalClassName() : null, "ui.call.CallActivity")) {
                  this.logInfo("CallActivity is active, skip notification");
                  report.append(" x: call is active, skip");
                  return;
               }

               // Avoids a second incoming-call notification for the same normalized number when a
               // push arrives twice through different uids.
               if (this.getCallNotifier().hasIncomingCallNotification(remote)) {
                  this.logInfo("Notification already created, skip notification");
                  report.append(" x: incoming call notification already active, skip");
                  return;
               }

               this.logInfo("Show incoming call notification");
               report.append(" -> show incoming call notification");
               // The push is kept as pendingPush so the real SIP call that follows can pick it up
               // in onCallStateChanged, and a stand-alone CallInfo carrying it drives the
               // notification.
               PushInfo push = this.pendingPush = new PushInfo(createdMillis, uid, source.code, 96, remote, card);
               CallInfo call = new CallInfo("", null, CallDirection.Incoming, remote, null, "", 0L, 0L, 0, CallState2.Idle, null, null, push, false, false, 60882);
               if (!this.getCallNotifier().displayIncomingCall(call, "push received")) {
                  report.append(" x:error");
               }

               // A CoreTask is scheduled after the ring timeout to act if no call consumed the
               // push in the meantime.
               this.handler.postDelayed(new CoreTask(this, (byte) 1), j00.d(ringTimeout));
               return;
            }
            case "payinfo":
               break;
            case "info":
               break;
            default:
               this.logInfo("Push skipped");
               report.append(" x: skipped");
               return;
         }

         String titleValue = (String) data.get("key_title");
         String title = titleValue == null ? "" : titleValue;
         String bodyValue = (String) data.get("key_body");
         String body = bodyValue == null ? "" : bodyValue;
         // A notice needs a uid and at least a title or a body. "notice" maps to Notice, "payinfo"
         // to PayInfo, and "info" to Unknown.
         if (uid.length() != 0 && (title.length() != 0 || body.length() != 0)) {
            NoticeType type = action.equals("notice") ? NoticeType.Notice : action.equals("payinfo") ? NoticeType.PayInfo : NoticeType.Unknown;
            Notice notice = new Notice(uid, type, "", new Date(createdMillis), title, body, true, false, new Date(0L));
            this.logInfo("Show push notification");
            report.append(" -> show notification");
            // The notice is stored before it is displayed, so it remains in the store even when
            // the display call reports an error.
            this.getNotificationStore().addNotice(notice);
            if (!this.getCallNotifier().displayNotice(notice)) {
               report.append(" x:error");
            }
            return;
         }

         this.logInfo("No uid or text -> skip");
      } finally {
         this.logSyslog("core", "push", report.toString(), syslogData);
      }
   }

   /**
    * Sends the whole systemInfo map to the account API as a user update when logged in, and stamps
    * lastPostTime first so the token handlers then post changed tokens on their own. Keys matched
    * by eg1.f0 against "token" are logged only through CallNameFormatter.truncate(20, ...).
    */
   public final void postSystemInfo(String reason) {
      this.logInfo("=== Post system info [" + reason + "] ===");
      if (this.getAccountApi().isLoggedIn()) {
         this.lastPostTime = System.currentTimeMillis();
         LinkedHashMap info = this.systemInfo;

         for (Object item : info.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (eg1.f0(key, "token", false)) {
               AppLogger registryLogger = LoggerRegistry.logger;
               this.logInfo(key + ": " + CallNameFormatter.truncate(20, value));
               continue;
            }

            this.logInfo(key + ": " + value);
         }

         this.logInfo("===");
         this.getAccountApi().updateUser(info, new ApiResponseHandler(this, (byte) 1));
         return;
      }

      this.logWarn("  x: not logged in");
   }

   /**
    * Defers the call-log entry by the given duration on the main handler through a ShowAlertTask;
    * onCallStateChanged uses this with a 100 ms delay after a normal call end.
    */
   public final void postToCallLog(CallInfo call, long delay) {
      bd0 durationCompanion = j00.b;
      this.logInfo("postToCallLog(Call, " + j00.f(delay, DurationUnit.SECONDS) + "s): " + call);
      ShowAlertTask task = this.pendingCallLog = new ShowAlertTask(this, call, (byte) 8);
      this.handler.postDelayed(task, j00.d(delay));
   }

   /**
    * Stops the VoIP core and then starts it again through startVoipCore, so the restart is still
    * subject to its network check.
    */
   public final void restartCore() {
      this.voipCore.stop("restart core");
      this.startVoipCore("restart");
   }

   /**
    * Writes the contacts as one JSON array on a single line to contacts/<name>.json under the app
    * data directory, creating the directory when needed. Any failure, including a directory that
    * could not be made, is caught and only logged, so callers never see an exception.
    */
   public final void saveContacts(String name, List contacts) {
      String tag = "saveContacts_".concat(name);
      this.logInfo(tag);
      File dataDir = this.context.getDataDir();
      File dir = new File(dataDir, "contacts");
      if (!dir.exists()) {
         String absolutePath = dir.getAbsolutePath();
         boolean created = dir.mkdir();
         this.logInfo(Texts.builderOf("  [", tag, "] mkdir ", absolutePath, ": ").append(created).toString());
      }

      try {
         JSONArray array = new JSONArray();

         for (ContactInfo contact : (List<ContactInfo>) contacts) {
            array.put(contact.toJson());
         }

         File file = new File(dir, name + ".json");
         // The writer chain is file stream, charset writer, 8 KB buffer, then PrintWriter, and the
         // buffer is flushed to disk by close().
         Charset charset = ii.a;
         FileOutputStream stream = new FileOutputStream(file);
         OutputStreamWriter streamWriter = new OutputStreamWriter(stream, charset);
         BufferedWriter bufferedWriter = new BufferedWriter(streamWriter, 8192);
         PrintWriter writer = new PrintWriter(bufferedWriter);

         try {
            writer.println(array.toString());
         } catch (Throwable e) {
            pw1.g(writer, e);
            throw e;
         }

         writer.close();
         this.logInfo("  [" + tag + "] -> " + array.length());
      } catch (Exception e) {
         this.logError("  [" + tag + "] x: " + e.getMessage());
      }
   }

   /**
    * Gathers system info, network transports and log files, logs the summary, and opens a mail
    * chooser with the logs attached as content URIs. Tokens and keys matched against "rate" are
    * kept out of the text written to the log.
    */
   public final void sendLog(ToolbarHost host) {
      this.logInfo("Send letter ...");
      LinphoneManager manager = this.voipCore;
      AccountInfo2 account = manager.getCurrentAccount();
      String userName;
      // Falls back to the settings account's user name in square brackets when the VoIP core has
      // no current account or that account has no user name.
      if (account == null || (userName = account.userName) == null) {
         userName = Texts.wrap("[", this.getSettings().getAccount().userName, "]");
      }

      StringBuilder info = new StringBuilder("=== System info ===");

      for (Object item : this.systemInfo.entrySet()) {
         Map.Entry entry = (Map.Entry) item;
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         if (!eg1.f0(key, "token", false) && !eg1.f0(key, "rate", false)) {
            info.append("\n" + key + ": " + value);
         }
      }

      info.append("\n" + this.netInfo);
      ConnectivityManager manager2 = this.connectivityManager;
      Network[] allNetworks = manager2.getAllNetworks();

      // Each network is labelled by its first transport found in the order VPN, Wi-Fi, Cellular,
      // Ethernet, so a VPN over Wi-Fi is reported as VPN.
      for (Network network : allNetworks) {
         NetworkCapabilities capabilities = manager2.getNetworkCapabilities(network);
         if (capabilities != null) {
            String transport = capabilities.hasTransport(4) ? "VPN"
                    : capabilities.hasTransport(1) ? "Wi-Fi"
                    : capabilities.hasTransport(0) ? "Cellular"
                    : capabilities.hasTransport(3) ? "Ethernet" : "Other";
            info.append("\nNet:" + network + ":" + transport);
         }
      }

      this.logInfo(info.append("\nuser_name: ".concat(userName)).toString());
      String appName = CrashLoggingApplication.appName;
      String versionName = CrashLoggingApplication.versionName;
      Object[] textArgs = {userName, versionName, String.valueOf(this.netInfo)};
      Context context = this.context;
      String text = context.getString(2131886853, textArgs);
      ArrayList<File> files = new ArrayList<>();
      LogFiles logFiles = CrashLoggingApplication.logFiles;
      // From the app's log directory it picks files that pass mg1.e0 with the app tag, end with
      // "0.zip" and are larger than 100 bytes, and then always adds the current log file.
      if (logFiles != null) {
         File[] logDirFiles = ((File) logFiles.dir).listFiles();
         if (logDirFiles != null) {
            for (File file : logDirFiles) {
               String fileName = file.getName();
               long length = file.length();
               String tagName = CrashLoggingApplication.appName;
               if (mg1.e0(fileName, CoreHelper.getAppTag(), false) && fileName.endsWith("0.zip") && length > 100L) {
                  this.logInfo("+" + fileName + " [" + length + "]");
                  files.add(file);
               }
            }
         }

         File currentLog = logFiles.currentLogFile();
         this.logInfo("+" + currentLog.getName());
         files.add(currentLog);
      }

      // The core's log files are sorted with SortComparator, and at most three ".zip" files over
      // 100 bytes are taken in that order.
      ArrayList coreLogs = manager.listLogFiles();
      if (coreLogs != null) {
         int added = 0;

         for (File file : (List<File>) CollectionsKt.sortedWith(coreLogs, new SortComparator((byte) 5))) {
            String fileName = file.getName();
            long length = file.length();
            if (added < 3 && length > 100L) {
               if (fileName.endsWith(".zip")) {
                  this.logInfo("+" + fileName + " [" + length + "]");
                  files.add(file);
                  added++;
               }
            }
         }
      }

      File zipFile = manager.zipLogFile();
      String zipName = zipFile.getName();
      long zipLength = zipFile.length();
      // The core's zipped log is added only when larger than 100 bytes and not already in the
      // list, which avoids a duplicate attachment.
      if (zipLength > 100L && !files.contains(zipFile)) {
         this.logInfo("+" + zipName + " [" + zipLength + "]");
         files.add(zipFile);
      }

      String chooserTitle = context.getString(2131886790);
      String subject = context.getString(2131886791, userName);
      String[] recipients = {context.getString(2131886851)};
      File[] attachments = files.toArray(new File[0]);
      Context appContext = host.getApplicationContext();
      String packageName = appContext.getPackageName();
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND_MULTIPLE");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.EMAIL", recipients);
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      intent.putExtra("android.intent.extra.TEXT", text);
      ArrayList<Uri> uris = new ArrayList<>();
      if (attachments.length != 0) {
         for (File attachment : attachments) {
            // Builds the URI the way the FileProvider path strategy does: take the canonical path,
            // find the configured root that contains it, and encode "<rootName>/<relative path>"
            // under the authority "<package>.FileProvider".
            e50 strategy = e50.b(appContext, 0, packageName + ".FileProvider");
            String canonicalPath;
            try {
               canonicalPath = attachment.getCanonicalPath();
            } catch (IOException e) {
               // When a canonical path cannot be resolved, the matter goes to ExceptionHelpers and
               // the method returns, so no chooser is started for this request.
               ExceptionHelpers.throwIllegalArgument("Failed to resolve canonical path for " + attachment);
               return;
            }

            // Pick the configured root with the longest path that contains the file.
            Map.Entry root = null;

            for (Object item : strategy.b.entrySet()) {
               Map.Entry candidate = (Map.Entry) item;
               String rootPath = ((File) candidate.getValue()).getPath();
               if (e50.d(canonicalPath).startsWith(e50.d(rootPath).concat("/"))
                       && (root == null || rootPath.length() > ((File) root.getValue()).getPath().length())) {
                  root = candidate;
               }
            }

            if (root == null) {
               ExceptionHelpers.throwIllegalArgument(Texts.concat("Failed to find configured root that contains ", canonicalPath));
               return;
            }

            String rootPath = ((File) root.getValue()).getPath();
            // The relative path skips the separator only when the root path lacks a trailing
            // slash. A root "/x/logs" with file "/x/logs/a.zip" gives "a.zip", and the URI path
            // becomes "<rootName>/a.zip".
            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                    : canonicalPath.substring(rootPath.length() + 1);
            String encodedPath = Uri.encode((String) root.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uri = new Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build();
            uris.add(uri);
         }

         intent.addFlags(1);
         intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(uris));
      }

      Intent chooser = Intent.createChooser(intent, chooserTitle);
      chooser.addFlags(268435457);
      // Each activity that can handle the chooser is given permission on every attached URI one by
      // one, so whichever target the user picks can read the files.
      if (!uris.isEmpty()) {
         List<ResolveInfo> handlers = appContext.getPackageManager().queryIntentActivities(chooser, 65536);

         for (ResolveInfo handlerInfo : handlers) {
            String targetPackage = handlerInfo.activityInfo.packageName;
            LogFiles grantLog = CrashLoggingApplication.logFiles;
            if (grantLog != null) {
               grantLog.log("RS3.makeChooser", "grantUriPermission: " + targetPackage);
            }

            int size = uris.size();
            int index = 0;
            while (index < size) {
               Uri uri = uris.get(index);
               index++;
               LogFiles uriLog = CrashLoggingApplication.logFiles;
               if (uriLog != null) {
                  uriLog.log("RS3.makeChooser", "  <- " + uri);
               }

               appContext.grantUriPermission(targetPackage, uri, 1);
            }
         }
      }

      // A failure to start the chooser is logged rather than thrown, so sending logs never crashes
      // the caller.
      try {
         host.startActivity(chooser);
         this.logInfo("   -> ok");
      } catch (Exception e) {
         this.logError("  X: " + e.getMessage());
      }
   }

   /**
    * Starts the VoIP core once per stop and only while networkAvailable is true. It rotates the
    * core logs, attaches the listener and user agent, and treats a start() result of 0 as success.
    * configureCore runs afterwards in every case, but it returns early when the core did not
    * start.
    */
   public final void startVoipCore(String reason) {
      this.logInfo("start voip core [" + reason + "]");
      LinphoneManager manager = this.voipCore;
      if (manager.started) {
         this.logInfo("  x: already started");
         return;
      }

      if (!this.networkAvailable) {
         this.logInfo("  x: network unavailable");
         return;
      }

      Core core = manager.core;
      AppLogger coreLogger = manager.logger;
      AppLogger.info(coreLogger, "clear log ...");
      StringBuilder cleared = new StringBuilder();
      manager.rotateLogs(cleared);
      if (cleared.length() > 0) {
         AppLogger.info(coreLogger, cleared.toString());
      }

      AppLogger.info(coreLogger, "starting");
      core.addListener(manager.coreListener);
      core.setUserAgent(this.userAgent, "");
      int result = core.start();
      AppLogger.info(coreLogger, "start core: " + result);
      boolean started = result == 0;
      manager.started = started;
      if (started) {
         manager.enumerateAudioDevices();
         manager.applyDefaults();
         // Only the first known account is registered at start; configureCore later adds the
         // account held in settings.
         AccountInfo2 first = (AccountInfo2) CollectionsKt.firstOrNull(manager.accounts);
         if (first != null) {
            manager.addAccount(first);
         }
      }

      this.configureCore();
   }

   /**
    * Logs the event, then adds a SyslogInfo to the front of the queue's entries, so the newest
    * comes first. An entry whose uid matches an existing one is dropped. A JSON file is written
    * only when the directory is available, the entry has a non-zero time and no file of that name
    * exists yet. An unsent entry marks the queue as having unsent entries and is handed to
    * queue.post.
    */
   public final void logSyslog(String category, String action, String message, Map data) {
      this.logInfo(Texts.builderOf("syslog: ", action, " ", message, " ").append(data).toString());
      SyslogQueue queue = (SyslogQueue) this.syslogStoreLazy.getValue();
      SyslogInfo info = new SyslogInfo(category, action, message, data);
      AppLogger queueLogger = queue.logger;
      AppLogger.info(queueLogger, "append [core]: " + info);
      CopyOnWriteArrayList entries = queue.entries;
      Iterator iterator = entries.iterator();
      Object existing = null;

      while (iterator.hasNext()) {
         Object candidate = iterator.next();
         if (((SyslogInfo) candidate).getUid() == info.getUid()) {
            existing = candidate;
            break;
         }
      }

      if (existing != null) {
         AppLogger.warn(queueLogger, "  x: exists");
         return;
      }

      boolean saved = false;
      entries.add(0, info);
      if (queue.ensureDir()) {
         File file = null;
         try {
            // A zero time is turned into an exception so the catch logs the entry and leaves saved
            // false, instead of writing a file with a meaningless name.
            if (info.getTime() == 0L) {
               throw new Exception("no time");
            }

            file = new File(queue.dir, info.getJsonFileName());
            if (!file.exists()) {
               String json = info.toJson().toString();
               x50.J(file, json);
               saved = true;
            }
         } catch (Exception e) {
            String fileName = file != null ? file.getName() : null;
            AppLogger.info(queueLogger, "save: " + info + " [" + fileName + "]");
            AppLogger.error(queueLogger, "  x: " + e.getMessage());
         }
      }

      AppLogger.info(queueLogger, "save: " + saved);
      if (!info.getSent()) {
         queue.hasUnsent = true;
         queue.post(info);
      }
   }

   /**
    * Stores a changed Firebase token and adds it to systemInfo. The token is sent alone only when
    * system info was already posted; otherwise the next postSystemInfo carries it. An unchanged
    * token is only logged.
    */
   public final void onFirebaseToken(String token) {
      if (!token.equals((String) this.getSettings().firebaseToken.readValue())) {
         CrashReporter settings = this.getSettings();
         SharedPrefValue value = settings.firebaseToken;
         value.setValue(token);
         this.systemInfo.put("firebase_token", token);
         this.logInfo("New Firebase token: <...>");
         if (this.lastPostTime > 0L) {
            TmsApiClient api = this.getAccountApi();
            Map update = Collections.singletonMap("firebase_token", token);
            api.updateUser(update, new TokenUpdateCallback((byte) 0));
         }
         return;
      }

      this.logInfo("Update Firebase token skipped");
   }

   /**
    * Works like the Firebase handler for the Huawei token, with its own callback variant; the
    * token text is kept out of the log.
    */
   public final void onHuaweiToken(String token) {
      if (!token.equals((String) this.getSettings().huaweiToken.readValue())) {
         this.logInfo("New Huawei token: <...>");
         CrashReporter settings = this.getSettings();
         SharedPrefValue value = settings.huaweiToken;
         value.setValue(token);
         this.systemInfo.put("huawei_token", token);
         if (this.lastPostTime > 0L) {
            TmsApiClient api = this.getAccountApi();
            Map update = Collections.singletonMap("huawei_token", token);
            api.updateUser(update, new TokenUpdateCallback((byte) 1));
         }
         return;
      }

      this.logInfo("Update Huawei token skipped");
   }

   /**
    * Completes the step with the number of integrated contacts. Demo accounts get a rebuilt list
    * from the TMS contacts, with Echo entries renamed and shown online and all others offline;
    * that list is not saved. Other accounts merge in TMS contacts not already present, judged by
    * equals(), and then write the list to "integrated.json". A logged-out user gets 0.
    */
   public final void updateIntegratedContacts(Step result) {
      this.logInfo("update integrated contacts");
      if (!this.getAccountApi().isLoggedIn()) {
         this.logWarn("  x: not logged in");
         result.complete(0);
         return;
      }

      AccountInfo2 account = this.voipCore.getCurrentAccount();
      AccountType type = account != null ? account.type : null;
      ArrayList tms = this.tmsContacts;
      ArrayList integrated = this.integratedContacts;
      if (type == AccountType.Demo) {
         this.logInfo("  -> demo");
         integrated.clear();
         int size = tms.size();

         for (int index = 0; index < size; index++) {
            ContactInfo contact = (ContactInfo) tms.get(index);
            ContactStatus status;
            if (contact.type == ContactType.Echo) {
               String name = this.context.getString(2131886453);
               contact.displayName = name;
               status = ContactStatus.Online;
            } else {
               status = ContactStatus.Offline;
            }

            // Every phone inherits the contact's status so per-number indicators match the
            // contact.
            contact.status = status;
            ArrayList phones = contact.phones;
            int phoneCount = phones.size();

            for (int phoneIndex = 0; phoneIndex < phoneCount; phoneIndex++) {
               PhoneEntry entry = (PhoneEntry) phones.get(phoneIndex);
               entry.status = contact.status;
            }

            integrated.add(contact);
            this.logInfo("  " + contact);
         }

         result.complete(integrated.size());
         return;
      }

      if (!tms.isEmpty()) {
         this.logInfo("apply tms contacts");
         int size = tms.size();

         for (int index = 0; index < size; index++) {
            ContactInfo contact = (ContactInfo) tms.get(index);
            if (!integrated.contains(contact)) {
               integrated.add(contact);
            }
         }

         this.logInfo("  -> " + integrated.size());
      }

      // The step completes before the save, so the caller is not held up by the file write.
      result.complete(integrated.size());
      this.saveContacts("integrated", integrated);
   }

   /**
    * Same flow as the other token handlers for the RuStore token, except the log shows the token
    * cut by CallNameFormatter.truncate(16, ...).
    */
   public final void onRuStoreToken(String token) {
      if (!token.equals((String) this.getSettings().ruStoreToken.readValue())) {
         this.logInfo("New RuStore token: ".concat(CallNameFormatter.truncate(16, token)));
         this.systemInfo.put("rustore_token", token);
         CrashReporter settings = this.getSettings();
         SharedPrefValue value = settings.ruStoreToken;
         value.setValue(token);
         if (this.lastPostTime > 0L) {
            TmsApiClient api = this.getAccountApi();
            Map update = Collections.singletonMap("rustore_token", token);
            api.updateUser(update, new TokenUpdateCallback((byte) 2));
         }
         return;
      }

      this.logInfo("Update RuStore token skipped");
   }

   /**
    * Posts one call to "/call" as "key=value" pairs joined by "&" in insertion order. uid, card
    * and push_uid are left out when empty, push_src is added only when the call carries push info,
    * and ctype is "1" for video and "0" otherwise. CallUploadCallback handles the reply for this
    * call.
    */
   public final void uploadCall(CallInfo call, String source) {
      String card = call.source;
      this.logInfo("uploadCall(" + source + "): " + call);
      LinkedHashMap params = new LinkedHashMap<>();
      String callUid = call.callUid;
      if (callUid.length() > 0) {
         params.put("uid", callUid);
      }

      CallDirection direction = call.direction;
      params.put("dir", String.valueOf(direction.code));
      params.put("phone", call.remote);
      if (card.length() > 0) {
         params.put("card", card);
      }

      params.put("dt", CallNameFormatter.formatDateTime(new Date(call.startedAt)));
      params.put("dur", String.valueOf(call.duration));
      CallStatus status = call.status;
      params.put("status", String.valueOf(status.code));
      params.put("ctype", call.isVideo ? "1" : "0");
      PushInfo push = call.pushInfo;
      if (push != null) {
         String pushUid = push.uid;
         if (pushUid.length() > 0) {
            params.put("push_uid", pushUid);
         }

         params.put("push_src", String.valueOf(push.source));
      }

      this.logInfo("  post data: " + params);
      TmsApiClient api = this.getAccountApi();
      CallUploadCallback callback = new CallUploadCallback(this, call, (byte) 0);
      ArrayList pairs = new ArrayList<>();

      for (Object item : params.entrySet()) {
         Map.Entry entry = (Map.Entry) item;
         pairs.add((String) entry.getKey() + "=" + (String) entry.getValue());
      }

      api.sendRequest("postCall", 1, "/call", CollectionsKt.joinToString(pairs, "&", "", "", -1, "...", null), new ResultDispatcher(callback, (byte) 7));
   }

   public final void logWarn(String message) {
      AppLogger.warn(this.logger, message);
   }

   /**
    * Debounces account status: any pending status task is cancelled, and a new one is posted one
    * second later only when the state differs from the last reported one, so quick flips collapse
    * into a single report. For states with ordinals 7 to 10 while no activity is in front, the
    * self-kill task is scheduled ten seconds out.
    */
   public final void onAccountStatus(AccountInfo2 account) {
      this.logInfo("AccountStatus: " + account.state);
      AccountState state = account.state;
      Handler handler = this.handler;
      CoreTask statusTask = this.accountStatusTask;
      handler.removeCallbacks(statusTask);
      if (state != this.lastAccountState) {
         this.pendingAccountState = state;
         handler.postDelayed(statusTask, 1000L);
      }

      switch (account.state.ordinal()) {
         case 7:
         case 8:
         case 9:
         case 10:
            if (this.activityTracker.current == null) {
               this.logInfo("  current activity is null -> wait for for 10 sec");
               handler.postDelayed(this.selfKillTask, 10000L);
            }
            break;
         default:
            break;
      }
   }

   @Override
   public final fr1 b() {
      return this.modelStore;
   }

   @Override
   public final mj0 d() {
      return this.lifecycle;
   }

   /**
    * Applies only while the service setting is off. With no foreground activity, no active calls
    * and no pending push, it schedules the self-kill task in ten seconds. Otherwise it cancels a
    * scheduled one: on API 29 and above only after checking hasCallbacks so the log tells cancel
    * from skip, and below that by always removing it.
    */
   public final void onActivityChanged(Activity activity) {
      if (!this.getSettings().serviceEnabled.readBoolean()) {
         String activityName = activity != null ? activity.getLocalClassName() : null;
         int callsNb = this.voipCore.core.getCallsNb();
         this.logInfo("Activity:" + activityName + " calls:" + callsNb + " push:" + this.pendingPush);
         CoreTask killTask = this.selfKillTask;
         Handler handler = this.handler;
         if (activity == null && callsNb == 0 && this.pendingPush == null) {
            this.logInfo("  -> wait for 10 sec for self kill");
            handler.postDelayed(killTask, 10000L);
            return;
         }

         if (Build.VERSION.SDK_INT >= 29) {
            if (handler.hasCallbacks(killTask)) {
               this.logInfo("  -> cancel self kill");
               handler.removeCallbacks(killTask);
               return;
            }

            this.logInfo("  -> skip self kill");
            return;
         }

         this.logInfo("  -> skip self kill");
         handler.removeCallbacks(killTask);
      }
   }

   /**
    * Adds a finished call to the call log with the normalized number and a matching contact uid,
    * marks calls with a positive duration as OK, records the call's card, and then uploads the
    * entry. Returns early when the call log already holds a duplicate, so that call is neither
    * stored nor uploaded again.
    */
   public final void appendCallLog(CallInfo call, String source) {
      String card = call.source;
      this.logInfo("appendCallLog(" + source + "): " + call);
      int phoneFormat = CallConstants.value;
      String remote = AddressUtils.normalize(call.remote);
      if (this.getCallLogStore().findDuplicate(call) != null) {
         this.logWarn("  x: call already exists");
         return;
      }

      ContactInfo contact = this.getContactStore().findContact(call);
      this.logInfo("  -> " + contact);
      String contactUid = contact != null ? contact.uid : null;
      CallStatus status = call.duration > 0 ? CallStatus.OK : call.status;
      CallInfo entry = new CallInfo(call.callId, call.callUid, call.direction, remote, contactUid == null ? "" : contactUid, call.source, call.startedAt, call.connectedAt, call.duration, null, status, null, call.pushInfo, call.isVideo, false, 10752);
      CallLogManager store = this.getCallLogStore();
      ArrayList calls = store.calls;
      AppLogger storeLogger = store.logger;
      AppLogger.info(storeLogger, "append call (" + source + "): " + entry);
      // The store's own duplicate check is repeated on the rebuilt entry; a hit skips only the
      // store append, and the card and upload steps below still run.
      if (store.findDuplicate(entry) != null) {
         AppLogger.warn(storeLogger, "  x: call exists");
      } else {
         try {
            calls.add(entry);
            AppLogger.info(storeLogger, "save call: " + store.saveCall(entry, false));
            // Re-sorted after every append with SortComparator so the list keeps the order that
            // comparator defines; a single entry needs no sort.
            if (calls.size() > 1) {
               gl.O(calls, new SortComparator((byte) 2));
            }

            store.lastSaveTime = System.currentTimeMillis();
            if (!entry.isUploaded) {
               store.hasPending = true;
            }

            store.dispatchBroadcast(WriteOperation.AppendOne, entry);
         } catch (Exception e) {
            AppLogger.error(storeLogger, "  X: " + e.getMessage());
         }
      }

      // Card files are saved only when appendCard reports that it changed something.
      if (card.length() > 0 && this.getCardStore().appendCard(card, Double.NaN)) {
         CardStore.saveCards(this.getCardStore());
      }

      this.uploadCall(entry, source);
   }

   /**
    * Reacts to each call state. It cancels any self-kill, resolves the pending push, and then
    * handles ringing, call-screen start and the end states. Every path writes a "call" syslog
    * entry from the finally block with the remote, card and video flag, plus timing for ended
    * calls.
    */
   public final void onCallStateChanged(CallInfo call) {
      CallState2 state = call.state;
      int duration = call.duration;
      CallDirection direction = call.direction;
      CallStatus status = call.status;
      String reason = call.reason;
      this.logInfo("Call state changed: " + state);
      Handler handler = this.handler;
      handler.removeCallbacks(this.selfKillTask);
      StringBuilder report = new StringBuilder("call: " + state);
      String remote = call.remote;
      String card = call.source;
      Map data = MapsKt.mutableMapOf(new Pair("remote", remote), new Pair("card", card), new Pair("video", String.valueOf(call.isVideo)));
      LinphoneManager manager = this.voipCore;
      Context context = this.context;

      try {
         PushInfo push = this.pendingPush;
         if (push != null) {
            // Attach the pending push to an incoming call from the same number received within a minute.
            if (direction == CallDirection.Incoming) {
               long acceptedAt = push.acceptedAt;
               // acceptedAt of 0 means the push has not been matched yet, so the current time
               // stands in. A push created 30 s earlier gives 30 < 60 and can attach, while one
               // created 90 s earlier cannot. The push is cleared afterwards whether or not it
               // matched.
               if (((acceptedAt <= 0L ? System.currentTimeMillis() : acceptedAt) - push.createdAt) / 1000L < 60L) {
                  String pushRemote = push.remote;
                  int phoneFormat = CallConstants.value;
                  if (og0.f(pushRemote, AddressUtils.normalize(remote))) {
                     push.acceptedAt = System.currentTimeMillis();
                     this.logInfo("Set push info: " + push);
                  }
               }
            }

            this.pendingPush = null;
         }

         switch (state.ordinal()) {
            case 2:
               // An incoming call is declined as Busy when isCallBusy reports a GSM or Telecom
               // conflict. Otherwise, with auto answer on, it is answered at once for a delay of 0
               // or through a CoreTask after the stored delay in milliseconds.
               if (this.isCallBusy()) {
                  manager.declineCall("Core.GsmActiveCall", CallStatus.Busy);
                  report.append(" x: gsm call active -> decline");
               } else if (this.getSettings().autoAnswerEnabled.readBoolean()) {
                  int delay = this.getSettings().autoAnswerDelay.readInt();
                  if (delay == 0) {
                     this.logInfo("Auto answering call immediately");
                     report.append(" -> auto answer");
                     manager.answerCall();
                  } else {
                     this.logInfo("Scheduling auto answering in " + delay + " ms");
                     report.append(" -> auto answer via " + delay + " ms");
                     handler.postDelayed(new CoreTask(this, (byte) 3), delay);
                  }
               }
               break;
            case 9:
               startCallScreen(this, null, 3);
               break;
            case 21:
            case 22:
               report.append(" " + duration + " s");
               data.put("started", CallNameFormatter.formatDateTime(new Date(call.startedAt)));
               data.put("duration", String.valueOf(duration));
               if (reason.length() > 0) {
                  data.put("reason", reason);
               }

               // Ordinal 21 shows an error message chosen by status through liveData. Ordinal 22
               // reports a declined outgoing call and schedules the call-log entry 100 ms later.
               // Both then stop the service when the setting is off.
               if (state.ordinal() == 21) {
                  this.logWarn("Call error reason is " + reason + " [" + status + "]");
                  String message;
                  switch (status.ordinal()) {
                     case 5:
                        message = context.getString(2131886302);
                        break;
                     case 7:
                        message = context.getString(2131886301);
                        break;
                     case 10:
                        message = context.getString(2131886298);
                        break;
                     case 13:
                        message = context.getString(2131886297);
                        break;
                     case 17:
                        message = context.getString(2131886300);
                        break;
                     case 22:
                        message = context.getString(2131886299);
                        break;
                     default:
                        message = context.getString(2131886296, status + " / " + reason);
                        break;
                  }

                  this.liveData.i(message);
               } else {
                  if (direction == CallDirection.Outgoing && reason.equalsIgnoreCase("DECLINED")) {
                     this.logInfo("Call has been declined");
                     String message = context.getString(2131886295);
                     this.liveData.i(message);
                  }

                  bd0 durationCompanion = j00.b;
                  this.postToCallLog(call, og0.N(100, DurationUnit.MILLISECONDS));
               }

               this.logInfo("OnCallEnded");
               if (!this.getSettings().serviceEnabled.readBoolean()) {
                  this.logInfo("Stop service");
                  int notificationId = RsService.startResult;
                  Intent serviceIntent = new Intent(context, RsService.class);
                  serviceIntent.setAction("stop");
                  context.startService(serviceIntent);
               }
               break;
            default:
               break;
         }
      } finally {
         this.logSyslog("core", "call", report.toString(), data);
      }
   }

   /**
    * Needs camera, audio and call-phone permissions together; if any is missing it requests all
    * three with request code 1 and returns, so the call is placed only on a later attempt.
    */
   public final void callNumber(ToolbarHost host) {
      String uri = Texts.concat("tel:", host.getString(2131886852));
      this.logInfo("call to ".concat(uri));
      String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE"};
      boolean granted = true;

      for (int index = 0; index < 3; index++) {
         String permission = permissions[index];
         granted = granted && this.context.checkSelfPermission(permission) == 0;
      }

      if (!granted) {
         this.logError("  x: no call permission");
         host.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                 "android.permission.CALL_PHONE"}, 1);
         return;
      }

      try {
         Intent intent = new Intent("android.intent.action.CALL");
         Uri data = Uri.parse(uri);
         intent.setData(data);
         host.startActivity(intent);
      } catch (Exception e) {
         this.logError("  X: " + e.getMessage());
      }
   }

   /**
    * Resets the stored core config account to one built from the current user name, drops all VoIP
    * accounts, clears the API client's state when logged in, and marks contacts as unsynced. It
    * then empties both contact lists and their files, the call log and the cards. Card files are
    * deleted one by one, and a Clear event is sent only when the list was non-empty and the
    * directory existed.
    */
   public final void clearAccount() {
      this.logInfo("Clear account ...");
      String appName = CrashLoggingApplication.appName;
      LinphoneManager manager = this.voipCore;
      AccountInfo2 current = manager.getCurrentAccount();
      String userName = current != null ? current.userName : null;
      CoreHelper.getCoreConfig().setAccount(new AccountInfo2(userName == null ? "" : userName, 262142));
      AppLogger.info(manager.logger, "clearAccounts");
      manager.accounts.clear();
      manager.core.clearAccounts();
      if (this.getAccountApi().isLoggedIn()) {
         TmsApiClient api = this.getAccountApi();
         api.errorMessage = "";
         api.responseHandler = new Capabilities();
      }

      SharedPrefValue contactsSynced = this.getSettings().contactsSynced;
      contactsSynced.setBoolean(false);
      this.getSettings().setAccount(new AccountInfo2(null, 262143));
      this.clearContacts("integrated", this.integratedContacts);
      this.clearContacts("tms", this.tmsContacts);
      this.getCallLogStore().clearAll("core");
      CardStore cardStore = this.getCardStore();
      File cardsDir = cardStore.cardsDir;
      AppLogger cardLogger = cardStore.logger;
      AppLogger.info(cardLogger, "clear cards [core]");
      ArrayList cards = cardStore.cards;
      if (cards.isEmpty()) {
         AppLogger.info(cardLogger, "  x: empty");
      } else {
         cards.clear();
         if (!cardsDir.exists()) {
            AppLogger.warn(cardLogger, "  x: no cards dir");
         } else {
            int deleted = 0;
            try {
               String[] names = cardsDir.list();
               if (names != null) {
                  for (String name : names) {
                     File file = new File(cardsDir, name);
                     if (file.delete()) {
                        deleted++;
                     } else {
                        AppLogger.error(cardLogger, "  delete(" + file.getName() + "): error");
                     }
                  }
               }
            } catch (Exception e) {
               AppLogger.error(cardLogger, "  X: " + e.getMessage());
            }

            AppLogger.info(cardLogger, "  " + deleted + " cards deleted");
            cardStore.notifyListeners(CardEvent.Clear, "");
         }
      }

      this.logInfo("  -> ok");
   }

   /**
    * Empties the list in memory first, so the contacts are gone even when the file or directory is
    * absent; only contacts/<name>.json is deleted.
    */
   public final void clearContacts(String name, ArrayList contacts) {
      this.logInfo("clearContacts_".concat(name));
      contacts.clear();
      File dir = new File(this.context.getDataDir(), "contacts");
      if (!dir.exists()) {
         this.logInfo("  x: " + dir + " does not exists");
         return;
      }

      File file = new File(dir, name.concat(".json"));
      this.logInfo("  delete(" + file.getName() + "): " + file.delete());
   }

   /**
    * Pushes settings into the started VoIP manager: codec masks, gains, camera and then the
    * settings account. The audio mask is "G729" alone, or "G729,PCM" on the Linphone backend and
    * "G729,G711" on others when extra codecs are on. The account is added and its apiToken copied
    * to the API client only when both user name and SIP domain are non-empty.
    */
   public final void configureCore() {
      this.logInfo("Configure ...");
      LinphoneManager manager = this.voipCore;
      if (!manager.started) {
         this.logWarn("  x: core not started");
         return;
      }

      try {
         boolean extraCodecs = this.getSettings().extraCodecs.readBoolean();
         String audioCodecs = "G729";
         if (extraCodecs) {
            audioCodecs = "G729".concat(manager.backend == BackendType.Linphone ? ",PCM" : ",G711");
         }

         this.logInfo("  audio codec mask: ".concat(audioCodecs));
         manager.audioCodecs = audioCodecs;
         this.logInfo("  video codec mask: H264");
         manager.videoCodecs = "H264";
         this.logInfo("  microphone gain, db: " + this.getSettings().micGain.readFloat());
         manager.micGain = this.getSettings().micGain.readFloat();
         this.logInfo("  playback gain, db: " + this.getSettings().playbackGain.readFloat());
         manager.playbackGain = this.getSettings().playbackGain.readFloat();
         this.logInfo("  echo canceller tail, ms: " + this.getSettings().echoTailMs.readLong());
         // The echo tail is read and logged but never copied to the manager, unlike the gains
         // above it.
         this.getSettings().echoTailMs.readLong();
         String cameraId = (String) this.getSettings().cameraId.readValue();
         if (cameraId.length() > 0) {
            this.logInfo("  camera id: ".concat(cameraId));
            manager.selectedCameraId = cameraId;
         }

         this.logInfo("update accounts ...");

         try {
            AccountInfo2 account = this.getSettings().getAccount();
            String sipLogin = account.sipLogin;
            String display = account.display;
            if (account.userName.length() > 0 && account.sipDomain.length() > 0) {
               StringBuilder line = new StringBuilder("  " + account);
               if (display.length() > 0) {
                  line.append(" aka " + eg1.y0(display).toString());
               }

               if (sipLogin.length() > 0) {
                  line.append(" <" + sipLogin + ">");
               }

               this.logInfo(line.toString());
               TmsApiClient api = this.getAccountApi();
               api.errorMessage = account.apiToken;
               manager.addAccount(account);
               return;
            }

            this.logWarn("  x: account is empty");
         } catch (Exception e) {
            this.logInfo("  X: " + e.getMessage());
         }
      } catch (Exception e) {
         this.logInfo("X: " + e.getMessage());
      }
   }

   /**
    * Creates the Telecom helper once. It needs the Telecom setting on and every required
    * permission granted, with READ_PHONE_NUMBERS added on API 30 and above and
    * USE_FULL_SCREEN_INTENT on 29 and above. Returns true when a helper exists afterwards.
    */
   public final boolean createTelecomHelper() {
      this.logInfo("Creating Telecom Helper");
      if (this.telecomHelper != null) {
         this.logInfo("  -> telecom helper already created");
         return true;
      }

      if (this.getSettings().telecomEnabled.readBoolean()) {
         ArrayList permissions = cl.K(new String[]{"android.permission.READ_PHONE_STATE",
                 "android.permission.MANAGE_OWN_CALLS", "android.permission.MODIFY_AUDIO_SETTINGS",
                 "android.permission.VIBRATE"});
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 30) {
            permissions.add("android.permission.READ_PHONE_NUMBERS");
         }

         if (sdk >= 29) {
            permissions.add("android.permission.USE_FULL_SCREEN_INTENT");
         }

         String[] required = (String[]) permissions.toArray(new String[0]);
         Context context = this.context;
         if (CollectionUtil.allGranted(context, required)) {
            this.telecomHelper = new TelecomAccountManager(context);
            this.logInfo("  -> telecom helper created, account is ".concat(this.telecomHelper.isAccountEnabled() ? "enabled" : "disabled"));
            return true;
         }

         this.logWarn("  -> telecom manager permissions not granted");
         return false;
      }

      this.logWarn("  -> telecom manager disabled");
      return false;
   }

   /**
    * With Telecom on, a call counts as busy unless Telecom permits incoming calls and no managed
    * call is running; a missing helper is logged and treated as not busy. With Telecom off, a call
    * is busy only while the GSM monitor reports an active call.
    */
   public final boolean isCallBusy() {
      if (this.getSettings().telecomEnabled.readBoolean()) {
         TelecomAccountManager helper = this.telecomHelper;
         if (helper != null) {
            boolean incomingCallPermitted = helper.telecomManager.isIncomingCallPermitted(helper.phoneAccount.getAccountHandle());
            helper.logMessage("Is incoming call permitted? " + incomingCallPermitted);
            if (incomingCallPermitted) {
               TelecomAccountManager current = this.telecomHelper;
               boolean inManagedCall = current.telecomManager.isInManagedCall();
               current.logMessage("Is in managed call? " + inManagedCall);
               if (!inManagedCall) {
                  return false;
               }
            }

            this.logWarn("Refusing the call with reason busy because Telecom Manager will reject the call");
            return true;
         }

         this.logError("Telecom Manager wasn't created!");
         return false;
      }

      GsmCallMonitor monitor = this.gsmCallMonitor;
      if (monitor != null ? monitor.isActive() : false) {
         this.logWarn("Refusing the call with reason busy because a GSM call is active");
         return true;
      }

      return false;
   }

   /**
    * Turns an unanswered push into a call-log entry with the given status, tagged
    * "dropPush.<source>", and clears it. The lock shared with handlePush stops a new push from
    * being replaced mid-drop.
    */
   public final synchronized void dropPush(String source, CallStatus status) {
      PushInfo current = this.pendingPush;
      this.logInfo("DropPush(" + source + ", " + status + "): " + current);
      PushInfo push = this.pendingPush;
      if (push != null) {
         String logSource = "dropPush.".concat(source);
         this.appendCallLog(new CallInfo("", null, CallDirection.Incoming, push.remote, null, push.card, push.createdAt, 0L, 0, CallState2.Idle, status, null, push, false, false, 59794),
                 logSource);
         this.pendingPush = null;
      }
   }

   public final void logError(String message) {
      AppLogger.error(this.logger, message);
   }

   /**
    * Registers the contacts listener once, resets its state and all three contact lists, then
    * rebuilds the TMS contacts from the API's items and requests the address book from "/abook".
    * The listener holds the step to complete. When logged out it clears the contact store and
    * leaves the step to that path.
    */
   public final void requestContacts(Step result) {
      ContactStore store = this.getContactStore();
      ContactsListener listener = this.tmsListener;
      synchronized (store) {
         if (!store.listeners.contains(listener)) {
            store.listeners.add(listener);
         }
      }

      ContactsListener tms = this.tmsListener;
      tms.fetching = false;
      tms.completion = result;
      this.tmsContacts.clear();
      this.pendingContacts.clear();
      this.integratedContacts.clear();
      synchronized (this) {
         this.logInfo("requestTmsContacts ...");
         this.tmsContacts.clear();
         if (this.getAccountApi().isLoggedIn()) {
            AccountInfo2 account = this.voipCore.getCurrentAccount();
            if ((account != null ? account.type : null) != AccountType.Demo) {
               // Non-Android contacts get uids shifted by one million.
               int nextUid = 900000;

               for (ContactPhone phone : (List<ContactPhone>) this.getAccountApi().items) {
                  ContactType kind = EmojiCompatCallback.toType(phone.type);
                  if (kind != ContactType.Unknown) {
                     ContactInfo contact = new ContactInfo(kind);
                     int nameRes;
                     switch (kind.ordinal()) {
                        case 1:
                           nameRes = 2131886452;
                           break;
                        case 2:
                           nameRes = 2131886456;
                           break;
                        case 3:
                           nameRes = 2131886455;
                           break;
                        case 4:
                           nameRes = 2131886454;
                           break;
                        case 5:
                           nameRes = 2131886453;
                           break;
                        default:
                           nameRes = 0;
                           break;
                     }

                     // Items of a known type without a name resource are logged and skipped, and
                     // they do not use up a uid.
                     if (nameRes > 0) {
                        String name = this.context.getString(nameRes);
                        contact.displayName = name;
                        contact.phones.add(new PhoneEntry(phone.phone, name));
                        // First Android item: following = 900001, uid "900000". Next, a
                        // non-Android item: following = 900002, nextUid = 900001 + 1000000, uid
                        // "1900001". The counter then resumes at 900002.
                        int following = nextUid + 1;
                        if (kind != ContactType.Android) {
                           nextUid += 1000000;
                        }

                        contact.uid = String.valueOf(nextUid);
                        this.tmsContacts.add(contact);
                        AppLogger registryLogger = LoggerRegistry.logger;
                        nextUid = following;
                        continue;
                     }

                     this.logWarn("  x: " + phone);
                  }
               }
            }

            TmsApiClient api = this.getAccountApi();
            ApiResponseHandler handler = new ApiResponseHandler(this, (byte) 0);
            api.sendRequest("getContacts", 0, "/abook", "", new ResultDispatcher(handler, (byte) 5));
            return;
         }

         this.logWarn("  x: not logged in");
         this.getContactStore().clear();
      }
   }

   public final CallLogManager getCallLogStore() {
      return (CallLogManager) this.callLogStoreLazy.getValue();
   }

   public final CardStore getCardStore() {
      return (CardStore) this.cardStoreLazy.getValue();
   }

   public final CrashReporter getSettings() {
      return (CrashReporter) this.settingsLazy.getValue();
   }

   public final ContactStore getContactStore() {
      return (ContactStore) this.contactStoreLazy.getValue();
   }

   public final NoticeStore getNotificationStore() {
      return (NoticeStore) this.notificationStoreLazy.getValue();
   }

   public final CallNotifier getCallNotifier() {
      return (CallNotifier) this.callNotifierLazy.getValue();
   }

   public final TmsApiClient getAccountApi() {
      return (TmsApiClient) this.apiLazy.getValue();
   }

   public final DiskCache getSipApi() {
      return (DiskCache) this.sipApiLazy.getValue();
   }

   public final void logInfo(String message) {
      AppLogger.info(this.logger, message);
   }

   // Read by the home and check-up screens.
   private AccountHelper accountHelper;

   /**
    * Synchronized so concurrent callers share a single AccountHelper built on the connectivity
    * manager.
    */
   public final synchronized AccountHelper getAccountHelper() {
      if (this.accountHelper == null) {
         this.accountHelper = new AccountHelper(this.connectivityManager);
      }
      return this.accountHelper;
   }

   /**
    * Returns a fresh ServerConfig over the account API on every call, so callers keep no shared
    * instance.
    */
   public final ServerConfig getOnlineConfig() {
      return new ServerConfig(this.getAccountApi());
   }

   // The notification manager, as the service, the receiver and the call screen name it.
   public final CallNotifier getSyslogStore() {
      return this.getCallNotifier();
   }

   public final ServerConfig getServerConfig() {
      return this.getOnlineConfig();
   }

   public final void openSettings(BaseActivity activity) {
      activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.context.getPackageName(), null)));
   }

   /**
    * Requests only the permissions still missing, with request code 1. On API 33 and above
    * POST_NOTIFICATIONS is part of the set; below that VIBRATE takes its place.
    */
   public final void openPermissions(BaseActivity activity) {
      ArrayList<String> missing = new ArrayList<>();
      for (String permission : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE",
              "android.permission.READ_PHONE_STATE", Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : "android.permission.VIBRATE"}) {
         if (this.context.checkSelfPermission(permission) != 0) {
            missing.add(permission);
         }
      }
      this.logInfo("request permissions: " + missing);
      if (!missing.isEmpty()) {
         activity.requestPermissions(missing.toArray(new String[0]), 1);
      }
   }
}
