/*
 * Holds what a Play services client needs to connect: its context, looper, service id and the
 * listeners told of connection success or failure. Subclasses override the two hooks to send extra
 * request arguments or to demand sign-in; by default neither applies.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

/** Base of a client bound to a Play services service, named by its service id. */
public abstract class ServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionListener connectionListener;
    public final OnConnectionFailedListener failedListener;

    public ServiceClient(Context context, Looper looper, int serviceId, SignInSettings settings, ConnectionListener connectionListener, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionListener = connectionListener;
        this.failedListener = failedListener;
    }

    /** Extra arguments sent with the service request; none by default. */
    public Bundle getGetServiceRequestExtraArgs() {
        // A new empty Bundle is made on every call, so a caller may add to it without affecting
        // later requests.
        return new Bundle();
    }

    public boolean isSignInRequired() {
        return false;
    }
}
