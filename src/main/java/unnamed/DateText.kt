package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Local time, safe in file names. */
fun Date.toTimeString(): String = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(this)

/** UTC time for the server. */
fun Date.toTimeStringUTC(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
