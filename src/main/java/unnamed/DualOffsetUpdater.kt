/*
 * Forwards an offset pair to the holder, updating x before y.
 */
package unnamed

class DualOffsetUpdater(val offsets: AnimationStateHolder<Any>) : OffsetUpdatable {

    override fun updateOffsets(offsetX: Float, offsetY: Float) {
        offsets.xOffset.update(offsetX)
        offsets.yOffset.update(offsetY)
    }
}
