/*
 * Each call to invoke builds a new SslConfigurator.
 */
package unnamed

/** Creates the TLS configurator of an HTTP client when it is first needed. */
class ConfiguratorProvider(private val client: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SslConfigurator()
}
