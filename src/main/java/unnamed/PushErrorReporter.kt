/*
 * The message names the source by its enum name; the throwable goes along unchanged.
 */
package unnamed

/** Reports push errors to the push logger, named by where they happened. */
class PushErrorReporter(private val logger: PushLogger) {
    fun report(error: Throwable, source: ErrorSource) = logger.error("Push error in ${source.name}", error)
}
