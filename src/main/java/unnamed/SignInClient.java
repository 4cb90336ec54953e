/*
 * A service client with the fixed service id 44 that always reports sign-in as required. Its
 * service-request extras are the bundle passed in at construction. When the options' accountName
 * differs from this app's package name, the extras also get a realClientPackageName entry. The
 * same bundle is changed and returned on each call, and the session id is read once, in the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

public final class SignInClient extends ServiceClient {
   public final SignInSettings clientOptions;
   public final Integer clientSessionId;
   public final boolean signInRequired = true;
   public final Bundle extras;

   public SignInClient(Context context, Looper looper, SignInSettings clientOptions, Bundle extras, ConnectionListener connectionListener, OnConnectionFailedListener failedListener) {
      super(context, looper, 44, clientOptions, connectionListener, failedListener);
      this.clientOptions = clientOptions;
      this.extras = extras;
      this.clientSessionId = (Integer)clientOptions.sessionId;
   }

   @Override
   public final Bundle getGetServiceRequestExtraArgs() {
      SignInSettings options = this.clientOptions;
      String packageName = (String)options.accountName;
      // If accountName is null, equals returns false, so a null entry is written.
      if (!this.context.getPackageName().equals(packageName)) {
         this.extras.putString("com.google.android.gms.signin.internal.realClientPackageName", (String)options.accountName);
      }

      return this.extras;
   }

   @Override
   public final boolean isSignInRequired() {
      return this.signInRequired;
   }
}
