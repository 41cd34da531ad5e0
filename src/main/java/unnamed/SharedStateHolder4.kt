/*
 * Exposes one shared StaticProvider built on a DefaultValueFactory(2).
 */
package unnamed

object SharedStateHolder4 {
    @JvmField
    val instance = StaticProvider(DefaultValueFactory(2))
}
