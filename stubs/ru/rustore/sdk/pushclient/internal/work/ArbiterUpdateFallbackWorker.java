// Stands in for the RuStore/VK push SDK (not served by the registries).
package ru.rustore.sdk.pushclient.internal.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.InitGuard;
import unnamed.PushClientSdk;

/** Runs the refresh that an interrupted arbiter update left undone. */
public final class ArbiterUpdateFallbackWorker extends Worker {
    public ArbiterUpdateFallbackWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        if (InitGuard.isInitialized(PushClientSdk.initState)) {
            PushClientSdk.refresh(getApplicationContext());
        }
        return Result.success();
    }
}
