/*
 * Suspend effect that sends the stored minimum and maximum limits to the view model as one Limits
 * action; the scope goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LimitContainerEffect(
    val viewModel: ChatStateHolder,
    val minLimit: LimitValue,
    val maxLimit: LimitValue
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = LimitContainerAction.Limits(minLimit, maxLimit)
        viewModel.handleAction(intent)
    }

}
