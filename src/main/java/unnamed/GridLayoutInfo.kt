/*
 * Declares grid metrics: column count, size, a settable start/end range and per-index offsets.
 */
package unnamed

internal interface GridLayoutInfo {
    fun getColumns(): Int

    fun getSize(): Int

    fun setRange(start: Int, end: Int)

    val start: Int

    val count: Int

    fun getOffset(index: Int): Float
}
