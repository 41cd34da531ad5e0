/*
 * Screen state for a ramp widget, held in uiState and exposed read-only. ScreenStarted copies the
 * config into state and then loads the widget parameters. Loading, failure and success each update
 * the state. A success that carries a widget id schedules a delayed status check whose job is kept
 * in activeJob. The resume and stop events act on that job, and reload repeats the load with the
 * state left by the last ScreenStarted.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ReceiveViaRampViewModel(
    val getWidgetParamsUseCase: GetWidgetParamsUseCase,
    val analytics: CheckPaymentStatusUseCase,
    val resourceProvider: ResourceProvider
) : BaseEffectViewModel<RampState, PaymentMonitoringEvent, Any>() {

    val uiState = MutableStateFlow(RampState())
    val uiStateFlow: StateFlow<RampState> = uiState.asStateFlow()

    /**
     * Stays null until a success with an id arrives, and each later such success replaces it.
     */
    var activeJob: TimeoutJob? = null

    /**
     * Each getAndIncrement takes its own value from the shared counter. For example, with the
     * counter at 5 and no other caller in between, sessionId is 5 and widgetId is 6.
     */
    val sessionId = IdGenerator.counter.getAndIncrement()

    val widgetId = IdGenerator.counter.getAndIncrement()

    fun loadWidgetParams() {
        // Missing wallet or network values end the load silently. For example, a reload before
        // ScreenStarted does nothing.
        val walletUuid = uiState.value.walletUuid ?: return
        val networkCode = uiState.value.networkCode ?: return
        val rampName = uiState.value.rampName
        collectFlowWithDelay(
            getWidgetParamsUseCase.execute(
                WidgetParamsRequest(walletUuid, networkCode, rampName),
                viewModelScope,
            ).onEach {
                when (it) {
                    is Resource.ResourceState.Failure -> {
                        // A failure already marked handled leaves widgetStatus as it was.
                        if (!it.isHandled) {
                            uiState.update { state -> state.copy(widgetStatus = WidgetStatus.FAIL) }
                        }
                    }
                    is Resource.ResourceState.Loading -> {
                        uiState.update { state -> state.copy(widgetStatus = WidgetStatus.FETCHING_DATA) }
                    }
                    is Resource.ResourceState.ResourceSuccess -> {
                        // Success sets only widgetParamsModel and leaves widgetStatus at its
                        // previous value.
                        uiState.update { state -> state.copy(widgetParamsModel = it.data) }
                        // Without a widget id, no payment-monitoring timer starts.
                        uiState.value.widgetParamsModel?.id?.let { id ->
                            val currentRampName = uiState.value.rampName
                            // The status check runs after a three-second timer with the ramp name
                            // captured now; activeJob keeps the job for resume and stop.
                            activeJob = viewModelScope.launchTimer(
                                token = widgetId,
                                duration = 3.toDuration(DurationUnit.SECONDS),
                            ) {
                                // The status flow is collected under the same sessionId token as
                                // the parameter load.
                                collectFlowWithDelay(
                                    analytics.fetchWidgetInfo(
                                        id = id,
                                        rampName = currentRampName,
                                    ),
                                    token = sessionId,
                                )
                            }
                        }
                    }
                }
            },
            token = sessionId,
        )
    }

    fun onEvent(event: PaymentMonitoringEvent) {
        when (event) {
            is PaymentMonitoringEvent.ScreenStarted -> {
                // A null config ignores the event, leaving state unchanged and starting no load.
                val initialParams = event.config ?: return
                uiState.update {
                    it.copy(
                        rampName = initialParams.rampName,
                        walletUuid = initialParams.walletUuid,
                        networkCode = initialParams.networkCode
                    )
                }
                loadWidgetParams()
            }
            is PaymentMonitoringEvent.PaymentMonitoringResumed -> {
                // A no-op until a success with an id has created a job.
                activeJob?.restartTimer()
            }
            is PaymentMonitoringEvent.PaymentMonitoringStopped -> {
                // Stops the job's timer but keeps the reference, so a later resume can restart it.
                activeJob?.let { it.timer.stop() }
            }
            is PaymentMonitoringEvent.ReloadButtonClicked -> {
                loadWidgetParams()
            }
        }
    }

}
