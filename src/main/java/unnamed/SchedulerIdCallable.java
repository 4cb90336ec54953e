/*
 * Callable with two tasks chosen by mode. Mode 0 hands out a job scheduler id from WorkManager's
 * preference table and stores the next value back. Other modes fetch remote config for a key. On
 * SUCCESS that fetch saves, publishes and announces the new config. On SUCCESS with a config, or
 * on NOT_MODIFIED, it records the fetch time.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class SchedulerIdCallable implements Callable {
    public final byte mode;
    public final Object source;

    public SchedulerIdCallable(Object obj, byte b) {
        this.mode = b;
        this.source = obj;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                WorkDatabase workDatabase = ((DatabaseHolder) this.source).workDatabase;
                Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                int i = 0;
                // A missing stored value counts as 0, and the stored long is narrowed to int.
                int intValue = storedId != null ? (int) storedId.longValue() : 0;
                // The counter wraps, so after Integer.MAX_VALUE the next stored id is 0. For
                // example, stored 5 returns 5 and stores 6.
                int i2 = intValue == Integer.MAX_VALUE ? 0 : intValue + 1;
                PreferenceDao preferenceStore = workDatabase.preferenceDao();
                Preference nextPreference = new Preference("next_job_scheduler_id", (long) i2);
                preferenceStore.insertPreference(nextPreference);
                // A negative value, which narrowing can produce, returns 0 and overwrites the
                // stored next id with 1 so the sequence restarts.
                if (intValue >= 0 && intValue <= Integer.MAX_VALUE) {
                    i = intValue;
                } else {
                    PreferenceDao resetStore = workDatabase.preferenceDao();
                    Preference resetPreference = new Preference("next_job_scheduler_id", 1L);
                    resetStore.insertPreference(resetPreference);
                }
                return Integer.valueOf(i);
            default:
                FetchRequest fetchRequest = (FetchRequest) this.source;
                StoreInternal storeInternal = fetchRequest.storeInternal;
                StoreInternal retriever = (StoreInternal) storeInternal.second;
                ConfigKey key = fetchRequest.key;
                FetchOptions options = new FetchOptions();
                FetchState state = fetchRequest.state;
                // Options are built from the request state's environment plus its parameters,
                // added into the options' own list.
                options.environment = state.environment;
                ArrayList parameters = state.parameters;
                options.parameters.addAll(parameters);
                EnvironmentConfig environmentConfig = options.environment;
                Config result = null;
                // An environment is required; without one Checks.fail is called instead of
                // fetching.
                if (environmentConfig != null) {
                    // After SUCCESS, the fetched config is read from the retriever's fourth slot.
                    FetchStatus retrieve = retriever.retrieve(key, new FetchOptions(options));
                    switch (retrieve) {
                        case SUCCESS:
                            Config config = (Config) retriever.fourth;
                            // The new config is saved through the store, set as latest and
                            // announced to the listener, all before the timestamp is written.
                            if (config != null) {
                                ((com.vk.push.core.remote.config.omicron.storage.a) storeInternal.first).c(key, config);
                                fetchRequest.latest.set(config);
                                state.listener.onUpdated(key);
                                result = config;
                                break;
                            }
                            // SUCCESS without a config is reported as an error and returns null
                            // without touching the timestamp.
                            ErrorReporter.error("Cannot get data if retrieve status is not SUCCESS");
                            return result;
                        // NOT_MODIFIED keeps the current config and returns null, but still
                        // refreshes the timestamp.
                        case NOT_MODIFIED:
                            break;
                        // Any other status returns null and leaves the timestamp untouched.
                        default:
                            return result;
                    }
                    Holder holder = (Holder) storeInternal.third;
                    ((TimeSource) storeInternal.fourth).getClass();
                    // The last-update time in milliseconds is written under a per-key preference
                    // name, and apply saves it asynchronously.
                    Date date = new Date();
                    ((SharedPreferences) holder.payload).edit().putLong(Holder.lastUpdateKey(key), date.getTime()).apply();
                } else {
                    Checks.fail("environment is required");
                }
                return result;
        }
    }
}
