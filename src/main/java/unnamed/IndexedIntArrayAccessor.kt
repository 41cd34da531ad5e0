/*
 * Three-argument function that returns the entry of values at the index given as the second
 * argument; an index out of range throws.
 */
package unnamed

class IndexedIntArrayAccessor(@JvmField val values: IntArray) : Mc1(3), DN0 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as g41
        val index = (p2 as Number).toInt()
        (p3 as Number).toInt()
        return values[index]
    }
}
