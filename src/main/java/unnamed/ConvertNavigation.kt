package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigable view for Screen.Convert that also takes back and convert clicks.
 */
interface ConvertNavigation : NavigableView<Screen.Convert> {
    fun onBackClicked()

    fun onConvertClicked()
}
