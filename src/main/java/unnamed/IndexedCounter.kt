/*
 * Abstract holder of a buffer and an index. The static increment helper advances any counter's
 * index by one through its getter and setter.
 */
package unnamed

public abstract class IndexedCounter<Array> {
    public abstract fun getBuffer(): Array?
    public abstract fun setIndex(index: Int)
    public abstract fun getIndex(): Int

    public companion object {
        @JvmStatic
        public fun increment(counter: IndexedCounter<*>) {
            val i = counter.getIndex()
            // At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
            counter.setIndex(i + 1)
        }
    }
}
