/*
 * Singleton list callback whose invoke ignores its argument and does nothing.
 */
package unnamed

object NoOpListLambda : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
    }
}
