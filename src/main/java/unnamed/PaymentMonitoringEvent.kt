/*
 * A sealed set of payment-monitoring events: screen start with an optional receive-via-ramp
 * config, reload clicks, and monitoring stopped or resumed.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface PaymentMonitoringEvent {

    data class ScreenStarted(val config: Screen.ReceiveViaRamp?) : PaymentMonitoringEvent

    data object ReloadButtonClicked : PaymentMonitoringEvent

    data object PaymentMonitoringStopped : PaymentMonitoringEvent

    data object PaymentMonitoringResumed : PaymentMonitoringEvent
}
