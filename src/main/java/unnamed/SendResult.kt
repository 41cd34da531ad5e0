/*
 * UiAction carrying a Screen.WithdrawalResult config; data class equality compares config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class SendResult(val config: Screen.WithdrawalResult) : UiAction
