/*
 * Describes one HTTP call made for a TmsApiClient. The body string is sent encoded with
 * Charsets.DEFAULT. The headers carry the client's user agent and access token, an auth token when
 * one is set, and this request's id. Both completion paths hand a status code, a short message and
 * possibly data to callback.onResult. handleError covers failures, using -1 when there was no
 * response. parseResponse covers replies and turns a JSON body into a JSONObject. Each path first
 * logs a line through session.log, tagged with the tag and the X-Request-ID the server echoes
 * back.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ApiRequest extends BaseRequest {

    /**
     * Supplies userAgent, apiSecret and errorMessage for the headers, and its log receives every
     * diagnostic line.
     */
    public final TmsApiClient session;

    /**
     * Sent as the X-Request-ID header.
     */
    public final String requestId;

    /**
     * Prefixes every log line, and in parseResponse becomes the key that wraps a top-level JSON
     * array.
     */
    public final String tag;

    /**
     * Must not be null, since getBody calls length() on it; an empty string yields an empty byte
     * array.
     */
    public final String body;

    /**
     * Receives (status code, message, data) from handleError and from parseResponse.
     */
    public final Callback2 callback;

    public ApiRequest(int method, TmsApiClient client, String requestId, String tag, String body, Callback2 callback, String path, ErrorReporter errorListener) {
        super(method, path, errorListener);
        this.session = client;
        this.requestId = requestId;
        this.tag = tag;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public final byte[] getBody() {
        String body = this.body;
        if (body.length() > 0) {
            Logger logger = LoggerRegistry.logger;
        }

        Charset chrs = Charsets.DEFAULT;
        byte[] bytes = body.getBytes(chrs);
        bytes.getClass();
        return bytes;
    }

    @Override
    public final LinkedHashMap getHeaders() {
        // LinkedHashMap keeps the headers in the order they are put.
        Map headers = new LinkedHashMap();
        headers.put("User-Agent", this.session.userAgent);
        headers.put("X-Access-Token", this.session.apiSecret);
        // X-Auth-Token is added only when errorMessage is non-empty; errorMessage itself must not
        // be null here.
        if (!(this.session.errorMessage.length() == 0)) {
            headers.put("X-Auth-Token", this.session.errorMessage);
        }

        headers.put("X-Request-ID", this.requestId);
        Logger logger = LoggerRegistry.logger;
        return (LinkedHashMap) headers;
    }

    @Override
    public final HttpError handleError(HttpError error) {
        HttpNetworkResponse resp = error.response;
        // -1 stands for a failure that produced no HTTP response, in which case no echoed request
        // id can be read either.
        int code = resp != null ? resp.statusCode : -1;
        String reqId = null;
        if (resp != null) {
            Map responseHeaders = resp.headers;
            if (responseHeaders != null) {
                reqId = (String) responseHeaders.get("X-Request-ID");
            }
        }

        String diag = Strings.builderOf("  [", this.tag, ",", reqId, "] => X: ").append(code).append(" ").append(error.getMessage()).toString();
        this.session.log(diag);
        Integer statusCode = code;
        String msg = error.getLocalizedMessage();
        // The exception's localized message wins; only when it is null is one derived from the
        // code: 2xx gives OK, 406 gives Not available, anything else including -1 gives error.
        if (msg == null) {
            if (200 <= code && code < 300) {
                String reason = "OK";
                msg = reason;
            } else if (code == 406) {
                String reason = "Not available";
                msg = reason;
            } else {
                String reason = "error";
                msg = reason;
            }
        }

        Object data = null;
        // A failure never carries data, so the callback gets null as its third argument.
        this.callback.onResult(statusCode, msg, data);
        // The same error object is returned unchanged.
        return error;
    }

    @Override
    public final ParsedResult parseResponse(HttpNetworkResponse response) {
        try {
            int code = response.statusCode;
            String reqId = null;
            Map responseHeaders = response.headers;
            if (responseHeaders != null) {
                reqId = (String) responseHeaders.get("X-Request-ID");
            }

            long time = response.timeMs;

            // Logs the status code together with the response's timeMs.
            String elapsed = Strings.builderOf("  [", this.tag, ",", reqId, "] => ").append(code).append(" [").append(time).append("]").toString();
            this.session.log(elapsed);

            JSONObject json;
            // Only 2xx responses are decoded; any other status leaves json null but still reaches
            // the callback below.
            if (200 <= code && code < 300) {
                byte[] bytes = response.data;
                bytes.getClass();
                // The reply is decoded with the platform default charset, not with the
                // Charsets.DEFAULT used for the request body.
                Charset chrs = Charset.defaultCharset();
                chrs.getClass();
                String value = new String(bytes, chrs);
                Map headers = response.headers;
                String contentType = null;

                if (headers != null) {
                    // Looked up under the lowercase key content-type; a missing header counts as
                    // empty, which leaves json null.
                    contentType = (String) headers.get("content-type");
                }
                if (contentType == null) {
                    contentType = "";
                }

                // Parsing needs both a content type and a non-empty body; without either, json
                // stays null.
                if (contentType.length() > 0 && value.length() > 0) {
                    int len = value.length();
                    String line = Strings.builderOf("  [", this.tag, ",", reqId, "] => ").append(contentType).append(" [").append(len).append("]").toString();
                    this.session.log(line);
                    if (value.length() > 0) {
                        // Content types mentioning json are parsed, while any other type is logged
                        // as unsupported and yields null data.
                        if (StringParser.contains(contentType, "json", false)) {
                            // A top-level array is wrapped in an object keyed by the tag
                            if (value.length() > 0 && kotlin.text.CharsKt.equals(value.charAt(0), '[', false)) {
                                // Example: tag items and body [1,2] become {"items":[1,2]}, so
                                // JSONObject can parse it.
                                StringBuilder wrapped = new StringBuilder();
                                wrapped.append("{\"");
                                wrapped.append(this.tag);
                                wrapped.append("\":");
                                wrapped.append(value);
                                wrapped.append('}');
                                value = wrapped.toString();
                            }

                            // JSONObject throws on malformed text, and the catch below rethrows
                            // it, so the callback is not reached in that case.
                            json = new JSONObject(value);
                            Logger logger = LoggerRegistry.logger;
                        } else {
                            String actual = Strings.builderOf("  [", this.tag, ",", reqId, "] X: content/type [").append(contentType).append("] is not supported").toString();
                            this.session.log(actual);
                            json = null;
                        }
                    } else {
                        json = null;
                    }
                } else {
                    json = null;
                }
            } else {
                json = null;
            }

            Callback2 callback = this.callback;
            Integer statusCode = code;
            String msg;
            // Unlike handleError, the message here comes from the code alone: 2xx gives OK, 406
            // gives Not available, and anything else gives error.
            if (200 <= code && code < 300) {
                String reason = "OK";
                msg = reason;
            } else if (code == 406) {
                String reason = "Not available";
                msg = reason;
            } else {
                String reason = "error";
                msg = reason;
            }

            Object result = json;
            // The callback runs before the superclass's parseResponse is called and its result
            // returned.
            callback.onResult(statusCode, msg, result);

            return super.parseResponse(response);
        } catch (Throwable thrown) {
            // Any Throwable escapes as itself, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the original throwable propagates untouched
        // and no value is ever returned.
        throw (T) thrown;
    }
}
