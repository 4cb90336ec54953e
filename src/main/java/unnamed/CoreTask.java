/*
 * Each instance runs one delayed job on the core, chosen by kind when it is posted. The jobs read
 * and update the core's pending push, contact lists and account state.
 */
package unnamed;

import android.os.Process;
import java.util.LinkedHashMap;

/** Delayed core jobs, by kind: 0 self kill, 1 push ring timeout, 2 server contacts received, 3 auto answer, 4 account state settled. */
public final class CoreTask implements Runnable {
    public final CoreManager core;
    public final byte kind;

    public CoreTask(CoreManager core, byte kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                core.logInfo("self kill");
                // The voip core is stopped before the process is killed.
                core.voipCore.stop("self kill");
                Process.killProcess(Process.myPid());
                return;
            case 1: {
                PushInfo push = core.pendingPush;
                // A push that was already cleared leaves nothing to time out.
                if (push == null) return;
                core.logInfo("push ring timeout: " + push);
                // The ring notification is dismissed before the push is dropped as not answered.
                core.getCallNotifier().dismissCallNotification("Core.PushTimeout", push.remote);
                core.dropPush("Core.PushTimeout", CallStatus.NotAnswered);
                return;
            }
            case 2:
                // GET /abook has filled tmsContacts: keep them and merge them for the pending request.
                core.saveContacts("tms", core.tmsContacts);
                core.tmsListener.run();
                return;
            case 3:
                core.logInfo("auto answer");
                core.voipCore.answerCall();
                return;
            // Kind 4 and any other value land here.
            default: {
                AccountState state = core.pendingAccountState;
                // An unchanged state is skipped, so a state is logged only once however often it
                // settles.
                if (state == core.lastAccountState) return;
                core.lastAccountState = state;
                core.logSyslog("core", "account", "account: " + state, new LinkedHashMap());
                // The system info (with the push tokens) goes to the server once per run.
                if (core.lastPostTime == 0L) core.postSystemInfo("account " + state);
            }
        }
    }
}
