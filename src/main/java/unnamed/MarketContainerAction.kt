/*
 * Suspending function object that, when run, sends an Initialized intent carrying both badge
 * values to the view model; the scope goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class MarketContainerAction(
    private val sheetState: ConvertScreenViewModel,
    private val onLeftBadge: ConvertValue,
    private val onRightBadge: ConvertValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.handleEvents(ConvertIntent.Initialized(onLeftBadge, onRightBadge))
    }
}
