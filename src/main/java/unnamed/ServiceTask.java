/*
 * Before a push token or message is handled, asks CoreHelper to make sure the core exists. Kind 0
 * labels the request as a token; every other kind labels it as a message.
 */
package unnamed;

import android.app.Service;

/** Makes sure the core exists before a push service hands it a token (0) or a message (1). */
public final class ServiceTask implements Runnable {
    public final Service service;
    public final byte kind;

    public ServiceTask(Service service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() { CoreHelper.ensureCoreExists(kind == 0 ? "push token" : "push message", false); }
}
