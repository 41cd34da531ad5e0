/*
 * Passes offset and previousOffset to d on values.offsetState and values.previousOffset,
 * respectively.
 */
package unnamed

class AnimatedValuesUpdater(val values: bd<Any>) : gc {
    override fun update(offset: Float, previousOffset: Float) {
        values.offsetState.d(offset)
        values.previousOffset.d(previousOffset)
    }
}
