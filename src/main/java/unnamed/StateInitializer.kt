/*
 * Functional interface with one factory method for GraphicsLayerBlock, so a lambda can implement
 * it.
 */
package unnamed

fun interface StateInitializer {
    fun init(): GraphicsLayerBlock
}
