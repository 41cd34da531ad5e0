/*
 * Fixed-capacity LIFO object pool. release pushes onto an array-backed stack, and acquire pops the
 * most recently released instance, or returns null when the pool is empty.
 */
package unnamed

open class SimplePool<T>(maxPoolSize: Int) : PoolBase<T> {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    val pool = arrayOfNulls<Any>(maxPoolSize)
    var size = 0

    override fun acquire(): T? {
        if (size > 0) {
            val lastIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val result = pool[lastIndex] as T
            // Clearing the slot means the pool keeps no reference to an instance it has handed
            // out.
            pool[lastIndex] = null
            size--
            return result
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Check that the instance isn't already in the pool.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                error("Already in the pool!")
            }
        }
        // When the pool is full, release returns false and the instance is not kept; e.g. with
        // maxPoolSize=2 the third release returns false.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
