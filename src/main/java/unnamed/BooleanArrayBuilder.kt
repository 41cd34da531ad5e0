package unnamed

class BooleanArrayBuilder : IndexedCounter<BooleanArray>() {

    lateinit var data: BooleanArray

    var size = 0

    override fun getIndex(): Int = this.size

    /**
     * A copy trimmed to size, so unused tail slots never leak out.
     */
    override fun getBuffer(): BooleanArray = data.copyOf(this.size)

    // Grows the backing array to at least the requested capacity.
    override fun setIndex(i: Int) {
        val dataArr = data
        if (dataArr.size < i) {
            // Capacity doubles, or jumps straight to i when that is larger: size 8 with i=10 gives
            // 16, with i=20 gives 20.
            val doubled = dataArr.size.times(2)
            data = dataArr.copyOf(if (i < doubled) doubled else i)
        }
    }
}
