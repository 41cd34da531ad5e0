package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The screen state the main view model delegates to: the snackbar host the app's messages are
 * shown in, the selected index and the loading flag. Its startup (the message flow and the event
 * bus collectors it launches) is in SheetViewModel.2.kt.
 */
class SheetViewModel(
    presenter: SheetPresenter,
    context: Context,
) : ScreenStateProvider {
    var visible: Boolean = false
    val context = context

    val counterState = MutableStateFlow<Int?>(0)
    val currentItem: MutableState<Any?> = mutableStateOf(null)

    val events: SnackbarHostState = SnackbarHostState()

    override fun getDialogState(): SnackbarHostState = events

    /**
     * This is a read-only view of counterState; writes go through counterState.
     */
    override fun getSelectedIndex(): StateFlow<Int?> = counterState

    override fun setLoading(loading: Boolean) {
        this.visible = loading
    }
}
