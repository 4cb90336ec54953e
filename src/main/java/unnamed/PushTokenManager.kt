package unnamed

import android.os.Binder

/** Holds the token storage ([target]) and tells which process is calling. */
class PushTokenManager(@JvmField val target: TokenStorage) {
    /** The given caller, or the process of the current binder call. */
    @JvmName("fetchCallerInfo")
    suspend fun fetchCallerInfo(caller: ProcessInfo?): Result<ProcessInfo> =
        Result.success(caller ?: ProcessInfo(Binder.getCallingUid(), Binder.getCallingPid()))
}
