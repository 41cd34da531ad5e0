/*
 * Provides a shared instance, a, whose toString returns kotlin.Unit.
 */
package unnamed

class D83 {
    override fun toString(): String {
        return "kotlin.Unit"
    }

    companion object {
        @JvmField
        val a = D83()
    }
}
