/*
 * Exposes an ExpiringPool built from the source's targets as this provider's state stream.
 */
package unnamed

class ExpiringMapCache(source: ConfigSource, val timeoutMillis: Long) :
    StateProvider {

    val entries = LinkedHashMap<Any?, Any?>()
    val pool = ExpiringPool(source.targets(), this)

    override fun state(): ValueStream<AnimationTarget> = pool
}
