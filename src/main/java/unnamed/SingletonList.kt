/*
 * Read-only store holding one element at a fixed index. get answers only that index and null
 * elsewhere, set always throws, and iteration yields the element exactly once.
 */
package unnamed

import kotlin.collections.Iterator

internal class SingletonList<T>(private val index: Int, private val element: Combinable): IndexedStore<T>() {
    override fun get(index: Int): T? = if (index == this.index) element as T else null

    override fun set(index: Int, element: Combinable) {
        throw IllegalStateException()
    }

    override val size: Int
        get() = 1

    override fun iterator(): Iterator<T> {
        val singleton = this
        return object : Iterator<T> {
            var hasMore: Boolean = true

            override operator fun hasNext(): Boolean = hasMore

            override operator fun next(): T {
                if (!hasMore) throw NoSuchElementException()
                // Cleared before returning, so a second call to next throws.
                hasMore = false
                return singleton.element as T
            }
        }
    }

}
