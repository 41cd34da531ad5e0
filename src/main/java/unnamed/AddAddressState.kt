/*
 * Immutable screen state for entering a withdrawal address with its coin, network, amounts,
 * frequencies, notification flag and errors.
 */
package unnamed

import com.belvirel.bundle.R

/**
 * Defaults describe a fresh add screen: not loading, ADD type, title and button subtitle both the
 * same label, no networks, coin or network chosen, empty fields and no errors.
 */
data class AddAddressState(
    val isLoading: Boolean = false,
    val screenTitle: Int = R.string.ui_label_add_address,
    val addButtonSubtitle: Int = R.string.ui_label_add_address,
    val screenType: AddressScreenType = AddressScreenType.ADD,
    val availableNetworks: List<PriceItem> = emptyList(),
    val address: ModifierColors<String> = ModifierColors.empty(),
    val selectedCoin: DialogAction.WalletSelection.WalletDialogModel? = null,
    val selectedNetwork: PriceItem? = null,
    val amount: ModifierColors<String> = ModifierColors.empty(),
    val minimumAmount: ModifierColors<String> = ModifierColors.empty(),
    val minMaxAmountPlaceholder: String? = null,
    val isAlwaysSendMaxBalance: Boolean = false,
    val isNotificationsSendToEmailEnabled: Boolean = false,
    val possibleFrequencies: List<NetworkListItem> = emptyList(),
    val errors: AutoWithdrawalAddAddressErrors? = null
)
