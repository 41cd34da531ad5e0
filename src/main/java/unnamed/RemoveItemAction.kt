/*
 * Marks a navigation request complete on the navigator, then removes it from the back stack.
 */
package unnamed

internal class RemoveItemAction(
    val capture: BackStackNavigator,
    val item: NavigationRequest,
    val backstack: gD2<NavigationRequest>
) : Disposable {

    override fun run() {
        capture.requireNavigator.markComplete(item)
        backstack.remove(item)
    }
}
