/*
 * A no-argument callback that calls goBack on the given AssetsScreenNavigator.
 */
package unnamed

class RefreshFunctionReference2(
    private val receiver: AssetsScreenNavigator,
) : () -> Unit {
    override fun invoke() {
        receiver.goBack()
    }
}
