/*
 * Mutable box for one Int, printed with its value and hex identity hash.
 */
package unnamed

class IntRef(var element: Int = 0) {
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
