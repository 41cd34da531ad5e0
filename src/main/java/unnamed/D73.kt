/*
 * Keeps an int array a whose first b slots are in use, copies them out into a C73, and grows the
 * array on demand.
 */
package unnamed

import java.util.Arrays

class D73 : H52() {
    lateinit var a: IntArray
    var b = 0

    override fun a(): Any {
        return C73(Arrays.copyOf(this.a, this.b))
    }

    override fun b(newSize: Int) {
        if (this.a.size < newSize) {
            // Capacity 4 needing 5 grows to 8, and needing 10 grows to 10. The count b is not
            // changed here.
            val doubledSize = this.a.size * 2
            this.a = Arrays.copyOf(
                this.a,
                if (newSize < doubledSize) doubledSize else newSize
            )
        }
    }

    override fun d(): Int {
        return b
    }
}
