/*
 * Payment accuracy screen actions: started (config may be null), progress value moved, apply
 * tapped.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface PaymentAccuracyAction {
    data class ScreenStarted(val config: Screen.PaymentAccuracy?) : PaymentAccuracyAction
    data class ProgressChanged(val value: Double) : PaymentAccuracyAction
    data object ApplyClicked : PaymentAccuracyAction
}
