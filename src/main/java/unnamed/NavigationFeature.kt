/*
 * A navigator registered under the route name "navigation" whose state and destination are both
 * new NavigationDestination objects bound to this navigator.
 */
package unnamed

@BackStackNavigator.RouteName("navigation")
internal class NavigationFeature(
    registry: NavigatorRegistry
) : BaseNavigator(registry) {

    override fun createState(): ResultBase = NavigationDestination(this)

    override fun createDestination(): WrappedResult = NavigationDestination(this)

    class NavigationDestination : WrappedResult {
        constructor() : super(null)
        constructor(navigator: BaseNavigator?) : super(navigator)
    }
}
