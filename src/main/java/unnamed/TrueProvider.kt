/*
 * Function object that always returns true wherever a Boolean supplier is expected.
 */
package unnamed

object TrueProvider : () -> Boolean {
    override fun invoke() = true
}
