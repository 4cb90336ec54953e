/*
 * Sends HTTPS requests and wraps them in retry handling. performRequest opens the connection,
 * applies the lazily built SSL configuration, sets timeouts, method and default headers, writes
 * any UTF-8 body, reads the whole response into an HttpResponse and disconnects on every exit.
 * sendWithRetries asks the cached RetryManager for attempts and loops through executeMaybeRetried
 * until it gets a success or a non-retryable failure, or no further attempt is offered.
 * executeMaybeRetried either runs the block directly or, when flag bit 0x80 was set, hands it to
 * the ConnectionManager.
 */
package unnamed

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import kotlin.text.Charsets

class PushHttpClient(
    val config: PushClientConfig,
    val context: Context,
    val authProvider: AuthProvider,
    val loggerFactory: PushLogger,
    flags: Int
) {

    /**
     * The code point of this Char is used as the connect timeout in milliseconds, and the read
     * timeout below works the same way.
     */
    val connectTimeout: Char = '\uEA60'
    val readTimeout: Char = '\uEA60'

    // Enabled by bit 0x80 of the flags.
    val logGlobal: Boolean = (flags and 0x80) != 0

    val httpLogger = loggerFactory.withTag("HttpLogging")

    val connectionManager = ConnectionManager(loggerFactory)

    /**
     * Built on first use in performRequest and reused for every later connection.
     */
    val sslConfigurator = lazy(ConfiguratorProvider(this, 5))

    /**
     * Stays null until getRetryHandler creates it, after which all calls share that one
     * RetryManager.
     */
    @JvmField var retryHandler: RetryManager? = null

    val interceptors: List<Any?> = emptyList()

    val requestOptions = RequestOptions(15)

    suspend fun sendWithRetries(request: HttpRequest, transform: (Any?) -> Any?): Result<Any?> {
        // A null attempt means the retry manager does not track this request, so it runs once with
        // a no-op failure handler.
        var attempt = getRetryHandler().startAttempt(request)
            ?: return executeMaybeRetried(RequestBlock(transform, request, 2), DefaultHandlers.noop)
        var lastResult: Result<Any?>? = null
        while (true) {
            val result = executeMaybeRetried(RequestBlock(transform, attempt, 3), FailureHandler(this, 1))
            if (result.isSuccess) {
                getRetryHandler().reportResult(attempt.id, attempt.number, "success")
                return result
            }
            val throwable = result.exceptionOrNull() ?: return result
            // Kept so the latest failure can be returned if the retry manager stops offering
            // attempts.
            lastResult = result
            getRetryHandler()
            // Only retryable errors, I/O errors and 5xx responses are retried.
            if (!RetryManager.isRetryable(throwable) && throwable !is IOException) {
                // For example, a ServerError or HttpStatusException with status 503 falls through
                // to the next attempt, while 404 returns at once.
                if (throwable is ServerError) {
                    if (throwable.statusCode < 500 || throwable.statusCode >= 600) {
                        return result
                    }
                } else if (throwable is HttpStatusException) {
                    if (throwable.statusCode < 500 || throwable.statusCode >= 600) {
                        return result
                    }
                } else {
                    return result
                }
            }
            // A null next attempt ends the loop, and the last failed result is returned.
            attempt = getRetryHandler().nextAttempt(attempt, throwable) ?: break
        }
        return checkNotNull(lastResult)
    }

    @Throws(IOException::class, HttpStatusException::class)
    fun performRequest(request: HttpRequest): HttpResponse {

        // A malformed URL surfaces as IllegalArgumentException, with the MalformedURLException
        // kept as the cause.
        val url = try {
            URL(request.url())
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Invalid URL: ${request.url()}", e)
        }

        var connection: HttpsURLConnection? = null

        try {
            // An http URL yields a connection that is not HttpsURLConnection, so error() throws
            // IllegalStateException before anything is sent.
            val opened = url.openConnection() as? HttpsURLConnection
                ?: error("Only HTTPS protocol is supported")
            connection = opened

            (sslConfigurator.value as SslConfigurator).configure(opened)

            configureConnection(opened, request)

            writeRequestBody(opened, request)

            return readResponse(opened)

        } finally {
            // Disconnecting on every exit path loses nothing on success, because readResponse has
            // already read the full body into a String.
            connection?.disconnect()
        }
    }

    fun configureConnection(
        connection: HttpsURLConnection, request: HttpRequest
    ) {

        connection.connectTimeout = connectTimeout.code
        connection.readTimeout = readTimeout.code

        // Uppercasing lets callers pass the method in any case, such as "post".
        connection.requestMethod = request.method.uppercase()

        connection.setDefaultHeaders(config)

        for (interceptor in interceptors) {
            if (interceptor != null) {
                InterceptorSupport.unsupported()
                return
            }
            try {
                throw NullPointerException()
            } catch (e: Exception) {
                httpLogger.error("Interceptor execution failed", e)
            }
        }
    }

    fun writeRequestBody(connection: HttpsURLConnection, request: HttpRequest) {
        // Requests without a body skip the output stream entirely. A write failure is logged and
        // rethrown as IllegalStateException, and performRequest's finally still disconnects.
        val requestBody = request.body() ?: return

        try {
            connection.doOutput = true
            connection.outputStream.use { os ->
                os.write(requestBody.toByteArray(Charsets.UTF_8))
                os.flush()
            }
        } catch (e: Exception) {
            httpLogger.error("Failed to send request body", e)
            throw IllegalStateException("Failed to send request body", e)
        }
    }

    @Throws(IOException::class, HttpStatusException::class)
    fun readResponse(connection: HttpsURLConnection): HttpResponse {
        val responseBody: String = try {
            val inputStream =
                if (connection.responseCode >= 400) connection.errorStream else connection.inputStream

            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { it.readText() }

        } catch (e: Exception) {
            httpLogger.error("Failed to read response body", e)
            throw HttpStatusException(
                connection.responseMessage,
                connection.responseCode,
            )
        }

        return HttpResponse(
            connection.responseCode,
            responseBody,
            connection.responseMessage ?: "Unknown error"
        )
    }

    /**
     * A new UUID is generated on each call, so every connection gets a distinct request id header.
     */
    private fun HttpsURLConnection.setDefaultHeaders(config: PushClientConfig) {
        listOf(
            "x-vkpns-request-id" to UUID.randomUUID().toString(),
            "User-Agent" to config.userAgent,
            "X-Vkpns-Package-Name" to config.packageName,
            "content-type" to config.contentType
        )
            .toMap()
            .forEach { (key, value) -> setRequestProperty(key, value) }
    }

    suspend fun executeRequest(
        input: HttpRequest,
        options: (Any?) -> Any?,
    ): Result<Any?> = sendWithRetries(input, DataStoreUpdateLambda(this, options, 0))

    fun getRetryHandler(): RetryManager {
        // Creates the RetryManager on the first call and stores it in retryHandler for reuse.
        return retryHandler ?: RetryManager(
            context,
            loggerFactory,
        ).also { retryHandler = it }
    }

    /**
     * For example, flags 0x81 take the ConnectionManager path, while with 0x01 the block runs
     * inline and handler is never invoked.
     */
    suspend fun executeMaybeRetried(block: () -> Result<Any?>, handler: (Any?) -> Any?): Result<Any?> =
        if (logGlobal) {
            connectionManager.execute(BlockCallLambda(block, null), handler)
        } else {
            block()
        }
}
