/*
 * Whatever state arrives, each emission only calls stopListening on the view model's stateHolder.
 */
package unnamed

class StartStopTimerCollector(private val viewModel: WithdrawalViewModel) : suspend (WithdrawalUiState) -> Unit {

    override suspend fun invoke(value: WithdrawalUiState) {
        viewModel.stateHolder.stopListening()
    }
}
