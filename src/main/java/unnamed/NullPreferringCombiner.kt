/*
 * Returns the first argument unless it is null, then the second.
 */
package unnamed

object NullPreferringCombiner : Function2<Any?, Any?, Any?> {
    override fun invoke(parent: Any?, delegate: Any?): Any? = parent ?: delegate
}
