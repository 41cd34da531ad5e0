/*
 * Suspending block that emits its one HoverExit interaction through the ClickableNode it was built
 * with, ignoring the scope it is given.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class HoverExitCoroutine(
    private val lifecycleState: ClickableNode,
    private val interaction: HoverExit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleState.emit(interaction)
    }

}
