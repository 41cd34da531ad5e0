package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation of the merchant commission screen: it reads the merchant from the saved
 * Screen.MerchantCommission, shows the dialogs its view model asks for and closes by going back.
 */
interface MerchantCommissionArgs : NavigableView<Screen.MerchantCommission> {
    fun handleEvent(event: DialogAction)
}
