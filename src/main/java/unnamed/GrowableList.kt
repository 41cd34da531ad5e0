/*
 * Stores entries at arbitrary indexes in a backing array that grows by doubling. It counts
 * occupied slots separately, so i() reports filled entries rather than capacity. Iteration visits
 * the non-null slots in index order.
 */
package unnamed

import java.util.Arrays

class No<T> : Mo<T>() {
    lateinit var a: Array<Any?>

    @JvmField
    var b = 0

    override fun get(index: Int): T {
        return Vo.D(index, a) as T
    }

    override fun i(): Int = b

    override fun iterator(): Iterator<T> {
        return object : j0<T>() {
            @JvmField
            var c = -1

            override fun a() {
                do {
                    c++
                } while (c < this@No.a.size && this@No.a[c] == null)
                if (c >= this@No.a.size) {
                    a = 2
                } else {
                    b = this@No.a[c] as T
                    a = 1
                }
            }
        }
    }

    override fun m(index: Int, q: Q53) {
        if (a.size <= index) {
            // Grow and copy to new array
            var newSize: Int = a.size
            // Doubles until the index fits; for example, size 4 and index 9 give 8, then 16.
            do {
                newSize *= 2
            } while (newSize <= index)
            a = Arrays.copyOf(a, newSize)
        }
        // Only filling an empty slot raises the count; overwriting an entry keeps it unchanged.
        if (a[index] == null) {
            // We add new element
            b++
        }
        a[index] = q
    }
}
