/*
 * Lists the user and lifecycle events of a withdrawal form as one sealed type, so a when over it
 * must handle every case. Objects stand for taps that carry no data. Data classes carry the new
 * value: typed amount, address, memo or comment text as raw strings, a selected network, priority,
 * wallet type or VASP, toggles, and the optional withdrawal screen config on start.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface WithdrawFormAction {

    data class CommissionFromPersonalChanged(
        val value: Boolean
    ) : WithdrawFormAction

    data object WalletSelectClicked : WithdrawFormAction

    data object SendAllClicked : WithdrawFormAction

    data object RefreshCommissionClicked : WithdrawFormAction

    data object WithdrawClicked : WithdrawFormAction

    data class ScreenStarted(
        val config: Screen.Withdrawal?
    ) : WithdrawFormAction

    data class NetworkSelected(
        val network: PriceItem,
    ) : WithdrawFormAction

    /**
     * The amount stays as typed text, and nothing here parses or checks it.
     */
    data class AmountChanged(
        val amount: String,
    ) : WithdrawFormAction

    data class RecipientAddressEntered(
        val address: String,
    ) : WithdrawFormAction

    data class RecipientsWalletTypeSelected(
        val walletType: TravelRuleWalletType,
    ) : WithdrawFormAction

    data class VaspNameSelected(
        val vaspName: VaspItemModel,
    ) : WithdrawFormAction

    data class SecureRecipientAddressChanged(
        val value: Boolean
    ) : WithdrawFormAction

    data class MemoEntered(
        val memo: String,
    ) : WithdrawFormAction

    data class PrioritySelected(
        val priority: CommissionOption,
    ) : WithdrawFormAction

    data class CommentEntered(
        val comment: String,
    ) : WithdrawFormAction

    data class AdditionalInputChanged(
        val input: AdditionalInput,
    ) : WithdrawFormAction
}
