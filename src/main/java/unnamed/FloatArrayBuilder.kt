/*
 * Growable float storage: setIndex grows data as needed, and getBuffer copies out the first count
 * elements.
 */
package unnamed

internal class FloatArrayBuilder : IndexedCounter<FloatArray>() {

    @JvmField
    var data: FloatArray = FloatArray(0)

    @JvmField
    var count: Int = 0

    override fun getIndex(): Int = count

    override fun setIndex(requiredCapacity: Int) {
        if (data.size < requiredCapacity) {
            data = data.copyOf(
                newSize = when {
                    // Doubles unless that is too small, e.g. size 4 needing 6 gives 8, and needing
                    // 10 gives 10.
                    requiredCapacity < data.size * 2 -> data.size * 2
                    else -> requiredCapacity
                },
            )
        }
    }

    override fun getBuffer(): FloatArray = data.copyOf(count)
}
