/*
 * Base for a list of ints stored in values, of which only the first size entries count. get,
 * equals, hashCode and toString all ignore slots past size.
 */
package unnamed

abstract class IntList {
    var values: IntArray = IntArray(0)
    var size: Int = 0

    fun get(index: Int): Int {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                "Index $index must be in 0.." + (size - 1),
            )
        }
        return values[index]
    }

    final override fun equals(other: Any?): Boolean {
        if (other is IntList) {
            if (other.size != size) {
                return false
            }
            val a = values
            val b = other.values
            for (idx in 0 until size) {
                if (a[idx] != b[idx]) return false
            }
            return true
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = 0
        for (idx in 0 until size) {
            // The sum ignores order, so [1, 2] and [2, 1] both hash to 93 even though they are not
            // equal.
            result += 31 * values[idx].hashCode()
        }
        return result
    }

    final override fun toString(): String =
        buildString {
            append("[")
            for (idx in 0 until size) {
                if (idx != 0) append(", ")
                append(values[idx])
            }
            append("]")
        }
}
