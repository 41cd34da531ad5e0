/*
 * Copies each received hint set, as a list, into the hints of viewModel.state through an atomic
 * update.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class OverviewSetObserver(val viewModel: OverviewViewModel): suspend (Set<OverviewHint>) -> Unit
{
    override suspend fun invoke(value: Set<OverviewHint>)
    {
        viewModel.state.update { state -> state.copy(hints = value.toList()) }
    }
}
