/*
 * A suspend single-method interface; it returns Any?, so the Boolean type rests with the
 * implementation.
 */
package unnamed

/** Decides, from the current data, whether a migration should run; answers a Boolean. */
fun interface MigrationCheck {
    suspend fun check(data: Any?): Any?
}
