package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the auto-withdrawal list (WithdrawalSettingsScreen): add an address, or edit one. */
interface WithdrawalSettingsArgs : NavigableView<Screen.AutoWithdrawalWhitelist> {
    fun openAddAddress()

    fun openEditAddress(item: AutoWithdrawalItemUiState)
}
