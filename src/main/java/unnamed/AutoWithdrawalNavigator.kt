package unnamed

import com.belvirel.corenavigation.Screen

/**
 * The details screen's navigation plus a route to add or edit an address.
 */
interface AutoWithdrawalNavigator : NavigableView<Screen.AutoWithdrawalDetails> {
    fun navigateToAddEditAddress(screen: Screen.AddEditAddressAutoWithdrawal)

    /** An event of the details' view model: a deleted task closes the details. */
    fun handleEvent(event: ServiceListEffect)
}
