/*
 * Base for an array-backed list in which only the first size slots of elements count; lookup,
 * equality, hashing and printing all scan just those slots.
 */
package unnamed

abstract class IndexedList<E> {
    lateinit var elements: Array<Any?>

    var size: Int = 0

    fun indexOf(element: E): Int {
        // Null is searched for separately and the first hit wins, e.g. [a, null, null] gives 1; no
        // hit gives -1.
        if (element == null) {
            repeat(size) { index ->
                if (elements[index] == null) {
                    return index
                }
            }
        } else {
            repeat(size) { index ->
                if (element == elements[index]) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Equal to any IndexedList subclass of the same size whose elements match in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other is IndexedList<*>) {
            if (other.size == size) {
                for (i in 0 until size) {
                    if (elements[i] != other.elements[i]) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var hashCode = 0
        for (i in 0 until size) {
            // Each element's hash times 31 is summed, so [a, b] and [b, a] get the same hash.
            hashCode += (elements[i]?.hashCode() ?: 0) * 31
        }
        return hashCode
    }

    override fun toString(): String {
        val transform: (Any?) -> String = { value ->
            if (value === this@IndexedList) "(this)" else value.toString()
        }
        val builder = StringBuilder()
        builder.append("[")
        for (index in 0 until size) {
            if (index != 0) {
                builder.append(", ")
            }
            builder.append(transform(elements[index]))
        }
        builder.append("]")
        return builder.toString()
    }
}
