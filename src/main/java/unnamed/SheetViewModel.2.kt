/*
 * View model behind a sheet controller. It exposes a counter as the selected index, holds a
 * loading-events object, the current item and a visibility flag. At construction it subscribes
 * SheetEventsAction to the app event bus and starts SheetStartupAction as a tracked launch, both
 * on an IO scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SheetViewModel(
    presenter: SheetPresenter,
    context: Context,
) : SheetController {
    var visible: Boolean = false
    private val context = context

    val counterState = MutableStateFlow(0)
    val state = eventFlowOf(presenter.events)
    val currentItem: MutableState<Any?> = mutableStateOf(null)

    override val loadingEvents: AlertDialogEvent = AlertDialogEvent()

    /**
     * The same flow as counterState, exposed read-only, so writes to counterState appear here.
     */
    override val selectedIndex: StateFlow<Int> = counterState

    init {
        val scope = CoroutineScope(Dispatchers.IO)
        // Each instance takes the next id from the shared counter for its tracked launch.
        val launchId = LaunchIds.counter.getAndIncrement()
        AppEventBus.events.onEach(SheetEventsAction(this)).launchIn(scope)
        launchTracked(scope, launchId, block = SheetStartupAction(this))
    }

    /**
     * Only stores the flag; nothing in this class reacts to the change.
     */
    override fun setVisibility(visible: Boolean) {
        this.visible = visible
    }
}
