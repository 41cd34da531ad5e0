/*
 * Holds one payout task list row, and each instance defaults to a fresh compose key.
 */
package unnamed

data class AutoWithdrawalItemUiState(
    val model: PayoutTaskModel,
    val name: String,
    val iconUrl: UiText?,
    val network: String,
    override val composeKey: String = ComposeUtils.newKey(),
) : ListItem
