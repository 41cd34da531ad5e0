package unnamed

import com.belvirel.corenavigation.Screen

sealed interface ScreenAction2 {
    data class ScreenStarted(val config: Screen.PaymentAccuracy?) : ScreenAction2
    /**
     * value is a raw Double, and this type enforces no range on it.
     */
    data class ProgressChanged(val value: Double) : ScreenAction2
    data object ApplyClicked : ScreenAction2
}
