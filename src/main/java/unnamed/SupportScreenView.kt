package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Screen component bound to Screen.Support that can also be asked to dismiss itself.
 */
interface SupportScreenView : NavigableView<Screen.Support> {

    fun dismissSupport()

    /** Opens the support tickets, where the user writes to support. */
    fun navigateToSupportChat()
}
