/*
 * Holds a shared zero-length IntArray; initialization first calls ID1(0).
 */
package unnamed

internal object EmptyIntArray {
    init {
        ID1(0)
    }

    val EMPTY = IntArray(0)
}
