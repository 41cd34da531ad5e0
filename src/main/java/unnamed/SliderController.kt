/*
 * Contract for hit-testing, attaching and measuring the length of a SliderNode.
 */
package unnamed

interface SliderController {
    fun hitTest(x: Float, y: Float, node: SliderNode): Boolean

    fun attach(node: SliderNode)

    fun getLength(): Float
}
