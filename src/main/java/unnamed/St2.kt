/*
 * Wraps an Rt2 so that a() returns its name with "?" appended and c() returns true, while every
 * other member forwards to a. b and c are computed once when the wrapper is built.
 */
package unnamed

class St2(val a: Rt2) : Rt2, GH {
    val b: String = a.a() + "?"
    val c: Set<String> = s10.f(a)

    override fun a(): String = b
    override fun b(): Set<String> = c
    override fun c(): Boolean = true
    override fun d(name: String): Int = a.d(name)
    override fun e(): Int = a.e()

    /**
     * Equality depends only on the wrapped value, and hashCode multiplies that value's hash by 31,
     * so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is St2) return false

        if (a != other.a) return false

        return true
    }

    override fun f(index: Int): String = a.f(index)
    override fun g(): Zt2 = a.g()
    override fun getAnnotations(): List<Annotation> = a.getAnnotations()
    override fun h(index: Int): List<Annotation> = a.h(index)

    override fun hashCode(): Int = a.hashCode() * 31

    override fun i(index: Int): Rt2 = a.i(index)
    override fun isInline(): Boolean = a.isInline()
    override fun j(index: Int): Boolean = a.j(index)

    override fun toString(): String = "$a?"
}
