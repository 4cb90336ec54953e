/*
 * Background thread that asks HMS for a push token for the app id in appId with scope "HCM". It
 * reports to callback from this thread: TRUE with the token on success, or FALSE with an error
 * message on any exception.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;

import ru.ixsarix.rs3.RsHuaweiPushService;

public final class TokenFetcher extends Thread
{
    public final Context context;
    public final TokenCallback callback;

    public TokenFetcher(Context context, TokenCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        TokenCallback callback = this.callback;
        String appId = "YOUR_HMS_APP_ID";
        try
        {
            String str = HmsInstanceId.getInstance(this.context).getToken(appId, "HCM");
            Logger3 logger = RsHuaweiPushService.logger;
            // Only fixed text is logged here; the token value itself is not written to the log.
            Logger3.info(logger, "Token: <...>");
            callback.onResult(Boolean.TRUE, str);
        }
        catch (Exception ex)
        {
            String str = ex.getMessage();
            if (str == null)
            {
                // An exception without a message reports "error" instead of null.
                str = "error";
            }

            Logger3 logger = RsHuaweiPushService.logger;
            String prefix = "[Get token] X: ";
            Logger3.error(logger, prefix.concat(str));
            callback.onResult(Boolean.FALSE, str);
        }
    }
}
