/*
 * Holds one shared StaticProvider built from NullResultFunction.instance.
 */
package unnamed

object SharedStateHolder2 {
    val sharedState = StaticProvider(NullResultFunction.instance)
}
