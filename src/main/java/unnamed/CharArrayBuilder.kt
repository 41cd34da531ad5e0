/*
 * Growable char buffer; build copies out only the first size chars.
 */
package unnamed

class CharArrayBuilder : IndexedCounter<CharArray>() {
    var buffer: CharArray = CharArray(0)
    var size = 0

    override fun build(): CharArray = buffer.copyOf(size)

    override fun setIndex(i: Int) {
        val current = buffer
        if (current.size < i) {
            // Growth takes the larger of double and i: length 4 with i 6 gives 8, i 10 gives 10.
            val default = current.size * 2
            buffer = current.copyOf(if (i < default) default else i)
        }
    }

    override fun getIndex(): Int = size
}
