/*
 * Connects the voip core's calls to Android's telecom framework. When telecom asks for an incoming
 * or outgoing connection, the service checks that the request's account belongs to this service
 * and that the core has a current call. It then creates a ConnectionEntry keyed by call id, sets
 * its first state from the call's state ordinal and appends it to the account manager's shared
 * connections list. After onCreate registers callStatusListener with the voip core, call state
 * changes make tracked connections active, put them on hold, or disconnect and remove them.
 * onUnbind removes the listener and destroys every remaining connection.
 */
package ru.ixsarix.rs3.telecom;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;

import java.util.ArrayList;

import unnamed.CallInfo;
import unnamed.CallState2;
import unnamed.ConnectionEntry;
import unnamed.CoreManager;
import unnamed.Equality;
import unnamed.IndexedProvider;
import unnamed.LazyValue;
import unnamed.ListenerReference;
import unnamed.Logger;
import unnamed.StringConcat;
import unnamed.TelecomAccountManager;
import unnamed.LinphoneManager;

public final class TelecomConnectionService extends ConnectionService {
    public static final int connectionResult = 0;
    public final LinphoneManager callManager;
    public final TelecomAccountManager connectionTracker;
    public final Logger logger = new Logger("TeleConnService", (byte) 15);

    public TelecomConnectionService() {
        // getValue is called twice right away, so both the voip manager and the telecom helper are
        // fetched at construction rather than deferred.
        IndexedProvider initializer = new IndexedProvider((byte) 25);
        LazyValue coreLazy = new LazyValue(initializer);
        this.callManager = ((CoreManager) coreLazy.getValue()).voipCore;
        this.connectionTracker = ((CoreManager) coreLazy.getValue()).telecomHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(logger, "onCreate");
        // Registers callStatusListener with the voip core so that call state changes update the
        // tracked connections. onUnbind removes it again.
        callManager.addSurfaceListener(new ListenerReference(1, this, TelecomConnectionService.class, "callStatusListener", "callStatusListener(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 15));
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle parentAccount, ConnectionRequest request) {
        CallInfo currentVoipCall = callManager.getSurface();
        // With no current call in the core there is nothing to attach, so telecom gets a canceled
        // connection.
        if (currentVoipCall == null) {
            Logger.warn(logger, "No call in Core, aborting incoming connection!");
            Connection createCanceledConnection = Connection.createCanceledConnection();
            return createCanceledConnection;
        }
        PhoneAccountHandle phoneAccountHandle = request.getAccountHandle();
        ComponentName coreComponentName = new ComponentName(getApplicationContext(), TelecomConnectionService.class);
        // A request with no account, or with an account that belongs to another component, fails
        // with cause 1, ERROR.
        if (phoneAccountHandle == null || !coreComponentName.equals(phoneAccountHandle.getComponentName())) {
            Logger.error(logger, "Error: " + phoneAccountHandle + " " + coreComponentName);
            Connection createFailedConnection = Connection.createFailedConnection(new DisconnectCause(1, "Invalid inputs: " + phoneAccountHandle + " " + coreComponentName));
            return createFailedConnection;
        }
        Logger.info(logger, "Creating incoming connection");
        // The call id and display name come from the nested incoming-call extras. A missing call
        // id falls back to the core's current call id.
        Bundle extras = request.getExtras().getBundle("android.telecom.extra.INCOMING_CALL_EXTRAS");
        String callId = extras != null ? extras.getString("Call-ID") : null;
        if (callId == null) {
            callId = currentVoipCall.callId;
        }
        String displayName = extras != null ? extras.getString("DisplayName") : null;
        Logger.info(logger, StringConcat.join("Incoming connection is for call [", callId, "] with display name [", displayName, "]"));
        ConnectionEntry connection = new ConnectionEntry(callId);
        CallState2 value = currentVoipCall.state;
        Logger.info(logger, "Found incoming call ID [" + callId + "] with state [" + value + "]");
        // The first state is picked by call state ordinal: 2 or 3 rings, 11, 12 or 15 holds, 18,
        // 21 or 22 disconnects with ERROR, and any other is active.
        switch (value.ordinal()) {
            case 2:
            case 3:
                connection.setRinging();
                break;
            case 11:
            case 12:
            case 15:
                connection.setOnHold();
                break;
            case 18:
            case 21:
            case 22:
                connection.setDisconnected(new DisconnectCause(1));
                break;
            default:
                connection.setActive();
                break;
        }
        // From API 33 the typed getParcelable overload is used, older releases use the untyped
        // one, and a missing bundle gives a null address.
        Uri uri = Build.VERSION.SDK_INT >= 33 ? extras != null ? (Uri) extras.getParcelable("android.telecom.extra.INCOMING_CALL_ADDRESS", Uri.class) : null : extras != null ? (Uri) extras.getParcelable("android.telecom.extra.INCOMING_CALL_ADDRESS") : null;
        // Presentation 1 is PRESENTATION_ALLOWED, used for both the address and the display name.
        connection.setAddress(uri, 1);
        connection.setCallerDisplayName(displayName, 1);
        Logger.info(logger, "Address is " + uri);
        TelecomAccountManager telecomAccountManager = connectionTracker;
        // The connection is tracked only if the account manager and its list exist. Otherwise
        // telecom still gets it, but the unbind cleanup never sees it.
        if (telecomAccountManager != null) {
            ArrayList arrayList = telecomAccountManager.connections;
            if (arrayList != null) {
                arrayList.add(connection);
            }
        }
        return connection;
    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle parentAccount, ConnectionRequest request) {
        String str;
        LinphoneManager voipCore = callManager;
        CallInfo currentVoipCall = voipCore.getSurface();
        if (currentVoipCall == null) {
            Logger.warn(logger, "No call in Core, aborting outgoing connection!");
            Connection createCanceledConnection = Connection.createCanceledConnection();
            return createCanceledConnection;
        }
        PhoneAccountHandle phoneAccountHandle = request.getAccountHandle();
        ComponentName coreComponentName = new ComponentName(getApplicationContext(), TelecomConnectionService.class);
        if (phoneAccountHandle == null || !coreComponentName.equals(phoneAccountHandle.getComponentName())) {
            Logger.error(logger, "Error: " + phoneAccountHandle + " " + coreComponentName);
            Connection createFailedConnection = Connection.createFailedConnection(new DisconnectCause(1, "Invalid inputs: " + phoneAccountHandle + " " + coreComponentName));
            return createFailedConnection;
        }
        Logger.info(logger, "Creating outgoing connection");
        // Outgoing details are read from the request's own extras, not from a nested bundle as for
        // incoming calls.
        Bundle extras = request.getExtras();
        String newCallId = extras.getString("Call-ID");
        // A missing call id falls back to the current call's id, or to empty when that call has no
        // id.
        if (newCallId == null) {
            CallInfo surface = voipCore.getSurface();
            if (surface == null || (str = surface.callId) == null) {
                str = "";
            }
            newCallId = str;
        }
        String callId2 = extras.getString("DisplayName");
        Logger.info(logger, StringConcat.join("Outgoing connection is for call [", newCallId, "] with display name [", callId2, "]"));
        // An empty call id with an empty or missing display name is taken as a call placed from
        // the native dialer history and fails with cause 9, OTHER. An empty id with a name goes
        // on, and the ordinal 6 update in callStatusListener may fill the id in later.
        if (newCallId.length() == 0) {
            if (callId2 == null || callId2.length() == 0) {
                Logger.error(logger, "Looks like a call was made from native dialer history, aborting");
                Connection createFailedConnection2 = Connection.createFailedConnection(new DisconnectCause(9));
                return createFailedConnection2;
            }
        }
        Connection connection = new ConnectionEntry(newCallId);
        CallInfo call = voipCore.getSurface();
        // The current call is used only when its id equals the requested one. For example, a
        // request for "x1" while the core's call is "y2" drops the call, and the connection starts
        // as dialing.
        if (!Equality.areEqual(call != null ? call.callId : null, newCallId)) {
            call = null;
        }
        if (call != null) {
            CallState2 connectionCall = call.state;
            Logger.info(logger, "Found outgoing call from ID [" + newCallId + "] with state [" + connectionCall + "]");
            // Ordinals 5 to 8 dial, 11, 12 or 15 hold, 18, 21 or 22 disconnect with ERROR, and
            // others are active. Unlike incoming calls, ordinals 2 and 3 fall to active here.
            switch (connectionCall.ordinal()) {
                case 5:
                case 6:
                case 7:
                case 8:
                    connection.setDialing();
                    break;
                case 11:
                case 12:
                case 15:
                    connection.setOnHold();
                    break;
                case 18:
                case 21:
                case 22:
                    connection.setDisconnected(new DisconnectCause(1));
                    break;
                default:
                    connection.setActive();
                    break;
            }
        } else {
            Logger.warn(logger, "Outgoing call not found for cal ID [" + newCallId + "], assuming it's state is dialing");
            connection.setDialing();
        }
        // The address comes straight from the request, while incoming calls read it from the
        // extras bundle.
        Uri address = request.getAddress();
        connection.setAddress(address, 1);
        connection.setCallerDisplayName(callId2, 1);
        Logger.info(logger, "Address is " + address);
        TelecomAccountManager telecomAccountManager = connectionTracker;
        if (telecomAccountManager != null) {
            ArrayList arrayList = telecomAccountManager.connections;
            if (arrayList != null) {
                arrayList.add(connection);
            }
        }
        return connection;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info(logger, "onUnbind");
        // Removal uses a newly built reference to callStatusListener, not the one registered in
        // onCreate.
        ListenerReference listenerReference = new ListenerReference(1, this, TelecomConnectionService.class, "callStatusListener", "callStatusListener(Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 16);
        callManager.surfaceListeners.remove(listenerReference);
        TelecomAccountManager telecomAccountManager = connectionTracker;
        if (telecomAccountManager != null) {
            ArrayList arrayList = telecomAccountManager.connections;
            if (arrayList != null) {
                int size = arrayList.size();
                // Every tracked connection, whatever its call, is disconnected with OTHER and
                // destroyed. The list is cleared only after the loop, so indices stay valid while
                // iterating.
                for (int i = 0; i < size; i++) {
                    ConnectionEntry connection = (ConnectionEntry) arrayList.get(i);
                    Logger.warn(logger, "Destroying zombie connection " + connection.callId);
                    connection.setDisconnected(new DisconnectCause(9));
                    connection.destroy();
                }
                arrayList.clear();
            }
        }
        return super.onUnbind(intent);
    }

    /**
     * Called by the voip core on each call state change. The first switch updates the connection
     * whose id matches. The second switch, on ending states, disconnects every connection still
     * tracked for the ended call's id.
     */
    public final void callStatusListener(CallInfo callInfo) {
        CallState2 state = callInfo.state;
        String callId = callInfo.callId;
        Logger.info(logger, "CallStatus: " + state);
        // Stays null when the tracker is missing, which sends each lookup branch below to the
        // not-found warning.
        Connection connection = null;
        switch (state.ordinal()) {
            // On ordinal 6, each tracked connection with an empty call id takes the core's current
            // call id, or empty if there is none. This covers an outgoing connection created with
            // a display name but no id.
            case 6:
                TelecomAccountManager telecomAccountManager = connectionTracker;
                if (telecomAccountManager != null) {
                    ArrayList arrayList = telecomAccountManager.connections;
                    if (arrayList != null) {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            ConnectionEntry entry = (ConnectionEntry) arrayList.get(i);
                            if (entry.callId.length() == 0) {
                                Logger.info(logger, "Updating connection with call ID: " + callId);
                                LinphoneManager voipCore = callManager;
                                CallInfo surface = voipCore.getSurface();
                                String callId2 = surface != null ? surface.callId : null;
                                if (callId2 == null) {
                                    callId2 = "";
                                }
                                entry.callId = callId2;
                            }
                        }
                    }
                    break;
                }
                break;
            // Ordinals 9 and 10 make the connection matching the call id active, and 11, 12 and 15
            // below put it on hold. A missing match is only logged.
            case 9:
            case 10:
                TelecomAccountManager telecomAccountManager2 = connectionTracker;
                if (telecomAccountManager2 != null) {
                    connection = telecomAccountManager2.findConnection(callId);
                }
                if (connection == null) {
                    Logger.warn(logger, "Failed to find connection for call id: " + callId);
                    break;
                } else {
                    Logger.info(logger, "Setting connection as active, currently in " + Connection.stateToString(connection.getState()));
                    connection.setActive();
                    break;
                }
            case 11:
            case 12:
                TelecomAccountManager telecomAccountManager3 = connectionTracker;
                if (telecomAccountManager3 != null) {
                    connection = telecomAccountManager3.findConnection(callId);
                }
                if (connection == null) {
                    Logger.warn(logger, "Failed to find connection for call id: " + callId);
                    break;
                } else {
                    Logger.info(logger, "Setting connection as on hold, currently in " + Connection.stateToString(connection.getState()));
                    connection.setOnHold();
                    break;
                }
            case 15:
                TelecomAccountManager telecomAccountManager4 = connectionTracker;
                if (telecomAccountManager4 != null) {
                    connection = telecomAccountManager4.findConnection(callId);
                }
                if (connection == null) {
                    Logger.warn(logger, "Failed to find connection for call id: " + callId);
                    break;
                } else {
                    Logger.info(logger, "Setting connection as on hold, currently in " + Connection.stateToString(connection.getState()));
                    connection.setOnHold();
                    break;
                }
            // Ordinals 18 and 22 remove the match from the list before disconnecting it with LOCAL
            // (2) and destroying it. Ordinal 21 below does the same with ERROR (1).
            case 18:
            case 22:
                TelecomAccountManager telecomAccountManager5 = connectionTracker;
                if (telecomAccountManager5 != null) {
                    connection = telecomAccountManager5.findConnection(callId);
                }
                if (connection == null) {
                    Logger.warn(logger, "Failed to find connection for call id: " + callId);
                    break;
                } else {
                    // telecomAccountManager5 is non-null here, because the connection was found
                    // through it.
                    telecomAccountManager5.connections.remove(connection);
                    String reason = callInfo.reason;
                    String connectionState = Connection.stateToString(connection.getState());
                    Logger.info(logger, StringConcat.joinToBuilder("Call [", callId, "] ended with reason: ", reason, ", destroying connection currently in ").append(connectionState).toString());
                    connection.setDisconnected(new DisconnectCause(2));
                    connection.destroy();
                    break;
                }
            case 21:
                TelecomAccountManager telecomAccountManager7 = connectionTracker;
                if (telecomAccountManager7 != null) {
                    connection = telecomAccountManager7.findConnection(callId);
                }
                if (connection == null) {
                    Logger.warn(logger, "Failed to find connection for call id: " + callId);
                    break;
                } else {
                    telecomAccountManager7.connections.remove(connection);
                    Logger.info(logger, "Call [" + callId + "] is in error, destroying connection currently in " + Connection.stateToString(connection.getState()));
                    connection.setDisconnected(new DisconnectCause(1));
                    connection.destroy();
                    break;
                }
        }
        // A second pass for ending states runs after the first switch has already removed and
        // destroyed the first match, and catches any further connections with the same id.
        switch (state.ordinal()) {
            case 18:
            case 21:
            case 22:
                TelecomAccountManager telecomAccountManager9 = connectionTracker;
                ArrayList arrayList;
                // On any ending state, every connection still tracked with the ended call's id is
                // disconnected. Connections of other calls stay tracked and live.
                int connectionsToClear = (telecomAccountManager9 == null || (arrayList = telecomAccountManager9.connections) == null) ? 0 : arrayList.size();
                if (connectionsToClear > 0) {
                    Logger.info(logger, "Destroying all connections [" + connectionsToClear + "]");
                    TelecomAccountManager telecomAccountManager10 = connectionTracker;
                    if (telecomAccountManager10 != null) {
                        ArrayList arrayList2 = telecomAccountManager10.connections;
                        if (arrayList2 != null) {
                            int size = arrayList2.size();
                            // The loop walks backwards, so removing index i does not shift entries
                            // not yet visited. With ids [a, b, a] and ended id a, index 2 and then
                            // index 0 are removed, leaving [b].
                            for (int i = size - 1; i >= 0; i--) {
                                ConnectionEntry connection2 = (ConnectionEntry) arrayList2.get(i);
                                if (Equality.areEqual(connection2.callId, callId)) {
                                    connection2.setDisconnected(new DisconnectCause(9));
                                    connection2.destroy();
                                    arrayList2.remove(i);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
