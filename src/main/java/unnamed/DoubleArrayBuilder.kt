package unnamed

class DoubleArrayBuilder : IndexedCounter<DoubleArray>() {
    @JvmField
    var buffer: DoubleArray? = null
    @JvmField
    var count = 0

    /**
     * Throws if no buffer was set. Returns a trimmed copy, so later writes do not change it.
     */
    override fun getBuffer(): DoubleArray = buffer!!.copyOf(count)
    override fun getIndex(): Int = count

    // Grows the buffer to hold at least requiredSize values, at least doubling it.
    override fun setIndex(requiredSize: Int) {
        val current = buffer!!
        if (current.size < requiredSize) {
            // For example, size 4 needing 5 grows to 8, and needing 10 grows to 10.
            val newSize = current.size * 2
            buffer = current.copyOf(if (requiredSize < newSize) newSize else requiredSize)
        }
    }
}
