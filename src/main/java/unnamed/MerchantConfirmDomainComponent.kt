package unnamed

import com.belvirel.corenavigation.Screen

/**
 * The confirm-domain screen's navigation (MerchantConfirmDomainRoute): its arguments and going back,
 * and the success screen that replaces it.
 */
interface MerchantConfirmDomainComponent : NavigableView<Screen.MerchantConfirmDomain> {
    fun onConfirm()

    fun onCancel()
}
