package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Screen component bound to Screen.Support that can also be asked to dismiss itself.
 */
interface SupportScreenView : ScreenComponent<Screen.Support> {

    fun dismissSupport()
}
