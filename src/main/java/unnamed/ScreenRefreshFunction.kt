/*
 * Function object that asks the overview navigator to refresh when invoked.
 */
package unnamed

class ScreenRefreshFunction(private val receiver: OverviewNavigator) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
