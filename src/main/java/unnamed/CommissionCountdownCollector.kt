/*
 * Invoking it stops the view model's audit controller, whatever state it is given.
 */
package unnamed

class CommissionCountdownCollector(
    private val viewModel: WithdrawalSummaryViewModel
) {
    suspend operator fun invoke(state: WithdrawalSummaryState) {
        viewModel.auditController.stop()
    }
}
