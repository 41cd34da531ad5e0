/*
 * Wraps a restored map together with the registry in a RestoredStateHolder.
 */
package unnamed

class MapToStateLambda(
    val registry: StateRegistry
) : (Map<*, *>) -> Any {
    override fun invoke(map: Map<*, *>): Any = RestoredStateHolder(registry, map)
}
