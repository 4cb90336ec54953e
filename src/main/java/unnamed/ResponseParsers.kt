/*
 * Bundle-to-value parsers for push service answers. A missing master_host key yields a host with
 * an empty string.
 */
package unnamed

import android.os.Bundle
import com.vk.push.core.masterhost.MasterHost

object ResponseParsers {
    /** Reads the master host from a getMaster answer. */
    @JvmField
    val MASTER: (Bundle) -> Any? = { MasterHost(it.getString("master_host") ?: "") }
}
