/*
 * Bundles many unrelated callbacks into one object holding a target and a kind byte: each callback
 * casts target to the type it needs, and callbacks with several uses switch on kind to pick a
 * branch. Whoever constructs it must pair each kind with a matching target, or the cast throws
 * ClassCastException. Branches cover permission results, Firebase token retry, SQLite helper
 * creation, swipe-to-refresh, event-store transactions, window insets, a gzipped JSON upload over
 * HTTP, task completion and routing linphone log messages to Android Log.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.legacy.content.WakefulBroadcastReceiver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.linphone.core.LogLevel;
import org.linphone.core.LoggingService;
import org.linphone.core.LoggingServiceListener;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import ru.ixsarix.rodnayasvyaz3.ui.calllog.CallLogFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.VerifyFragment;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentCamera;

public final class TaggedDispatcher implements PermissionResultListener, OnCompleteListener, MenuItem.OnMenuItemClickListener, RegistrationRetryHandler, LoggingServiceListener, ResultConsumer, SwipeRefreshLayout.OnRefreshListener, FailureListener, InsetsListener, GuardedSection, ViewUpdateAction, SupportSQLiteOpenHelper.Factory
{
    /**
     * Receiver of every callback; its runtime type must match the cast in whichever method is
     * invoked.
     */
    public final Object target;
    /**
     * Chooses the branch in onPermissionResult, onRefresh, execute and onComplete; every other
     * method ignores it.
     */
    public final byte kind;

    public TaggedDispatcher(Object obj, byte b)
    {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onPermissionResult(Object obj)
    {
        // Kind 0 expects a map of permission to granted flag for a CallActivity; any other kind
        // expects a single Boolean for SettingsFragmentCamera.
        byte b = this.kind;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                CallActivity this$0 = (CallActivity) obj2;

                Map results = (Map) obj;
                int i = CallActivity.$stable;
                // A null map throws NullPointerException here, before anything is logged.
                results.getClass();
                String s = "Call permission results: " + results;
                Logger logger = this$0.logger;
                Logger.logDebug(logger, s);
                // Success stays true only if every entry is true, e.g. {a→true, b→false} ends
                // false; the loop still logs all entries after a denial, and an empty map counts
                // as success.
                boolean success = true;
                for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
                    String perm = (String) entry.getKey();
                    Boolean value = (Boolean) entry.getValue();
                    boolean eq = value.booleanValue();
                    Logger.logDebug(logger, "  " + perm + " -> " + eq);
                    if (success && !eq) {
                        success = false;
                    }
                }
                // Any denial shows a snackbar on the window's decor view and then closes the
                // activity.
                if (!success) {
                    View view = this$0.getWindow().getDecorView();
                    view.getClass();
                    int[] styleAttrs = Snackbars.STYLE_ATTRS;
                    CharSequence text = view.getResources().getText(2131886702);
                    Snackbars.make(null, view, text).show();
                    this$0.finish();
                }
                break;

            default:
                SettingsFragmentCamera this$02 = (SettingsFragmentCamera) obj2;
                Boolean bool = (Boolean) obj;
                bool.getClass();
                String s2 = "request permission result: " + bool;
                Logger.logDebug(this$02.logger, s2);
                // Granted starts the camera preview; denied shows a status message instead.
                if (bool.booleanValue()) {
                    this$02.startPreview();
                } else {
                    String text = this$02.getString(2131886703);
                    text.getClass();
                    this$02.showStatus(text);
                }
                break;
        }
    }

    @Override
    public final Object registrationRetry(Task task)
    {
        MessagingRpc rpc = (MessagingRpc) this.target;
        rpc.getClass();
        // Only a failed task whose message contains FID_ALREADY_USED: is retried; success or any
        // other failure returns the original task unchanged.
        if (!task.isSuccessful()) {
            Throwable e = task.getException();
            if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                // drop the cached installation so a fresh id is requested
                ((Installations) rpc.installations).store.getDataFile().delete();
                // The retry is a new token request made after the cached installation data file is
                // deleted.
                return rpc.requestToken();
            }
        }
        return task;
    }

    @Override
    public final void accept(Object obj)
    {
        ResultCallback cb = (ResultCallback) this.target;
        cb.onResult(obj);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        MenuAction menuAction = (MenuAction) this.target;
        item.getClass();
        // The click is handled by ExceptionUtils.dispatchMenuItem with the target action.
        return ExceptionUtils.dispatchMenuItem(item, menuAction);
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config)
    {
        Context context = (Context) this.target;
        String name = config.name;
        SupportSQLiteOpenHelper.Callback callback = config.callback;
        callback.getClass();
        // A null or empty name goes to Checks.fail; if that returns, the factory returns null.
        if (name != null && name.length() != 0) {
            return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
        }
        Checks.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override
    public final void onRefresh()
    {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 1:
                ((CallLogFragment) obj).refreshCallLog();
                break;
            case 2:
                ((SwipeRefreshLayout) ((CardsFragment) obj).getBinding().refreshLayout).setRefreshing(false);
                break;
            default:
                ((NoticesFragment) obj).refreshNotices();
                break;
        }
    }

    @Override
    public final Object execute()
    {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 17:
                EventStore store = (EventStore) ((StoreHolder) obj).store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements run in one transaction; endTransaction in finally rolls back
                // unless setTransactionSuccessful was reached, so the drop log is never cleared
                // without the timestamp being updated.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time from the store's clock is concatenated into the SQL as a
                    // number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;

            default:
                SchedulerInitializer initializer = (SchedulerInitializer) obj;
                // Loads event contexts inside a store transaction, then hands each one to the
                // scheduler with arguments 1 and false.
                for (EventContext context : (Iterable<EventContext>) ((EventStore) initializer.store).inTransaction(new TaggedFunction((byte) 18))) {
                    ((WorkScheduler) initializer.scheduler).schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public final InsetsHolder onApplyInsets(View view, InsetsHolder insets)
    {
        WindowInsetsHolder dispatcher = (WindowInsetsHolder) this.target;
        ArrayList targets = dispatcher.pendingViews;
        InsetsCompat impl = insets.impl;
        // Combines the insets of two type masks, once for the current state and once ignoring
        // visibility.
        EdgeInsets current = EdgeInsets.combine(impl.getInsets(519), impl.getInsets(64));
        EdgeInsets ignoringVisibility = EdgeInsets.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Stored values and targets change only when either combination differs from the last one,
        // so a repeated identical pass does nothing.
        if (!current.equals(dispatcher.lastInsets) || !ignoringVisibility.equals(dispatcher.insets)) {
            dispatcher.lastInsets = current;
            dispatcher.insets = ignoringVisibility;
            // Each pending target gets current as its start and the visibility-ignoring value as
            // its end before updateInsets runs.
            for (int i = targets.size() - 1; i >= 0; i--) {
                AnimationListener insetsTarget = (AnimationListener) targets.get(i);
                insetsTarget.startInsets = current;
                insetsTarget.endInsets = ignoringVisibility;
                insetsTarget.updateInsets();
            }
        }
        // The insets are returned unchanged, so they are not consumed here.
        return insets;
    }

    @Override
    public final void update()
    {
        CheckableImageButton button = ((IconButtonHolder) this.target).iconButton;
        // Reapplies the tooltip from the button's current content description.
        CommonUtils.applyTooltip(button, button.getContentDescription());
    }

    @Override
    public final void onFailure(Exception e)
    {
        BaseFragment fragment = (VerifyFragment) this.target;
        // Logs the exception message with the "  x: " prefix through the fragment's logger.
        String s = Texts.concat("  x: ", e.getMessage());
        Logger.logError(fragment.logger, s);
    }

    /**
     * POSTs the payload as gzipped JSON and maps the outcome to a TransportResponse of status
     * code, optional redirect URL and next-request delay.
     */
    public final TransportResponse send(TransportHelper request) throws IOException
    {
        CctBackend backend = (CctBackend) this.target;
        URL url = (URL) request.url;
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location for
        // the caller to act on.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The API key header is sent only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.encoder;
            BatchedRequest body = (BatchedRequest) request.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig config = (EncoderConfig) encoder.config;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
            context.add(body);
            context.close();
            // Flushing the JSON writer pushes buffered text into the gzip stream before
            // try-with-resources closes it, which finishes the compressed body.
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            CommonUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            // Any other failure while opening or writing the body yields 400.
            CommonUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        // Failures from here on are not caught and propagate as IOException.
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", responseCode));
        }
        CommonUtils.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        CommonUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(location), 0L);
        }
        // Non-200, non-redirect codes are returned with no URL and zero delay.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // A 200 response yields the nextRequestMillis parsed from the body.
            long nextRequestMillis = UploadResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
            return new TransportResponse(responseCode, null, nextRequestMillis);
        }
    }

    @Override
    public final void onComplete(Task task)
    {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            // Kind 4 hands a fetched Firebase token to the client, or logs the failure.
            case 4:
                MessagingClient client = (MessagingClient) obj;
                if (task.isSuccessful()) {
                    client.log("  -> Firebase token fetched");
                    Object token = task.getResult();
                    token.getClass();
                    client.updateToken((String) token);
                } else {
                    Throwable e = task.getException();
                    // A missing exception is logged as "  X: null".
                    client.logError("  X: " + (e != null ? e.getMessage() : null));
                }
                break;
            case 20:
                // Kind 20 releases the wake lock held for the intent.
                WakefulBroadcastReceiver.completeWakefulIntent((Intent) obj);
                break;
            case 21:
                ((TaskHolder) obj).source.complete(null);
                break;
            default:
                ((ScheduledFuture) obj).cancel(false);
                break;
        }
    }

    @Override
    public final void onLogMessageWritten(LoggingService service, String domain, LogLevel level, String message)
    {
        String tag = ((LinphoneManager) this.target).logTag;
        // A null service, domain or message throws before anything is logged; domain is otherwise
        // unused.
        service.getClass();
        domain.getClass();
        message.getClass();
        // A null level gives -1 and falls to the default; cases 2 and 3 log at debug, 5 and 6 at
        // error, and unmapped values at info.
        switch (level == null ? -1 : EnumSwitchMaps.$SwitchMap$org$linphone$core$LogLevel[level.ordinal()]) {
            case 1:
                Log.i(tag, message);
                break;
            case 2:
            case 3:
                Log.d(tag, message);
                break;
            case 4:
                Log.w(tag, message);
                break;
            case 5:
            case 6:
                Log.e(tag, message);
                break;
            default:
                Log.i(tag, message);
                break;
        }
    }
}
