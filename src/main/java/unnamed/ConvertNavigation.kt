package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigable view for Screen.Convert that also takes back and convert clicks.
 */
interface ConvertNavigation : NavigableView<Screen.Convert> {
    fun onBackClicked()

    fun onConvertClicked()

    fun navigateToConvertHistory()

    /** Carries out one of ConvertHostViewModel's one-off effects: a sheet (the wallet picker). */
    fun onEvent(effect: ConvertHostEffect) {
        when (effect) {
            is ConvertHostEffect.ShowSheet -> handleEffect(effect.dialog)
        }
    }
}
