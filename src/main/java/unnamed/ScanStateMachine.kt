package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ScanStateMachine(
  val config: WithdrawalInteractor,
) : BaseEffectViewModel<ScanState, Any, Any>() {
  val mutableState: MutableStateFlow<ScanState> =
    MutableStateFlow(ScanState(false))

  val uiState: StateFlow<ScanState> = mutableState.asStateFlow()

  val events: Channel<ScanEvent> = Channel(1)
  val eventFlow: Flow<ScanEvent> = events.receiveAsFlow()

  // Two consecutive ids taken from the shared counter.
  val firstId: Long
  val secondId: Long

  /** Set once the permission request has been launched, so it is asked once per machine. */
  private var permissionsRequested = false

  /**
   * Counter 7 gives firstId 7 and secondId 8, unless it is incremented elsewhere in between.
   */
  init {
    val counter = RequestIds.counter
    firstId = counter.getAndIncrement()
    secondId = counter.getAndIncrement()
    // Collects shared updates for as long as the machine exists.
    EventBusDispatcher.eventHolder.onEach { event ->
      if (event is KycNotApprovedEvent) events.send(ScanEvent.KycNotApproved)
    }.collectFlow()
  }

  /** The main screen's lifecycle: once it has started, the permissions are asked for if they have not been yet. */
  fun onLifecycleEvent(event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_START && !permissionsRequested) {
      mutableState.update { it.copy(shouldRequestPermissions = true) }
    }
  }

  /** The screen has launched the permission request. */
  fun onPermissionsRequested() {
    permissionsRequested = true
    mutableState.update { it.copy(shouldRequestPermissions = false) }
  }
}
