// ScanStateMachine as the first commit had it (constructor of the other version). The build's
// ScanStateMachine keeps what compiles and what the main screen calls; these parts wait here:
// - the parameters cache (ResultCache), clock (Clock), session (InputFieldContract), logger
//   (OfferStateMapper), request (RequestWrapper), scope (CoroutineHost), timer (StreamOpener) and
//   dispatcher (DeviceKeyRefresher): ResultCache, Clock, RequestWrapper and CoroutineHost exist
//   nowhere, and the ServiceModule case's sources for them (createAccountStateManager,
//   createUserStateManager, createSecurityManager, inputFieldProvider, InputFieldWrapper,
//   streamOpenerProvider) are not in AppComponent2; cache, clock and logger are used only by
//   RefreshJobLoop.kt (private, called from nowhere, out of build);
// - scheduleTimeout (TimeoutScheduler, TimeoutAction, Durations, DelayUnit, TimerJob exist nowhere,
//   and nothing calls it).
// The init's SharedEvents.updates collector is in the build as EventBusDispatcher.eventHolder.
package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScanStateMachine(
  val config: WithdrawalInteractor,
  val cache: ResultCache,
  val clock: Clock,
  val session: InputFieldContract,
  val logger: OfferStateMapper,
  val request: RequestWrapper,
  val scope: CoroutineHost,
  val timer: StreamOpener,
  val dispatcher: DeviceKeyRefresher,
) : BaseEffectViewModel<ScanState, Any, Any>() {
  var timeoutJob: TimerJob? = null

  val mutableState: MutableStateFlow<ScanState> =
    MutableStateFlow(ScanState(false))

  val uiState: StateFlow<ScanState> = mutableState.asStateFlow()

  val events: EventChannel<ScanEvent> =
    ChannelFactory.createChannel(1, 6, null)
  val eventFlow: EventFlow<ScanEvent> = FlowUtils.receiveAsFlow(events)

  // Two consecutive ids taken from the shared counter.
  val firstId: Long
  val secondId: Long

  /**
   * Counter 7 gives firstId 7 and secondId 8, unless it is incremented elsewhere in between.
   */
  init {
    val counter = RequestIds.counter
    firstId = counter.getAndIncrement()
    secondId = counter.getAndIncrement()
    // Collects shared updates for as long as the machine exists.
    SharedEvents.updates.onEach(ScanEventCollector(this, null)).collectFlow()
  }

  companion object {
    /** Starts a 15-second timeout job when the session's text and hint are both non-empty. */
    @JvmStatic
    fun scheduleTimeout(machine: ScanStateMachine) {
      // Throws ClassCastException if request.value is not an InputFieldContract.
      val fields = machine.request.value as InputFieldContract
      // If either is empty, nothing is scheduled and timeoutJob keeps its previous value.
      if (fields.text.length > 0 && fields.hint.length > 0) {
        val timeout = Durations.of(15, DelayUnit.SECONDS)
        machine.timeoutJob =
          TimeoutScheduler.schedule(
            machine.viewModelScope,
            machine.firstId,
            timeout,
            null,
            TimeoutAction(machine, null),
            124,
          )
      }
    }
  }
}
