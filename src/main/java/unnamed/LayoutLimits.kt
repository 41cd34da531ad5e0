package unnamed

// Class: LayoutLimits
// Super: Object

object LayoutLimits {

    const val threshold = 50.0f // Float constant 50.0

    const val maxOffset = 2500.0f // Float constant 2500.0

    @JvmStatic
    fun isIndexInRange(info: GridLayoutInfo, index: Int): Boolean {
        val columns = info.columns
        // True when columns <= index <= size; both bounds are inclusive.
        return index <= info.size && columns <= index
    }

    const val minOffset = 1500.0f // Float constant 1500.0
}
