/*
 * Turns call-state updates and pushed notices into Android notifications, and keeps a bound
 * RsService running in the foreground while a call is shown. onCallStatus is the entry point for
 * call events. It chooses among the missed-call, incoming-call and ongoing-call paths and cleanup,
 * then reaches postNotification and startForegroundWithCall. The notifiables map keys one
 * Notifiable per normalized remote address, and its id and tag are later used to cancel the
 * notification. foregroundId records which notification currently holds the service in the
 * foreground, with 0 meaning none. attachServiceForeground must run before any call notification
 * can move the service to the foreground, because it sets service and builds serviceNotification.
 * The constructor creates the notification channels once, before anything is posted.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.HashMap;
import java.util.Map;

import ru.ixsarix.rs3.NotificationsReceiver;
import ru.ixsarix.rs3.R;
import ru.ixsarix.rs3.RsService;

/**
 * Holds mutable state in plain HashMaps and int fields without synchronization, so the methods
 * that touch notifiables, foregroundId and missedCallCount assume callers use one thread.
 */
public final class CallNotifier {
  public static final int zeroValue;
  /**
   * Built from the count 60 and the SECONDS unit; it is turned into a plain long through
   * Durations.of for the screen wake lock and the timeout of the notification built on the Xiaomi
   * path.
   */
  public static final long ringTimeout;
  public final Context context;
  public final Logger3 logger;
  /**
   * Id of the notification passed to the service's startForeground, or 0 when no call notification
   * holds it. startForegroundWithCall only acts while this is 0, and the stop and dismiss paths
   * reset it. The value 1 matches the id that attachServiceForeground and
   * stopForegroundNotification use for the plain service notification.
   */
  public int foregroundId;
  /**
   * Set by attachServiceForeground. While it is null, none of the foreground paths can run and
   * they only log.
   */
  public RsService service;
  /**
   * Built once on the first attach and reused later when the service drops back from a call
   * notification to the plain service notification.
   */
  public Notification serviceNotification;
  /**
   * Maps a normalized remote address to its Notifiable (id, tag, remote, source, push info). Only
   * one entry exists per address, so an entry with a different tag replaces the old one in
   * getOrCreateNotifiable.
   */
  public final HashMap notifiables;
  /**
   * Maps a notice uid to the NoticeEntry that fixes its notification id, so a repeated notice with
   * the same uid updates the same notification.
   */
  public final HashMap notices;
  /**
   * Counts missed incoming calls for the single missed-call notification. Only the missed-call
   * branch increments it.
   */
  public int missedCallCount;

  /**
   * Each channel id is computed on first getValue through a StringSupplier bound to this instance,
   * with a byte selector.
   */
  public final LazyValue serviceChannelId;
  public final LazyValue incomingChannelId;

  public final LazyValue noticeChannelId;

  /**
   * Resolved lazily on the first getCallController call and used for the contact store, the
   * activity tracker and the call screen.
   */
  public final LazyValue callController;

  public final LazyValue notificationHelper;

  static {
    // A constant with no use in this code.
    zeroValue = 0;
    DurationUnits seconds = DurationUnits.SECONDS;
    // The second og0.N call below has its result discarded; only this assignment affects
    // ringTimeout.
    ringTimeout = og0.N(60, seconds);
    og0.N(60, seconds);
  }

  /**
   * Registers the four channels at construction time. Creating a channel whose id already exists
   * does not reset the settings the user changed, so repeated construction is harmless for
   * existing channels.
   */
  public CallNotifier(Context context) {
    this.context = context;
    logger = new Logger3("Not.Manager", (byte) 15);
    callController = new LazyValue(new SharedProvider((byte) 21));
    // Has to be assigned before the canUseFullScreenIntent call further down, which reads the
    // helper through getNotificationHelper.
    notificationHelper = new LazyValue(new StringSupplier(this, (byte) 0));
    serviceChannelId = new LazyValue(new StringSupplier(this, (byte) 1));
    incomingChannelId = new LazyValue(new StringSupplier(this, (byte) 2));
    noticeChannelId = new LazyValue(new StringSupplier(this, (byte) 3));

    notifiables = new HashMap();
    notices = new HashMap();

    // This call-progress channel id lives only in this local. The ongoing-call paths in
    // onCallStatus post to the service channel id instead.
    LazyValue callChannelId = new LazyValue(new StringSupplier(this, (byte) 4));

    StringBuilder status = new StringBuilder();
    status.append("Created: canUseFullScreenIntent:");
    // Logs only. The result does not change which notifications are built.
    status.append(canUseFullScreenIntent());
    logDebug(status.toString());

    // Low importance, no vibration, no lights and no badge, because this channel carries the
    // persistent service notification.
    NotificationChannel channel = new NotificationChannel(getServiceChannelId(),
        context.getString(R.string.notification_category_service),
        NotificationManager.IMPORTANCE_LOW);
    channel.setDescription(context.getString(R.string.notification_category_service));
    channel.enableVibration(false);
    channel.enableLights(false);
    channel.setShowBadge(false);
    getNotificationHelper().createChannel(channel);

    logDebug("Create incoming call notification channel");
    // High importance with vibration and lights, so incoming calls can interrupt the user.
    // setImportance below repeats the value passed to the constructor.
    NotificationChannel channel2 = new NotificationChannel((String) incomingChannelId.getValue(),
        context.getString(R.string.notification_category_incoming_call), NotificationManager.IMPORTANCE_HIGH);
    channel2.setDescription(context.getString(R.string.notification_category_incoming_call));
    channel2.setLightColor(context.getColor(R.color.notificationLEDColor));
    channel2.enableVibration(true);
    channel2.enableLights(true);
    channel2.setShowBadge(true);
    channel2.setImportance(NotificationManager.IMPORTANCE_HIGH);
    getNotificationHelper().createChannel(channel2);

    // Low-importance channel for calls in progress, created with the call-progress title.
    NotificationChannel channel3 = new NotificationChannel((String) callChannelId.getValue(),
        context.getString(R.string.notification_category_call_progress), NotificationManager.IMPORTANCE_LOW);
    channel3.setDescription(context.getString(R.string.notification_category_call_progress));
    channel3.setLightColor(context.getColor(R.color.notificationLEDColor));
    channel3.enableVibration(true);
    channel3.enableLights(true);
    channel3.setShowBadge(true);
    getNotificationHelper().createChannel(channel3);

    // High-importance channel used by displayNotice for pushed notices.
    NotificationChannel channel4 = new NotificationChannel((String) noticeChannelId.getValue(),
        context.getString(R.string.notification_category_notices), NotificationManager.IMPORTANCE_HIGH);
    channel4.setDescription(context.getString(R.string.notification_category_notices));
    channel4.setLightColor(context.getColor(R.color.notificationLEDColor));
    channel4.enableVibration(true);
    channel4.enableLights(true);
    channel4.setShowBadge(true);
    getNotificationHelper().createChannel(channel4);
  }

  /**
   * Each accessor casts the lazily computed value, so a supplier that yields another type fails
   * here with a ClassCastException.
   */
  public CoreManager getCallController() {
    return (CoreManager) callController.getValue();
  }

  public NotificationHelper getNotificationHelper() {
    return (NotificationHelper) notificationHelper.getValue();
  }

  public String getServiceChannelId() {
    return (String) serviceChannelId.getValue();
  }

  public void logDebug(String message) {
    Logger3.logDebugRaw(logger, message);
  }

  public void logError(String message) {
    Logger3.logErrorRaw(logger, message);
  }

  public void logInfo(String message) {
    Logger3.logInfoRaw(logger, message);
  }

  /**
   * Dispatches on the ordinal of the call state and does nothing for any ordinal outside the
   * listed cases. The result depends on the declaration order of CallState2, so reordering that
   * enum changes the behaviour here.
   */
  public void onCallStatus(CallInfo info) {
    logDebug("Call status: " + info);
    CallState2 status = info.state;
    String source = info.source;
    CallDirection direction = info.direction;
    String remote = info.remote;

    CallDirection incoming = CallDirection.Incoming;
    Context context = this.context;
    // Branches by the ordinal of the call state
    switch (status.ordinal()) {
      // For these two ordinals, only the stale call notifications are cleared.
      case 21:
      case 22:
        dismissOldCallNotifications();
        return;
      // Clears the call notifications first, then posts a missed-call notification only for
      // incoming calls whose duration is 0.
      case 18: {
        dismissOldCallNotifications();
        if (direction == incoming && info.duration == 0) {
          int missedCount = this.missedCallCount + 1;
          this.missedCallCount = missedCount;
          String missedText;
          // From the second missed call on, the text shows the running count. For example, the
          // third miss gives missedCallCount 3 and the count-formatted string. The first miss
          // names the caller instead.
          if (missedCount > 1) {
            logDebug("Updating missed calls notification count to " + missedCount);
            missedText = context.getString(2131886621, Integer.valueOf(this.missedCallCount));
          } else {
            // Caller name resolution: a non-empty contact display name wins, then the non-empty
            // source, then the normalized remote address.
            ContactInfo contact = getCallController().getContactStore().findContact(info);
            String nameCandidate = null;
            if (contact != null) {
              nameCandidate = contact.displayName;
            }

            String resolvedName = nameCandidate != null ? nameCandidate : "";
            if (resolvedName.length() != 0) {
              source = resolvedName;
            }

            if (source.length() == 0) {
              source = AddressUtils.normalize(remote);
            }

            logDebug("Creating missed call notification from [" + source + "]");
            missedText = context.getString(2131886619, source);
          }

          Class mainActivityClass = CrashLoggingApplication.activityClass;
          // Without a registered main activity class, og0.M is called with the field name and the
          // method then throws, because throw null raises a NullPointerException.
          if (mainActivityClass == null) {
            og0.M("mainActivityClass");
            throw null;
          }

          Intent missedIntent = new Intent(context, mainActivityClass);
          missedIntent.setAction("RS3.App.MISSED_CALL_ACTION");
          missedIntent.addFlags(268566532);
          // Request code 0 with the main activity intent, so every missed-call notification shares
          // the same PendingIntent identity.
          PendingIntent missedPendingIntent = PendingIntent.getActivity(context, 0, missedIntent, 201326592);
          // The channel id here comes from a string resource rather than from one of the channels
          // created in the constructor.
          String missedChannelId = context.getString(2131886721);
          NotificationBuilder builder = new NotificationBuilder(context, missedChannelId);
          builder.contentTitle = NotificationBuilder.styledText(context.getString(2131886620));
          builder.contentText = NotificationBuilder.styledText(missedText);
          Notification baseNotification = builder.notification;
          baseNotification.icon = 2131165626;
          builder.setFlag(16, true);
          builder.visibility = 0;
          baseNotification.when = System.currentTimeMillis();
          builder.showWhen = true;
          // The badge number mirrors the running count, so a repeated miss updates one
          // notification instead of stacking several.
          builder.number = this.missedCallCount;
          builder.color = context.getColor(R.color.primary);
          builder.colorized = true;
          builder.colorizedSet = true;
          builder.contentIntent = missedPendingIntent;
          Notification missedNotification = builder.build();
          // Fixed id 2 with the tag "Missed call", so each new miss replaces the previous
          // missed-call notification.
          this.postNotification(2, missedNotification, "Missed call");
        }
        return;
      }
      // For these ordinals, an incoming call is announced only when no notification holds the
      // service foreground. Any other combination is skipped and logged.
      case 2:
      case 3: {
        if (direction == incoming && this.foregroundId == 0) {
          Object powerService = context.getSystemService("power");
          PowerManager powerManager = (PowerManager) powerService;
          boolean isScreenOn = powerManager.isInteractive();

          StringBuilder logMessage = new StringBuilder();
          logMessage.append("  -> isScreenOn: ");
          logMessage.append(isScreenOn);
          logDebug(logMessage.toString());
          // With the screen off on SDK levels below 29, the screen is woken and the call screen is
          // launched directly, so no notification is posted.
          if (!isScreenOn && Build.VERSION.SDK_INT < 29) {
            logDebug("wake up screen");
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(268435482,
                "VoipCoreService:incoming_wake_lock");
            // The wake lock times out after ringTimeout by itself. This code never releases it.
            wakeLock.acquire(Durations.of(ringTimeout));
            CoreManager.startCallScreen(this.getCallController(), remote, 2);
            return;
          }
          // If the tracked foreground activity is CallActivity, the user already sees the call and
          // the notification is skipped.
          Activity activeActivity = getCallController().activityTracker.current;
          String activeActivityName = activeActivity != null ? activeActivity.getLocalClassName() : null;
          if (og0.f(activeActivityName, "ui.call.CallActivity")) {
            logDebug("  -> CallActivity active, skip notification");
            return;
          }
          logDebug("  -> display incoming call notification");
          // The "CallStatusListener" argument is used only in the log line of displayIncomingCall.
          this.displayIncomingCall(info, "CallStatusListener");
          return;
        }
        logInfo("  -> skip notification");
        return;
      }
      // For these ordinals, any notification for the remote is removed first (which also drops the
      // service back to the plain service notification), and then an ongoing-call notification is
      // posted under the tag "Call".
      case 9:
      case 10: case 11: case 12: case 15: {
        this.dismissCall(info, "Not.Manager");
        logDebug("Display call notification");
        String infoString = info.toString();
        String callId = info.callId;

        logDebug(infoString);
        String normalizedRemote2 = AddressUtils.normalize(remote);
        // A second dismissal runs if an entry tagged "Call" is still mapped for this normalized
        // address.
        Notifiable existingNotifiable = (Notifiable) notifiables.get(normalizedRemote2);
        if (existingNotifiable != null) {
          String tag = existingNotifiable.tag;

          if (tag.equals("Call")) {
            this.dismissCall(info, "displayCall");
          }
        }
        // Reuses the "Call" entry when one exists. Otherwise a new id is derived from the call's
        // start time.
        Notifiable notifiable2 = getOrCreateNotifiable(info, "Call");
        int notificationId = notifiable2.id;

        Class callActivityClass = CoreHelper.getCallActivityClass();
        Intent callIntent = new Intent(context, callActivityClass);
        callIntent.addFlags(268566528);
        // CALL_ID is added only when non-empty, so the activity has to handle its absence.
        int callIdLength = callId.length();
        if (callIdLength > 0) {
          callIntent.putExtra("CALL_ID", callId);
        }
        callIntent.putExtra("REMOTE_ADDRESS", notifiable2.remote);
        callIntent.putExtra("REMOTE_SOURCE", notifiable2.source);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, callIntent, 201326592);
        ContactInfo contact = getCallController().getContactStore().findContact(info);
        logDebug(String.valueOf(contact));
        Notification notification = null;
        Notification notification2 = null;
        // SDK 31 and above use the platform CallStyle. Lower levels, and a CallStyle that the
        // platform rejects, use the compat builder path.
        if (Build.VERSION.SDK_INT >= 31) {
          String channelId = this.getServiceChannelId();
          logDebug("Create call notification by API31");
          String nameCandidate = null;
          if (contact != null) {
            nameCandidate = contact.displayName;
          }

          // Same resolution order as the missed-call case: non-empty contact name, then non-empty
          // source, then normalized remote.
          String resolvedName = nameCandidate != null ? nameCandidate : "";
          if (resolvedName.length() == 0) {
            resolvedName = source;
          }

          if (resolvedName.length() == 0) {
            resolvedName = AddressUtils.normalize(remote);
          }

          // Falls back to the bundled default avatar when the contact has none or no contact was
          // found.
          Bitmap avatarBitmap = null;
          if (contact != null) {
            avatarBitmap = AvatarLoader.loadAvatar(contact, context);
          }

          if (avatarBitmap == null) {
            avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_avatar);
          }

          SenderInfo senderInfo = buildSenderInfo(resolvedName, avatarBitmap);
          // The Person gets a one-space name while the resolved caller name goes into the content
          // text. Its key is the SenderInfo key, which is the resolved name.
          Person.Builder personBuilder = new Person.Builder().setName(" ");
          Icon bitmapIcon = Icon.createWithBitmap(avatarBitmap);
          personBuilder = personBuilder.setIcon(bitmapIcon);
          personBuilder = personBuilder.setUri(null);
          personBuilder = personBuilder.setKey(senderInfo.key);
          personBuilder = personBuilder.setImportant(false);
          Person person = personBuilder.build();

          // On-hold states use the paused icon
          int stateOrdinal = status.ordinal();
          // Ordinals 11, 12 and 15 select the paused-phone icon, and every other state in this
          // case uses the campaign icon.
          int smallIcon = stateOrdinal != 11 && stateOrdinal != 12 && stateOrdinal != 15
              ? R.drawable.ic_notification_campaign
              : R.drawable.ic_notification_phone_paused;

          PendingIntent hangupIntent = this.createHangupIntent(notifiable2);
          Notification.Builder callStyleBuilder = new Notification.Builder(context, channelId);
          // forOngoingCall throws IllegalArgumentException for arguments the platform rejects.
          // That case is caught below and switches to the API 26 builder.
          try {
            Notification.CallStyle callStyle = Notification.CallStyle.forOngoingCall(person, hangupIntent);
            callStyle = callStyle.setIsVideo(false);
            callStyleBuilder.setStyle(callStyle);
          } catch (IllegalArgumentException exception) {
            logError("Can't use notification call style: " + exception + ", using API 26 notification instead");
            notification2 = createApi26CallNotification(info, contact, notifiable2, pendingIntent, channelId);
          }
          if (notification2 == null) {
            callStyleBuilder.setSmallIcon(smallIcon);
            callStyleBuilder.setAutoCancel(false);
            callStyleBuilder.setCategory("call");
            callStyleBuilder.setVisibility(1);
            callStyleBuilder.setWhen(System.currentTimeMillis());
            callStyleBuilder.setShowWhen(true);
            callStyleBuilder.setOngoing(true);
            callStyleBuilder.setColor(context.getColor(R.color.primary));
            callStyleBuilder.setColorized(true);
            // The full-screen intent and the content intent both open the call activity built
            // above.
            callStyleBuilder.setFullScreenIntent(pendingIntent, true);
            callStyleBuilder.setContentIntent(pendingIntent);
            // Incoming calls use the incoming-status string, and any other direction uses a
            // different string resource. Both are formatted with the resolved name.
            callStyleBuilder.setContentText((CharSequence) context.getString(
                direction == incoming ? R.string.notification_call_status_incoming : 2131886730,
                new Object[] { resolvedName }));
            Notification callNotification = callStyleBuilder.build();
            notification = callNotification;
          } else {
            notification = notification2;
          }
        } else {
          // Below SDK 31, only the compat builder is used, on the service channel.
          String channelId = this.getServiceChannelId();
          Notification callNotification = createApi26CallNotification(info, contact, notifiable2, pendingIntent,
              channelId);
          notification = callNotification;
        }

        StringBuilder notifyMessage = new StringBuilder();
        notifyMessage.append("Notifying call notification [");
        notifyMessage.append(notificationId);
        notifyMessage.append("]");
        logDebug(notifyMessage.toString());
        // Posts under the Notifiable's id with the tag "Call". That id and tag pair is what
        // cancelNotification later needs to remove it.
        this.postNotification(notificationId, notification, "Call");
        // The service goes to the foreground with this call notification only if a service is
        // attached and nothing else holds the foreground.
        if (this.service != null && this.foregroundId == 0) {
          StringBuilder foregroundMessage = new StringBuilder();
          foregroundMessage.append("Notifying call notification for foreground service [");
          foregroundMessage.append(notificationId);
          foregroundMessage.append("]");
          logDebug(foregroundMessage.toString());
          this.startForegroundWithCall(notificationId, notification);
        }
        return;
      }
      default:
        return;
    }
  }

  /**
   * Removes the plain service notification from the foreground when the background-service option
   * is disabled in the core config. Only a foregroundId of 1 counts as auto-started here.
   */
  public void stopAutoStartedNotification() {
    RsService currentService = this.service;
    if (currentService != null && this.foregroundId == 1) {
      boolean isAutostart = CoreHelper.getCoreConfig().backgroundService.isEnabled();
      if (!isAutostart) {
        StringBuilder message = new StringBuilder();
        message.append("Stopping auto-started service notification [");
        message.append(this.foregroundId);
        message.append("]");
        logDebug(message.toString());
        this.stopForegroundNotification();
      }
    }
  }

  /**
   * Returns true only when the SDK check passes and notifyWithTag does not throw. A missing
   * permission and an exception both give false and are only logged.
   */
  public boolean postNotification(int id, Notification notification, String tag) {
    boolean canPostNotifications = true;

    // POST_NOTIFICATIONS is a runtime permission from SDK 33 on. Below that, posting is assumed to
    // be allowed. A status of 0 is the platform's granted value.
    if (Build.VERSION.SDK_INT >= 33) {
      Context context = this.context;
      canPostNotifications = context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
    }
    if (canPostNotifications) {
      StringBuilder builder = new StringBuilder();
      builder.append("Notifying [");
      builder.append(id);
      builder.append("] with tag [");
      builder.append(tag);
      builder.append("]");
      logDebug(builder.toString());
      try {
        NotificationHelper notificationHelper = getNotificationHelper();
        notificationHelper.notifyWithTag(id, notification, tag);
        return true;
      } catch (Exception error) {
        StringBuilder message = new StringBuilder();
        message.append("  X: ");
        message.append(error.getMessage());
        logError(message.toString());
      }
    } else {
      StringBuilder message = new StringBuilder();
      message.append("Can't notify [");
      message.append(id);
      message.append("] with tag [");
      message.append(tag);
      message.append("], POST_NOTIFICATIONS permission isn't granted!");
      logDebug(message.toString());
    }

    return false;
  }

  /**
   * Posts or updates the notification for a pushed notice and returns whether the post succeeded.
   * The notification id is stable per uid through the notices map.
   */
  public boolean displayNotice(Notice notice) {
    Context context = this.context;

    String noticeIdentifier = notice.uid;
    logDebug("Display notice notification [push received]");
    logDebug(notice.toString());

    try {
      // Only logs the lock-screen setting. A failed lookup is caught so that the notice is still
      // posted.
      int secureValue = Settings.Secure.getInt(context.getContentResolver(), "lock_screen_show_notifications", 0);
      boolean allowed = secureValue != 0;

      StringBuilder message = new StringBuilder();
      message.append("Are notifications allowed on lock screen? ");
      message.append(allowed);
      message.append(" (");
      message.append(secureValue);
      message.append(")");

      logDebug(message.toString());
    } catch (Exception error) {
      StringBuilder message = new StringBuilder();
      message.append("Failed to get android.provider.Settings.Secure.getInt(lock_screen_show_notifications): ");
      message.append(error);

      logDebug(message.toString());
    }

    // A known uid reuses its stored id, so the new content replaces the earlier notification for
    // that notice.
    NoticeEntry noticeEntry = (NoticeEntry) notices.get(noticeIdentifier);
    int notificationId = 0;
    if (noticeEntry != null) {
      notificationId = noticeEntry.notificationId;
      StringBuilder message = new StringBuilder();
      message.append("  -> id=");
      message.append(notificationId);
      message.append(" tag=Notice");

      logDebug(message.toString());
    } else {
      // A uid that does not parse as a number gives 0 and so takes the time-based fallback below.
      Long parsedId = CardNumbers.parseOrNull(noticeIdentifier);
      long numericId = parsedId != null ? parsedId.longValue() : 0L;
      // Values above Integer.MAX_VALUE are divided by 1000 before the int cast. For example, uid
      // "5000000000" gives 5000000, while uid "42" stays 42.
      int normalizedId = (int) (numericId > 2147483647L ? numericId / 1000L : numericId);
      // A zero id falls back to the current time in seconds.
      if (normalizedId == 0) {
        normalizedId = (int) (System.currentTimeMillis() / 1000L);
      }

      notificationId = normalizedId;
      NoticeEntry createdEntry = new NoticeEntry(normalizedId);
      noticeEntry = createdEntry;
      // Stores the new id under the raw uid so that later notices with this uid find it.
      notices.put(noticeIdentifier, createdEntry);
      StringBuilder message = new StringBuilder();
      message.append("  -> new id=");
      message.append(notificationId);
      message.append(" tag=Notice");

      logDebug(message.toString());
    }

    Class mainActivityClass = CrashLoggingApplication.activityClass;
    if (mainActivityClass == null) {
      og0.M("mainActivityClass");
      throw null;
    }

    Intent openIntent = new Intent(context, mainActivityClass);
    openIntent.setAction("RS3.App.NOTICE_ACTION");
    openIntent.putExtra("NOTICE_UID", noticeIdentifier);
    openIntent.addFlags(268566532);
    // The request code is the notification id, so each notice gets its own PendingIntent instead
    // of sharing one with other notices.
    PendingIntent openPendingIntent = PendingIntent.getActivity(context, notificationId, openIntent, 201326592);

    // Small icon depends on the notice type ordinal
    int typeOrdinal = notice.type.ordinal();
    // A type ordinal of 1 or 2 selects one of two specific icons, and any other type uses the
    // megaphone icon.
    int smallIconResId = typeOrdinal != 1
        ? (typeOrdinal != 2 ? R.drawable.ic_notification_megaphone : 2131165439)
        : 2131165438;

    Object channelObject = this.noticeChannelId.getValue();
    String channelId = (String) channelObject;

    NotificationBuilder notificationBuilder = new NotificationBuilder(context, channelId);
    String titleText = notice.title;
    // An empty notice title is replaced by the service title string.
    if (titleText.length() == 0) {
      titleText = context.getString(R.string.title_service);
    }

    notificationBuilder.contentTitle = NotificationBuilder.styledText(titleText);
    notificationBuilder.contentText = NotificationBuilder.styledText(notice.body);
    notificationBuilder.notification.icon = smallIconResId;
    notificationBuilder.color = context.getColor(R.color.primary);
    notificationBuilder.colorized = true;
    notificationBuilder.colorizedSet = true;
    notificationBuilder.category = "msg";
    notificationBuilder.setFlag(16, true);
    notificationBuilder.visibility = 1;
    notificationBuilder.priority = 1;
    notificationBuilder.contentIntent = openPendingIntent;

    // The read action needs the uid to identify the notice, so it is added only for a non-empty
    // uid.
    boolean hasIdentifier = noticeIdentifier.length() > 0;
    if (hasIdentifier) {
      String readActionId = "RS3.App.NOTICE_ACTION_READ";
      Intent readIntent = new Intent(context, NotificationsReceiver.class);
      readIntent.setAction("RS3.App.NOTICE_ACTION");
      readIntent.putExtra("NOTIFICATION_ID", notificationId);
      readIntent.putExtra("NOTIFICATION_TAG", "Notice");
      readIntent.putExtra("NOTICE_UID", noticeIdentifier);
      readIntent.putExtra("RS3.App.NOTICE_EXTRA_ACTION", readActionId);

      String readLabel = context.getString(R.string.notification_action_notice_read);
      int readRequestCode = notificationId;
      // The broadcast to NotificationsReceiver carries the notification id and the "Notice" tag,
      // so the receiver can cancel this exact notification, plus the uid and the read action
      // marker.
      PendingIntent readPendingIntent = PendingIntent.getBroadcast(context, readRequestCode, readIntent, 335544320);
      Bundle actionExtras = new Bundle();

      ActionBuilder actionBuilder = new ActionBuilder(null, readLabel, readPendingIntent, actionExtras);
      NotificationCompat.Action actionResult = actionBuilder.build();

      notificationBuilder.addAction(actionResult);
    }

    Notification readyNotification = notificationBuilder.build();
    // Assigns the whole flags field after build, so the built notification ends up with flags
    // equal to 2 whatever setFlag set earlier.
    readyNotification.flags = 2;
    String noticeTag = "Notice";

    // All notices share the tag "Notice", so only the id tells them apart.
    boolean posted = this.postNotification(notificationId, readyNotification, noticeTag);
    StringBuilder resultMessage = new StringBuilder();
    resultMessage.append("Notifying notice notification: id=");
    resultMessage.append(notificationId);
    resultMessage.append(" res=");
    resultMessage.append(posted);
    logDebug(resultMessage.toString());

    return posted;
  }

  /**
   * Posts the incoming-call notification and tries to move the service to the foreground with it.
   * Returns true early when a notification for this call already exists; otherwise returns the
   * post result. The context string parameter is used only for logging.
   */
  public boolean displayIncomingCall(CallInfo info, String context) {
    Context context2 = this.context;
    String source = info.source;
    String callId = info.callId;
    StringBuilder debugMessage = new StringBuilder();
    debugMessage.append("Display incoming call notification [");
    debugMessage.append(context);
    debugMessage.append("]");
    logDebug(debugMessage.toString());

    String detailMessage = info.toString();
    logDebug(detailMessage);

    String remote = info.remote;
    // An existing "Incoming call" entry for the normalized remote means the notification is
    // already up, so nothing is posted again.
    if (hasIncomingCallNotification(remote)) {
      StringBuilder skipMessage = new StringBuilder();
      skipMessage.append("Already has incoming call notification for ");
      skipMessage.append(remote);
      skipMessage.append(" -> skip");
      logDebug(skipMessage.toString());
      return true;
    }

    // An entry with another tag, for example "Call", is replaced by a new "Incoming call" entry
    // for the same address.
    Notifiable notifiable = getOrCreateNotifiable(info, "Incoming call");
    int notificationId = notifiable.id;
    // If this id already holds the service foreground, the notification is already visible, so
    // posting again is skipped.
    if (notificationId == this.foregroundId) {
      logDebug("There is already a Service foreground notification for this incoming call, skipping");
      return true;
    }

    // Only logs the lock-screen setting. A failed lookup does not stop the notification.
    try {
      int secureValue = Settings.Secure.getInt(context2.getContentResolver(), "lock_screen_show_notifications", 0);
      boolean allowed = secureValue != 0;

      StringBuilder secureMessage = new StringBuilder();
      secureMessage.append("Are notifications allowed on lock screen? ");
      secureMessage.append(allowed);
      secureMessage.append(" (");
      secureMessage.append(secureValue);
      secureMessage.append(")");

      logDebug(secureMessage.toString());
    } catch (Exception error) {
      StringBuilder errorMessage = new StringBuilder();
      errorMessage.append("Failed to get android.provider.Settings.Secure.getInt(lock_screen_show_notifications): ");
      errorMessage.append(error);
      logDebug(errorMessage.toString());
    }

    ContactInfo contact = getCallController().getContactStore().findContact(info);
    logDebug(String.valueOf(contact));

    Class callActivityClass = CoreHelper.getCallActivityClass();
    Intent openIntent = new Intent(context2, callActivityClass);
    openIntent.setAction("RS3.App.INCOMING_CALL_ACTION");
    // These flags differ from those of the ongoing-call intent, and the action marks the intent as
    // an incoming call for the call activity.
    openIntent.addFlags(268697604);
    int callIdLength = callId.length();
    if (callIdLength > 0) {
      openIntent.putExtra("CALL_ID", callId);
    }

    openIntent.putExtra("REMOTE_ADDRESS", notifiable.remote);
    openIntent.putExtra("REMOTE_SOURCE", notifiable.source);
    PushInfo pushInfo = info.pushInfo;
    // The push payload travels as a string extra so the call activity can pick up the pushed call.
    if (pushInfo != null) {
      String payload = pushInfo.getPayload().toString();
      openIntent.putExtra("PUSH_INFO", payload);
    }

    // Request code 12345 is fixed, so every incoming call maps to the same PendingIntent identity
    // and the newest intent extras apply.
    PendingIntent activityPendingIntent = PendingIntent.getActivity(context2, 12345, openIntent, 335544320);
    String manufacturer = DeviceInfo.getManufacturer();
    int sdkInt = Build.VERSION.SDK_INT;

    Notification finalNotification = null;
    // SDK 31 and above try the platform CallStyle. Below that, the manufacturer string decides
    // between the Xiaomi layout and the generic API 26 layout.
    if (sdkInt >= 31) {
      logDebug("Create API 31 notification for incoming call");
      Bitmap avatarBitmap = null;
      if (contact != null) {
        avatarBitmap = AvatarLoader.loadAvatar(contact, context2);
      }

      if (avatarBitmap == null) {
        avatarBitmap = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ic_default_avatar);
      }

      // A non-null contact name is used even when empty. Otherwise the non-empty source is used,
      // then the normalized remote.
      String displayName = contact != null ? contact.displayName : null;
      if (displayName == null) {
        if (source.length() == 0) {
          source = AddressUtils.normalize(remote);
        }
        displayName = source;
      }

      SenderInfo senderInfo = buildSenderInfo(displayName, avatarBitmap);
      Person.Builder personBuilder = new Person.Builder();
      Icon bitmapIcon = null;
      if (avatarBitmap != null) {
        bitmapIcon = Icon.createWithBitmap(avatarBitmap);
      }

      // The person gets the avatar icon, a one-space name and the display name as its key. The
      // visible name comes from the content text.
      personBuilder = personBuilder.setIcon(bitmapIcon);
      personBuilder = personBuilder.setName(" ");
      personBuilder = personBuilder.setUri(null);
      personBuilder = personBuilder.setKey(senderInfo.key);
      personBuilder = personBuilder.setImportant(false);

      Person sender = personBuilder.build();

      // Hangup is a broadcast to NotificationsReceiver, and answer opens the call activity. Both
      // are keyed by the Notifiable id.
      PendingIntent hangupIntent = createHangupIntent(notifiable);
      PendingIntent answerIntent = createAnswerIntent(notifiable);

      String channelId = (String) incomingChannelId.getValue();

      Notification.Builder notificationBuilder = new Notification.Builder(context2, channelId);
      try {
        // forIncomingCall rejects invalid arguments with IllegalArgumentException. The catch
        // switches to the API 26 layout.
        Notification.CallStyle callStyle = Notification.CallStyle.forIncomingCall(sender, hangupIntent, answerIntent);
        callStyle = callStyle.setIsVideo(false);
        notificationBuilder.setStyle(callStyle);
      } catch (IllegalArgumentException exception) {
        StringBuilder message = new StringBuilder();
        message.append("Can't use notification call style: ");
        message.append(exception);
        message.append(", using API 26 notification instead");
        logError(message.toString());
        finalNotification = createApi26IncomingNotification(info, contact, notifiable, activityPendingIntent);
      }

      if (finalNotification == null) {
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_campaign);
        notificationBuilder.setCategory("call");
        notificationBuilder.setVisibility(1);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setShowWhen(true);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(context2.getColor(R.color.primary));
        notificationBuilder.setColorized(true);
        // The full-screen intent lets the call activity show over the lock screen when the
        // platform allows it (see canUseFullScreenIntent).
        notificationBuilder.setFullScreenIntent(activityPendingIntent, true);
        notificationBuilder.setContentIntent(activityPendingIntent);
        notificationBuilder.setContentText((CharSequence) context2.getString(R.string.notification_call_status_incoming,
            new Object[] { displayName }));
        finalNotification = notificationBuilder.build();
      }
    } else {
      Notification legacyNotification;
      // Compares the manufacturer as an exact lowercase string, so the result depends on how
      // DeviceInfo.getManufacturer formats it.
      if (manufacturer.equals("xiaomi")) {
        logDebug("Create incoming call notification for Xiaomi");
        String displayName = source;
        if (displayName.length() == 0) {
          displayName = AddressUtils.normalize(remote);
        }

        // The title prefers a non-null contact name. The content text keeps the source or the
        // normalized remote, so both are shown.
        String senderName = contact != null ? contact.displayName : null;
        String displayCallerName = senderName != null ? senderName : displayName;
        String statusLabel = context2.getString(R.string.notification_call_status_incoming_top);

        Bitmap avatarBitmap = null;
        if (contact != null) {
          avatarBitmap = AvatarLoader.loadAvatar(contact, context2);
        }

        if (avatarBitmap == null) {
          avatarBitmap = BitmapFactory.decodeResource(context2.getResources(), R.drawable.ic_default_avatar);
        }

        Object channelObject = incomingChannelId.getValue();
        String channelId = (String) channelObject;

        NotificationBuilder builder = new NotificationBuilder(context2, channelId);
        SenderInfo senderInfo = buildSenderInfo(displayCallerName, avatarBitmap);
        builder.people.add(senderInfo);
        Notification baseNotification = builder.notification;

        baseNotification.icon = R.drawable.ic_notification_campaign;
        IconCompat largeIcon = null;
        if (avatarBitmap != null) {
          largeIcon = IconCompat.createWithBitmap(avatarBitmap);
        }

        builder.largeIcon = largeIcon;
        builder.contentTitle = NotificationBuilder.styledText(
            context2.getString(R.string.notification_call_status_incoming, displayCallerName));
        builder.contentText = NotificationBuilder.styledText(displayName);
        builder.subText = NotificationBuilder.styledText(statusLabel);

        builder.category = "call";
        builder.visibility = 1;
        builder.priority = 1;
        builder.showWhen = true;

        baseNotification.when = System.currentTimeMillis();
        // The compat notification removes itself after ringTimeout if it has not been replaced or
        // cancelled by then.
        builder.timeout = Durations.of(ringTimeout);
        builder.setFlag(16, false);
        builder.setFlag(2, true);
        builder.color = context2.getColor(R.color.primary);
        builder.colorized = true;
        builder.colorizedSet = true;
        builder.fullScreenIntent = activityPendingIntent;
        builder.setFlag(128, true);
        // The answer action comes first, then reject, which reuses the hangup broadcast.
        builder.addAction(createAnswerAction(notifiable));

        String rejectLabel = context2.getString(R.string.notification_action_reject);
        PendingIntent rejectIntent = createHangupIntent(notifiable);

        ActionBuilder actionBuilder = new ActionBuilder(2131165323, rejectLabel, rejectIntent);
        NotificationCompat.Action actionResult = actionBuilder.build();
        builder.addAction(actionResult);

        builder.contentIntent = activityPendingIntent;
        legacyNotification = builder.build();

        finalNotification = legacyNotification;
      } else {
        // Devices below SDK 31 from other manufacturers use the shared API 26 incoming layout.
        legacyNotification = createApi26IncomingNotification(info, contact, notifiable, activityPendingIntent);
        finalNotification = legacyNotification;
      }
    }

    Notification resolvedNotification = finalNotification;
    String notificationTag = notifiable.tag;
    // Posts under the Notifiable's tag, "Incoming call", which is the tag dismissCallNotification
    // later cancels with.
    boolean posted = postNotification(notificationId, resolvedNotification, notificationTag);
    StringBuilder postMessage = new StringBuilder();
    postMessage.append("Notifying incoming call notification id=");
    postMessage.append(notificationId);
    postMessage.append(" res=");
    postMessage.append(posted);
    logDebug(postMessage.toString());

    StringBuilder foregroundMessage = new StringBuilder();
    foregroundMessage.append("Notifying incoming call notification for foreground service [");
    foregroundMessage.append(notificationId);
    foregroundMessage.append("]");
    logDebug(foregroundMessage.toString());
    // Called even if posting failed. startForegroundWithCall itself checks that a service is
    // attached and that foregroundId is 0.
    startForegroundWithCall(notificationId, resolvedNotification);

    // The result reports only the post, not whether the foreground switch worked.
    return posted;
  }

  /**
   * Builds the compat ongoing-call notification on the given channel. It is used below SDK 31, and
   * as the fallback when CallStyle is rejected.
   */
  public Notification createApi26CallNotification(CallInfo info, ContactInfo contact, Notifiable notifiable,
      PendingIntent intent, String channelId) {
    logDebug("Create call notification by API26");
    // Resolution order: non-empty contact name, then non-empty source, then the normalized remote.
    String displayName = contact != null ? contact.displayName : null;
    String senderName = displayName != null ? displayName : "";
    if (senderName.length() == 0) {
      senderName = info.source;
    }

    if (senderName.length() == 0) {
      senderName = AddressUtils.normalize(info.remote);
    }

    Context context = this.context;
    Bitmap avatarBitmap = null;
    if (contact != null) {
      avatarBitmap = AvatarLoader.loadAvatar(contact, context);
    }

    if (avatarBitmap == null) {
      avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_avatar);
    }

    SenderInfo senderInfo = buildSenderInfo(senderName, avatarBitmap);
    // Status text and icon depend on the call state ordinal
    int stateOrdinal = info.state.ordinal();
    // States 5 to 8 select the wait-for-auth text, 11, 12 and 15 select the on-hold text and
    // paused icon, and every other state selects the answered text.
    int smallIcon = R.drawable.ic_notification_campaign;
    int statusTextResId;
    if (stateOrdinal != 5 && stateOrdinal != 6 && stateOrdinal != 7 && stateOrdinal != 8) {
      if (stateOrdinal != 11 && stateOrdinal != 12 && stateOrdinal != 15) {
        statusTextResId = R.string.notification_call_status_answered;
      } else {
        statusTextResId = R.string.notification_call_status_on_hold;
        smallIcon = R.drawable.ic_notification_phone_paused;
      }
    } else {
      statusTextResId = R.string.notification_call_status_wait_for_auth;
    }

    NotificationBuilder builder = new NotificationBuilder(context, channelId);
    builder.contentTitle = NotificationBuilder.styledText(senderName);
    builder.contentText = NotificationBuilder.styledText(context.getString(statusTextResId));
    Notification notification = builder.notification;
    notification.icon = smallIcon;
    IconCompat largeIcon = null;
    if (avatarBitmap != null) {
      largeIcon = IconCompat.createWithBitmap(avatarBitmap);
    }

    builder.largeIcon = largeIcon;
    // Adding the caller as a person ties the notification to the SenderInfo key, which is the
    // resolved name.
    builder.people.add(senderInfo);
    builder.setFlag(16, false);
    builder.category = "call";
    builder.visibility = 1;
    // Priority 2 is higher than the 1 used for the incoming and notice notifications.
    builder.priority = 2;
    notification.when = System.currentTimeMillis();
    builder.showWhen = true;
    notification.when = System.currentTimeMillis();
    builder.setFlag(2, true);
    builder.color = context.getColor(R.color.primary);
    builder.colorized = true;
    builder.colorizedSet = true;
    // The only action is reject, wired to the hangup broadcast for this Notifiable.
    builder.addAction(new ActionBuilder(2131165323, context.getString(R.string.notification_action_reject), createHangupIntent(notifiable)).build());
    builder.contentIntent = intent;

    // This content text replaces the state-based text chosen above, so the built notification
    // shows the direction string. The state choice still sets the small icon.
    int directionTextResId = info.direction == CallDirection.Incoming
        ? 2131886533
        : R.string.notification_call_status_outgoing;
    builder.contentText = NotificationBuilder.styledText(context.getString(directionTextResId));
    Notification result = builder.build();
    return result;
  }

  /**
   * Builds the compat incoming-call notification on the incoming channel with answer and reject
   * actions. The given intent serves as both the full-screen and the content intent.
   */
  public Notification createApi26IncomingNotification(CallInfo info, ContactInfo contact, Notifiable notifiable,
      PendingIntent intent) {
    logDebug("Create API 26 notification for incoming call");
    String senderName = info.source;
    if (senderName.length() == 0) {
      senderName = AddressUtils.normalize(info.remote);
    }

    // A non-null contact name overrides the source or normalized remote even when it is empty.
    String resolvedName = senderName;
    if (contact != null) {
      String contactName = contact.displayName;
      if (contactName != null) {
        resolvedName = contactName;
      }
    }

    Context context = this.context;
    Bitmap avatarBitmap = null;
    if (contact != null) {
      avatarBitmap = AvatarLoader.loadAvatar(contact, context);
    }

    if (avatarBitmap == null) {
      avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_avatar);
    }

    String channelId = (String) incomingChannelId.getValue();

    NotificationBuilder builder = new NotificationBuilder(context, channelId);
    // Sets a NotificationStyle before the people and actions are added.
    builder.setStyle(new NotificationStyle());
    SenderInfo senderInfo = buildSenderInfo(resolvedName, avatarBitmap);
    builder.people.add(senderInfo);

    Notification baseNotification = builder.notification;
    baseNotification.icon = R.drawable.ic_notification_campaign;

    builder.contentTitle = NotificationBuilder.styledText(resolvedName);
    builder.contentText =
        NotificationBuilder.styledText(context.getString(R.string.notification_call_status_incoming_top));
    builder.category = "call";
    builder.visibility = 1;
    builder.priority = 1;
    builder.showWhen = true;
    baseNotification.when = System.currentTimeMillis();
    builder.setFlag(16, false);
    builder.setFlag(2, true);
    builder.color = context.getColor(R.color.primary);
    builder.colorized = true;
    builder.colorizedSet = true;
    builder.fullScreenIntent = intent;
    builder.setFlag(128, true);
    builder.contentIntent = intent;
    // Answer comes before reject, matching the order on the Xiaomi path.
    builder.addAction(createAnswerAction(notifiable));

    String rejectLabel = context.getString(R.string.notification_action_reject);
    PendingIntent rejectIntent = createHangupIntent(notifiable);

    ActionBuilder actionBuilder = new ActionBuilder(2131165323, rejectLabel, rejectIntent);
    NotificationCompat.Action actionResult = actionBuilder.build();
    builder.addAction(actionResult);

    Notification result = builder.build();
    return result;
  }

  /**
   * Moves the attached service to the foreground using the call notification. It acts only while
   * foregroundId is 0 and a service is attached; otherwise it logs.
   */
  public void startForegroundWithCall(int notificationId, Notification notification) {
    int currentForegroundId = this.foregroundId;
    boolean canStart = currentForegroundId == 0 && this.service != null;
    if (canStart) {
      StringBuilder message = new StringBuilder();
      message.append("Starting service as foreground using call notification [");
      message.append(notificationId);
      message.append("]");
      logDebug(message.toString());

      try {
        // foregroundId is set before startForeground. The failure branches below set it back to 0,
        // so a rejected start leaves no stale id.
        this.foregroundId = notificationId;
        RsService activeService = this.service;
        if (activeService != null) {
          activeService.startForeground(notificationId, notification);
        } else {
          logInfo("No Service found, can't start it as foreground");
          this.foregroundId = 0;
        }
      } catch (Exception error) {
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("Foreground service wasn't allowed! ");
        errorMessage.append(error);
        logError(errorMessage.toString());
        // startForeground can throw when the platform refuses a foreground start. That is logged,
        // and the state returns to "no call foreground".
        this.foregroundId = 0;
      }
    } else {
      RsService currentService = this.service;
      StringBuilder warningMessage = new StringBuilder();
      warningMessage.append("Can't start foreground service using notification id [");
      warningMessage.append(notificationId);
      warningMessage.append("] (current foreground service notification id is [");
      warningMessage.append(currentForegroundId);
      warningMessage.append("]) and service [");
      warningMessage.append(currentService);
      warningMessage.append("]");
      logInfo(warningMessage.toString());
    }
  }

  /**
   * True only when the stored entry for the normalized address carries the "Incoming call" tag. An
   * entry tagged "Call" returns false.
   */
  public boolean hasIncomingCallNotification(String remote) {
    // getClass on a null remote throws a NullPointerException before normalization.
    remote.getClass();
    String normalized = AddressUtils.normalize(remote);
    Notifiable notifiable = (Notifiable) notifiables.get(normalized);
    boolean hasIncoming = notifiable != null && notifiable.tag.equals("Incoming call");
    return hasIncoming;
  }

  /**
   * Cancels by tag and id through the helper's NotificationManager. Exceptions are logged and
   * swallowed so that callers continue their cleanup.
   */
  public void cancelNotification(int id, String tag) {
    StringBuilder cancelMessage = new StringBuilder();
    cancelMessage.append("Canceling notification: id=");
    cancelMessage.append(id);
    cancelMessage.append(" tag=");
    cancelMessage.append(tag);
    logDebug(cancelMessage.toString());

    try {
      NotificationHelper notificationHelper = getNotificationHelper();
      notificationHelper.notificationManager.cancel(tag, id);
    } catch (Exception exception) {
      StringBuilder errorMessage = new StringBuilder();
      errorMessage.append("  X: ");
      errorMessage.append(exception.getMessage());
      logError(errorMessage.toString());
    }
  }

  /**
   * Puts the service in the foreground with the plain notification if the service channel exists
   * and is not disabled. With no service attached, it starts RsService instead and expects the
   * service to attach itself later.
   */
  public void ensureForegroundService() {
    NotificationHelper notificationHelper = this.getNotificationHelper();
    String channelId = this.getServiceChannelId();
    NotificationChannel channel = notificationHelper.notificationManager.getNotificationChannel(channelId);
    // An importance of 0 on the service channel is treated as disabled, and a missing channel is
    // treated the same way.
    if (channel != null && channel.getImportance() != 0) {
      RsService currentService = this.service;
      if (currentService != null) {
        this.attachServiceForeground(currentService);
        return;
      }

      logInfo("Can't start service as foreground without a service, starting it now");
      // startService can throw IllegalStateException, for example when the app may not start
      // services from the background, and SecurityException. Both are logged and not retried.
      try {
        Context context = this.context;
        Intent serviceIntent = new Intent(context, RsService.class);
        serviceIntent.setAction("start");
        context.startService(serviceIntent);
      } catch (IllegalStateException exception) {
        StringBuilder message = new StringBuilder();
        message.append("Failed to start Service: ");
        message.append(exception);
        logError(message.toString());
      } catch (SecurityException exception) {
        StringBuilder message = new StringBuilder();
        message.append("Failed to start Service: ");
        message.append(exception);
        logError(message.toString());
      }
    } else {
      logInfo("Service channel is disabled!");
    }
  }

  /**
   * Records the service and puts it in the foreground under id 1 with the plain service
   * notification, building that notification the first time. foregroundId is left unchanged, so a
   * call notification that was counted there stays counted.
   */
  public void attachServiceForeground(RsService attachedService) {
    // A null service fails here with a NullPointerException before any state changes.
    attachedService.getClass();
    this.service = attachedService;
    // Builds the notification only once, so later attaches reuse the same object.
    if (this.serviceNotification == null) {
      Class activityClass = CrashLoggingApplication.activityClass;
      if (activityClass == null) {
        og0.M("mainActivityClass");
        throw null;
      }

      Context context = this.context;
      Intent launchIntent = new Intent(context, activityClass);
      launchIntent.setAction("service");
      // Request code 0 with the "service" action opens the main activity from the service
      // notification.
      PendingIntent launchPendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 201326592);
      String channelId = this.getServiceChannelId();
      Notification.Builder notificationBuilder = new Notification.Builder(context, channelId);
      notificationBuilder.setContentTitle(context.getText(2131886793));
      notificationBuilder.setContentText(context.getText(R.string.logging_system_component));
      notificationBuilder.setSmallIcon(R.drawable.ic_notification_light);
      notificationBuilder.setColor(context.getColor(R.color.primary));
      notificationBuilder.setColorized(true);
      notificationBuilder.setContentIntent(launchPendingIntent);
      Notification lightNotification = notificationBuilder.build();
      this.serviceNotification = lightNotification;
      if (lightNotification == null) {
        logError("Failed to create service notification, aborting foreground service!");
        return;
      }
    }

    StringBuilder message = new StringBuilder();
    message.append("Starting service as foreground [");
    message.append(this.foregroundId);
    message.append("]");
    logDebug(message.toString());

    try {
      // Id 1 is the same one stopForegroundNotification uses when it falls back to this
      // notification.
      int foregroundServiceId = 1;
      attachedService.startForeground(foregroundServiceId, this.serviceNotification);
    } catch (Exception exception) {
      StringBuilder errorMessage = new StringBuilder();
      errorMessage.append("  x: ");
      errorMessage.append(exception.getMessage());
      logError(errorMessage.toString());
    }
  }

  /**
   * Dismisses by the call's remote address. The context string only labels the log line.
   */
  public void dismissCall(CallInfo info, String context) {
    StringBuilder dismissMessage = new StringBuilder();
    dismissMessage.append("Dismiss call notification (");
    dismissMessage.append(context);
    dismissMessage.append("): ");
    dismissMessage.append(info);
    logDebug(dismissMessage.toString());
    this.dismissCallNotification(context, info.remote);
  }

  /** The call screen took over this call (CallActivity's names): its notification goes. */
  public void addCall(CallInfo info, String context) { dismissCall(info, context); }

  /**
   * Dismisses whatever notification is stored for the given remote.
   */
  public void addRemote(String context, String remote) { dismissCallNotification(context, remote); }

  /**
   * Cancels and unmaps the notification for the normalized remote and switches the service back to
   * the plain notification. With no entry, it only resets foregroundId.
   */
  public void dismissCallNotification(String context, String remote) {
    // Both arguments are null-checked through getClass, which throws a NullPointerException on
    // null.
    context.getClass();
    remote.getClass();

    StringBuilder dismissMessage = new StringBuilder();
    dismissMessage.append("Dismiss call notification (");
    dismissMessage.append(context);
    dismissMessage.append("): ");
    String normalizedRemote = AddressUtils.normalize(remote);
    dismissMessage.append(normalizedRemote);
    logDebug(dismissMessage.toString());

    HashMap notifiables = this.notifiables;
    Notifiable notifiable = (Notifiable) notifiables.get(normalizedRemote);
    if (notifiable != null) {
      int notificationId = notifiable.id;
      String notificationTag = notifiable.tag;
      this.cancelNotification(notificationId, notificationTag);
      // Runs for any found entry, not only one that holds the foreground, so the service moves to
      // id 1 after each dismissal.
      this.stopForegroundNotification();
      notifiables.remove(normalizedRemote);
      return;
    }

    StringBuilder warningMessage = new StringBuilder();
    warningMessage.append("No notification found for call ");
    warningMessage.append(normalizedRemote);
    logInfo(warningMessage.toString());
    // Clears the foreground marker even though nothing was cancelled, so a later call notification
    // can claim the foreground again.
    this.foregroundId = 0;
  }

  /**
   * Instead of leaving the foreground, this re-posts the service under id 1 with
   * serviceNotification, so the service keeps running in the foreground once the call notification
   * is gone.
   */
  public void stopForegroundNotification() {
    logDebug("Stop foreground notification");
    RsService currentService = this.service;
    if (currentService != null) {
      try {
        int foregroundId = this.foregroundId;

        // Logs and clears the marker only when a call held the foreground. The switch back to id 1
        // happens either way.
        if (foregroundId != 0) {
          StringBuilder message = new StringBuilder();
          message.append("Stopping service as foreground [");
          message.append(foregroundId);
          message.append("]");

          logDebug(message.toString());
          this.foregroundId = 0;
        }

        RsService serviceInstance = this.service;
        if (serviceInstance != null) {
          serviceInstance.startForeground(1, this.serviceNotification);
        }
      } catch (Exception exception) {
        StringBuilder errorMessage = new StringBuilder();
        errorMessage.append("  X: ");
        errorMessage.append(exception.getMessage());

        logDebug(errorMessage.toString());
      }
    } else {
      // With no attached service, there is nothing to switch back, so only the log line is
      // written.
      logDebug("  x: service is null");
    }
  }

  /**
   * Dismisses every stored notification with a positive createdAt whose computed age is
   * non-negative. The log line's maxAge=0 matches that threshold.
   */
  public void dismissOldCallNotifications() {
    logDebug("Dismiss call notifications: maxAge=0");
    // Iterates over a copy, since dismissing removes entries from the map
    for (Object item : new HashMap(notifiables).entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      String number = (String) entry.getKey();
      Notifiable notifiable = (Notifiable) entry.getValue();

      long createdAt = notifiable.createdAt;
      // Entries with createdAt 0 or less are skipped and stay mapped.
      if (createdAt > 0L) {
        long ageInMillis = System.currentTimeMillis() - createdAt;
        long ageInMicros = ageInMillis * 1000L;
        // The age in milliseconds is multiplied by 1000 before the check. For example, an entry
        // created 1500 ms ago gives 1,500,000, which passes and is dismissed.
        if (ageInMicros >= 0L) {
          dismissCallNotification("dismissOld", number);
        }
      }
    }
  }

  /**
   * Returns the stored Notifiable for the normalized remote when its tag matches. Otherwise it
   * creates a new one, puts it in the map and replaces any entry for that address.
   */
  public Notifiable getOrCreateNotifiable(CallInfo info, String tag) {
    String normalizedRemote = AddressUtils.normalize(info.remote);

    StringBuilder debugMessage = new StringBuilder();
    debugMessage.append("getNotifiable(");
    debugMessage.append(normalizedRemote);
    debugMessage.append(", ");
    debugMessage.append(tag);
    debugMessage.append(")");
    logDebug(debugMessage.toString());

    HashMap notifiables = this.notifiables;
    Notifiable existing = (Notifiable) notifiables.get(normalizedRemote);
    // Matching is on both address and tag. The same caller moving from "Incoming call" to "Call"
    // gets a new entry and possibly a new id.
    if (existing != null && existing.tag.equals(tag)) {
      StringBuilder message = new StringBuilder();
      message.append("  -> id=");
      message.append(existing.id);
      message.append(" tag=");
      message.append(existing.tag);

      logDebug(message.toString());
      return existing;
    }

    long startedAtMillis = info.startedAt;
    // The id is the call's start time divided by 1000 and cast to int. For example, startedAt
    // 12,345,000 gives id 12345.
    int startedAtSeconds = (int) (startedAtMillis / 1000L);
    // A start time below 1000 gives 0, so the current time in seconds is used instead.
    int id = startedAtSeconds != 0 ? startedAtSeconds : (int) (System.currentTimeMillis() / 1000L);
    Notifiable created = new Notifiable(id, tag);
    created.remote = normalizedRemote;

    String source = info.source;
    created.source = source;
    PushInfo pushInfo = info.pushInfo;
    created.pushInfo = pushInfo;

    // The new entry is stored under the normalized address, which is the same key that the dismiss
    // and lookup methods build.
    notifiables.put(normalizedRemote, created);
    StringBuilder newMessage = new StringBuilder();
    newMessage.append("  -> new id=");
    newMessage.append(id);
    logDebug(newMessage.toString());

    return created;
  }

  /**
   * Builds the activity PendingIntent for the answer action from the Notifiable's id, remote,
   * source and push payload.
   */
  public PendingIntent createAnswerIntent(Notifiable notifiable) {
    Class callActivityClass = CoreHelper.getCallActivityClass();

    Context context = this.context;
    Intent answerIntent = new Intent(context, callActivityClass);
    answerIntent.addFlags(268566532);
    answerIntent.setAction("RS3.App.ANSWER_CALL_ACTION");
    int notificationId = notifiable.id;
    String callTag = "Call";
    // NOTIFICATION_ID is put as a String here, while the hangup intent puts it as an int, so each
    // receiver must read the matching type.
    answerIntent.putExtra("NOTIFICATION_ID", String.valueOf(notificationId));
    // The tag extra is always "Call", even when the posted notification carries the "Incoming
    // call" tag.
    answerIntent.putExtra("NOTIFICATION_TAG", callTag);
    answerIntent.putExtra("REMOTE_ADDRESS", notifiable.remote);
    answerIntent.putExtra("REMOTE_SOURCE", notifiable.source);
    PushInfo pushInfo = notifiable.pushInfo;
    if (pushInfo != null) {
      String payload = pushInfo.getPayload().toString();
      answerIntent.putExtra("PUSH_INFO", payload);
    }

    int requestCode = notificationId;
    // Using the notification id as the request code keeps answer intents for different calls from
    // being merged into one PendingIntent.
    PendingIntent activityIntent = PendingIntent.getActivity(context, requestCode, answerIntent, 201326592);
    return activityIntent;
  }

  public NotificationCompat.Action createAnswerAction(Notifiable notifiable) {
    String actionTitle = this.context.getString(R.string.notification_action_answer);
    PendingIntent answerIntent = createAnswerIntent(notifiable);

    ActionBuilder actionBuilder = new ActionBuilder(2131165324, actionTitle, answerIntent);
    // showsUi is set to false on the answer action before it is built.
    actionBuilder.showsUi = false;
    NotificationCompat.Action action = actionBuilder.build();
    return action;
  }

  /**
   * Builds the broadcast to NotificationsReceiver for the hangup and reject actions, carrying the
   * Notifiable's id, the "Call" tag, the remote, the source and the optional push payload.
   */
  public PendingIntent createHangupIntent(Notifiable notifiable) {
    Context context = this.context;
    Intent hangupIntent = new Intent(context, NotificationsReceiver.class);
    hangupIntent.setAction("RS3.App.HANGUP_CALL_ACTION");
    int notificationId = notifiable.id;
    String tag = "Call";

    hangupIntent.putExtra("NOTIFICATION_ID", notificationId);
    hangupIntent.putExtra("NOTIFICATION_TAG", tag);
    hangupIntent.putExtra("REMOTE_ADDRESS", notifiable.remote);
    hangupIntent.putExtra("REMOTE_SOURCE", notifiable.source);

    PushInfo pushInfo = notifiable.pushInfo;
    if (pushInfo != null) {
      String payload = pushInfo.getPayload().toString();
      hangupIntent.putExtra("PUSH_INFO", payload);
    }

    int requestCode = notificationId;
    // The request code is the notification id, so hangup broadcasts for different calls stay
    // distinct.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, hangupIntent, 201326592);
    return pendingIntent;
  }

  /**
   * Wraps the name and avatar into a SenderInfo. A null bitmap takes the contact store's default
   * icon instead.
   */
  public SenderInfo buildSenderInfo(String name, Bitmap bitmap) {
    IconCompat icon = null;
    if (bitmap != null) {
      icon = IconCompat.createWithAdaptiveBitmap(bitmap);
    } else {
      icon = getCallController().getContactStore().defaultIcon;
    }

    SenderInfo senderInfo = new SenderInfo();
    senderInfo.name = name;
    senderInfo.icon = icon;
    // The key is the display name itself, so two callers with the same name produce equal keys.
    senderInfo.key = name;
    return senderInfo;
  }

  /**
   * Reports whether full-screen intents are allowed. Below SDK 29 the answer is always true, SDK
   * 34 and above ask FullScreenPolicy through the NotificationManager, and SDK 29 to 33 check the
   * USE_FULL_SCREEN_INTENT permission.
   */
  public boolean canUseFullScreenIntent() {
    NotificationHelper notificationHelper = this.getNotificationHelper();
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt < 29) {
      return true;
    }

    if (sdkInt >= 34) {
      boolean canUse = FullScreenPolicy.canUseFullScreen(notificationHelper.notificationManager);
      return canUse;
    } else {
      // Between SDK 29 and 33, the permission check uses the helper's own context, and any status
      // other than 0, the granted value, gives false.
      Context context = notificationHelper.context;
      int permissionStatus = context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
      if (permissionStatus != 0) {
        return false;
      } else {
        return true;
      }
    }
  }
}
