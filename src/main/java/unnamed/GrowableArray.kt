/*
 * Index-addressed store in which reads past the end return null and writes past the end first grow
 * it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Atomic array that is replaced by a larger copy when an index past its end is set.
 */
class GrowableArray<T>(initialCapacity: Int) {
    val size: Int get() = array.length()

    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialCapacity)

    operator fun get(index: Int): T? {
        val a = array
        return if (index < a.length()) a[index] else null
    }

    @Suppress("UNCHECKED_CAST")
    operator fun set(i: Int, element: TaskScheduler.Worker) {
        val a = array

        val size = this.size

        if (i < size) {
            a[i] = element as T
        } else {
            // grow
            val newSize = i + 1
            // New length is the larger of i + 1 and double the size. With size 4, set(5) gives 8
            // and set(9) gives 10; with size 0, the result is always i + 1.
            val capacity = size * 2
            val newArray = AtomicReferenceArray<T>(
                if (newSize < capacity) capacity else newSize
            )

            for (j in 0 until this.size) {
                newArray[j] = a[j]
            }

            newArray[i] = element as T
            // The volatile field is replaced only after the copy, so get sees either the old array
            // or the filled new one.
            array = newArray
        }
    }
}
