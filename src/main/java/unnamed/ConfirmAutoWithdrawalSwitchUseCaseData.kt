/*
 * Holds the list of batch items for confirming the auto-withdrawal switch.
 */
package unnamed

data class ConfirmAutoWithdrawalSwitchUseCaseData(
    val types: List<BatchItem>
)
