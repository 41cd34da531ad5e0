/*
 * Wraps a jv0 together with an Rg2 and a Long. Converting through an E53 first converts the
 * wrapped jv0, then packs that result with the same Rg2 and Long into a Jc3. Equality and hashing
 * are by value over all three fields.
 */
package unnamed

class w11<T>(
    @JvmField val a: jv0<T>,
    @JvmField val b: Rg2,
    @JvmField val c: Long
) : Ri<T> {

    constructor() : this(throw NullPointerException(), throw NullPointerException(), 0L)

    override fun <V : Zi> a(converter: E53<T, V>): Ec3<V> {
        val vectorized = a.a(converter)
        return Jc3(vectorized, b, c)
    }

    override fun equals(other: Any?): Boolean = other is w11<*> &&
            other.a == a &&
            other.b == b &&
            other.c == c

    /**
     * Folds the three field hashes with multiplier 31, so instances that are equal also hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        return result
    }
}
