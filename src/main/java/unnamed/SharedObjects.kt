/*
 * Provides EMPTY, a unique object usable as a sentinel compared by identity.
 */
package unnamed

class SharedObjects {
    companion object {
        @JvmField
        val EMPTY: Any = object : Any() {}
    }
}
