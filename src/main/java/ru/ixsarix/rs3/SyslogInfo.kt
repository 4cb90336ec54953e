/*
 * Holds one syslog record with a random id, an epoch-millisecond timestamp and a mutable sent
 * flag, and converts it to and from org.json objects. toJson flattens the data map into key:value
 * strings, which fromJson reads back in array order. Time strings, age and file name are
 * recomputed from time on each read.
 */
package ru.ixsarix.rs3

import java.util.Date
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONArray
import org.json.JSONObject
import unnamed.toTimeString
import unnamed.toTimeStringUTC

data class SyslogInfo @JvmOverloads constructor(
    val module: String,
    val event: String,
    val msg: String,
    val data: Map<String, String>,
    // random non-negative id
    val uid: Int = Random.nextInt() and Int.MAX_VALUE,
    val time: Long = System.currentTimeMillis(),
    var sent: Boolean = false,
) {
    val timeString get() = Date(time).toTimeString()
    val timeStringUTC get() = Date(time).toTimeStringUTC()
    @get:JvmName("getAge_UwyO8pc")
    val age: Duration get() = (System.currentTimeMillis() - time).toDuration(DurationUnit.MILLISECONDS)
    val jsonFileName get() = "${timeString}_$uid.json"

    fun toJson() = JSONObject().apply {
        put("module", module)
        put("event", event)
        put("msg", msg)
        put("data", JSONArray().apply {
            for (it in data) put("${it.key}:${it.value}")
        })
        put("uid", uid)
        put("time", time)
        put("sent", sent)
    }

    override fun toString() = buildString {
        // A leading asterisk marks an unsent record, e.g. unsent uid 7 gives Syslog{*7,<time>...}.
        append("Syslog{${if (sent) "" else "*"}$uid,$timeString")
        if (msg.isNotEmpty()) {
            append(",$msg")
        }
        if (data.isNotEmpty()) {
            append(",${data.entries.joinToString(",")}")
        }
        append("}")
    }

    companion object {
        /** The inverse of toJson. */
        @JvmStatic
        fun fromJson(jo: JSONObject): SyslogInfo {
            val array = jo.getJSONArray("data")
            val data = LinkedHashMap<String, String>()
            // Splits at the first colon only, so a:b:c yields key a and value b:c; an entry with
            // no colon gets an empty value.
            for (i in 0 until array.length()) array.getString(i).split(":", limit = 2).let { data[it[0]] = it.getOrElse(1) { "" } }
            return SyslogInfo(jo.getString("module"), jo.getString("event"), jo.getString("msg"), data, jo.getInt("uid"), jo.getLong("time"), jo.getBoolean("sent"))
        }
    }
}
