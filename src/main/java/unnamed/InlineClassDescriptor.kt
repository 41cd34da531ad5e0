/*
 * Marks a descriptor as inline and defines equality over a_4, the arrays held in k, and the a()
 * and g() results of each element.
 */
package unnamed

import java.util.Arrays

class InlineClassDescriptor(s: String, p: jP0<*>) : I22(s, p, 1) {

    override val isInline: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        // Equal only if a_4, the k arrays and the element count all match and, at every index, a()
        // and g() agree; any difference returns false.
        if (a_4 != other.a()) return false

        if (other.isInline && Arrays.equals((k as Oe1).getValue() as Array<Rt2>, (other.k as Oe1).getValue() as Array<Rt2>)) {
            if (c == other.e()) {
                for (index in 0 until c) {
                    if (i(index).a() != other.i(index).a()) return false
                    if (i(index).g() != other.i(index).g()) return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = super.hashCode() * 31

}
