/*
 * Base for dispatchers that expose an immediate variant. toString names Qo1.a and its immediate
 * variant, and names any other instance by class name and tk0.e.
 */
package unnamed

abstract class No1 : N80() {
    /**
     * Returns the immediate variant of this dispatcher.
     **/
    abstract fun z0(): No1

    override fun toString(): String {
        val main: No1 = Qo1.a
        val s: String? = if (this === main) {
            "Dispatchers.Main"
        } else {
            // A main dispatcher without an immediate variant throws UnsupportedOperationException,
            // which falls through to the generic name.
            val immediate: No1? = try {
                main.z0()
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediate) "Dispatchers.Main.immediate" else null
        }
        return s ?: (javaClass.simpleName + '@' + tk0.e(this))
    }
}
