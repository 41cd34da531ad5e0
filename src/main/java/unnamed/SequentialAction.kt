/*
 * Runs action with the given country, then afterAction; if action throws, afterAction is skipped.
 */
package unnamed

internal class SequentialAction(
    private val afterAction: ResultSupplier<Unit>,
    private val action: (Country) -> Unit
) : (Country) -> Unit {
    override fun invoke(
        country: Country
    ) {
        action(country)
        afterAction()
    }
}
