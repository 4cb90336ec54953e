/*
 * Builds REST calls to a backend whose base address comes from a system property or a
 * mobile-endpoint switch, and hands them to a request dispatcher that the constructor starts over
 * a file cache. The endpoint helpers only choose a tag, method code, path, query and callback and
 * pass them to sendRequest. sendRequest joins the base and the path, adds the query for GET, logs
 * the call with a random id and enqueues an ApiRequest. connectionState, lastUpdateMillis, items
 * and statusText hold client-side status, and refresh resets the first two. If the dispatcher
 * could not be built, requests are still logged but never enqueued.
 */
package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class TmsApiClient {
    /**
     * Seeded from System.nanoTime, so ids differ between runs; its only use here is the request
     * ids in sendRequest.
     */
    public final RandomSource idSource = Randoms.seeded(System.nanoTime());
    public final String apiSecret = "API_SECRET_PLACEHOLDER";
    public final RequestDispatcher httpClient;

    public boolean isRefreshing;
    public long lastUpdateMillis;
    public final Logger3 logger;
    public String userAgent = "TmsApiClient/Android";
    public String errorMessage = "";
    public Capabilities responseHandler;
    public List items;
    public String statusText;
    public Boolean useMobileEndpoint;
    public ConnectionState connectionState;

    public TmsApiClient(File cacheDir) {
        RequestDispatcher httpClient;
        // Any failure while building the cache or the dispatcher leaves httpClient null instead of
        // throwing; a dispatcher that is built is started at once, so requests can be queued as
        // soon as the constructor returns.
        try {
            FileCache cache = new FileCache(1048576, cacheDir);
            httpClient = new RequestDispatcher(cache, new HttpNetwork(new ConnectionStack((byte) 15)));
            httpClient.start();
        } catch (Exception exception) {
            log("X: " + exception);
            httpClient = null;
        }
        this.httpClient = httpClient;
        this.logger = new Logger3("TmsApiClient", (byte) 15);
        this.responseHandler = new Capabilities();
        this.items = EmptyList.INSTANCE;
        this.statusText = "";
        this.connectionState = ConnectionState.Unknown;
    }

    /**
     * Formats in UTC, with the zone written as an ISO 8601 offset (Z for UTC); an instant of
     * exactly 0 ms returns the string NaN instead of a timestamp.
     */
    public static String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (date.getTime() == 0L) return "NaN";

        String formatted = formatter.format(date);
        formatted.getClass();
        return formatted;
    }

    /** The base URL: the rs3.api.url setting, else the endpoint that the mobile switch picks. */
    public final String getUrl() {
        Boolean useMobileEndpoint = this.useMobileEndpoint;
        // A non-null useMobileEndpoint overrides the core config setting; null defers to that
        // setting on every call.
        boolean mobile = useMobileEndpoint != null ? useMobileEndpoint : CoreHelper.getCoreConfig().mobileEndpointSetting.isEnabled();
        return System.getProperty("rs3.api.url", mobile ? "https://mobile.backend-one.example/tms/api/v1" : "https://api.backend-two.example/api/v1");
    }

    /**
     * Builds the full URL, picks the HTTP verb from the method code and enqueues one ApiRequest;
     * the callback is passed to that request and is not called in this method.
     */
    public final void sendRequest(String tag, int method, String path, String query, Callback2 callback) {
        String urlInput = getUrl();

        // Strip trailing spaces and slashes from the base URL
        char[] trimChars = {' ', '/'};
        int end = urlInput.length() - 1;
        while (end >= 0) {
            char ch = urlInput.charAt(end);
            boolean isTrimChar = false;
            for (char trimChar : trimChars) {
                if (ch == trimChar) {
                    isTrimChar = true;
                    break;
                }
            }
            if (!isTrimChar) {
                break;
            }
            end--;
        }
        // For example, a base ending in "v1/ " is cut back to "v1", and a base made only of spaces
        // and slashes becomes empty.
        String baseUrl = urlInput.subSequence(0, end + 1).toString();

        // Strip leading spaces and slashes from the path
        char[] pathTrim = {' ', '/'};
        int startIdx = 0;
        int pathLen = path.length();
        while (startIdx < pathLen) {
            char ch = path.charAt(startIdx);
            boolean isTrimChar = false;
            for (char trimChar : pathTrim) {
                if (ch == trimChar) {
                    isTrimChar = true;
                    break;
                }
            }
            if (!isTrimChar) {
                break;
            }
            startIdx++;
        }
        // With the base's trailing slashes and the path's leading slashes removed, the single
        // slash appended below joins them: "v1/" and "/notices" give "v1/notices".
        String relativePath = path.subSequence(startIdx, path.length()).toString();

        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append('/');
        sb.append(relativePath);

        // nextInt(1000) + 1000 gives an id from 1000 to 1999; ids can repeat between requests, and
        // each one labels the log line and is passed to the request.
        String id = String.valueOf(idSource.nextInt(1000) + 1000);
        String methodName;
        switch (method) {
            // Only GET puts a non-empty query into the URL; for the other verbs the query is
            // passed only to the request object.
            case 0:
                if (query.length() > 0) {
                    sb.append('?');
                    sb.append(query);
                }
                methodName = "GET";
                break;
            case 1:
                methodName = "POST";
                break;
            case 2:
                methodName = "PUT";
                break;
            case 3:
                methodName = "DELETE";
                break;
            case 7:
                methodName = "PATCH";
                break;
            default:
                // Codes other than 0 to 3 and 7, such as 4 to 6, throw the checked Exception
                // without declaring it, before anything is logged or queued.
                throw rethrow(new Exception(StringConcat.of(method, "Invalid method: ")));
        }

        log(Strings.builder("request[", tag, ",", id, "]: ").append(methodName).append(" ").append((Object) sb).toString());

        String fullUrl = sb.toString();
        ErrorReporter responseListener = new ErrorReporter((byte) 22);

        ApiRequest request = new ApiRequest(method, this, id, tag, query, callback, fullUrl, responseListener);
        request.retryPolicy = new ProcessInfo(5000);

        // Enqueue errors are caught and logged with the tag, so they never reach the caller; a
        // null dispatcher drops the request without any message.
        try {
            if (httpClient != null) {
                httpClient.enqueue(request);
            }
        } catch (Exception exception) {
            log("  [" + tag + "] X: " + exception.getMessage());
        }
    }

    public final void request(String tag, int method, String path, String query, Callback2 callback) { sendRequest(tag, method, path, query, callback); }

    /** Forgets the cached server status, so the next check asks the (newly chosen) server. */
    public final void refresh() {
        lastUpdateMillis = 0;
        connectionState = ConnectionState.Unknown;
    }

    /**
     * PUT (code 2) with the ids joined by commas after "ids="; since this is not a GET, that query
     * is not added to the URL.
     */
    public final void markNoticesRead(List ids, CoroutineBodyWithScope callback) {
        sendRequest("setNoticesRead", 2, "/notices", "ids=".concat(ListUtils.join(ids, ",", null, null, new ValueMapper((byte) 25), 30)), new ResultDispatcher(callback, (byte) 10));
    }

    /**
     * GET (code 0): the params are mapped, joined with "&" and become the URL query.
     */
    public final void fetchBalance(List params, Callback2 callback) {
        sendRequest("getBalance", 0, "/balance", ListUtils.join(params, "&", null, null, new ValueMapper((byte) 24), 30), callback);
    }

    public final void unlinkCard(int entryId, String cardId, Callback2 callback) {
        // A null card id fails here with NullPointerException before any request is built; the
        // entry number and card id go into the path without encoding.
        cardId.getClass();
        sendRequest("unlinkCard", 3, "/abook/entry/" + entryId + "/card/" + cardId, "", callback);
    }

    /**
     * PUT (code 2): each entry becomes key=value, with the value URL-encoded in the default
     * charset and the key left as is, in the map's iteration order.
     */
    public final void updateUser(Map params, Callback2 callback) {
        params.getClass();
        ArrayList list = new ArrayList();
        try {
            for (Object e : params.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                list.add((String) entry.getKey() + "=" + URLEncoder.encode((String) entry.getValue(), Charsets.DEFAULT.toString()));
            }
        } catch (UnsupportedEncodingException exception) {
            // URLEncoder declares this checked exception; it is rethrown as is, without wrapping.
            throw rethrow(exception);
        }
        sendRequest("putUser", 2, "/user", ListUtils.join(list, "&", null, null, null, 62), callback);
    }

    /**
     * Clears errorMessage before sending, then POSTs (code 1) the encoded params to the abonent's
     * reg path, wrapping the listener in a ResultDispatcher.
     */
    public final void registerAbonent(String id, Map params, ErrorListener listener) {
        errorMessage = "";
        ArrayList list = new ArrayList();
        try {
            for (Object e : params.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                list.add((String) entry.getKey() + "=" + URLEncoder.encode((String) entry.getValue(), Charsets.DEFAULT.toString()));
            }
        } catch (UnsupportedEncodingException exception) {
            throw rethrow(exception);
        }
        sendRequest("reg", 1, Strings.concat("/abonent/", id, "/reg"), ListUtils.join(list, "&", null, null, null, 62), new ResultDispatcher(listener, (byte) 9));
    }

    public final boolean isLoggedIn() {
        return errorMessage.length() > 0;
    }

    public final void log(String message) {
        Logger3.log(logger, message);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
