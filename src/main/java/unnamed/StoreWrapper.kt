/*
 * A ScreenState that hands back the TransitionData it was built with.
 */
package unnamed

internal class StoreWrapper(
    private val store: TransitionData
) : ScreenState() {
    override fun getStore(): TransitionData {
        return store
    }
}
