package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The screen state the main view model delegates to: the snackbar host the app's messages are
 * shown in, the selected index and the loading flag. It shows each message the [presenter] displays
 * on [events], one after another (SheetViewModel.2.kt also collects an event bus, not here).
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

    init {
        // Runs on the IO scope as SheetViewModel.2.kt's startup does; nothing cancels that scope.
        CoroutineScope(Dispatchers.IO).launch {
            presenter.events.collect { message ->
                val event = SnackbarEvent.Text(
                    message.text, message.alertVariant, null, false, SnackbarDuration.Short, {}, null, false, message.toastPadding,
                )
                SnackBarMessageCoroutine(this@SheetViewModel, event, message.text, null).run()
            }
        }
    }

    /**
     * This is a read-only view of counterState; writes go through counterState.
     */
    override fun getSelectedIndex(): StateFlow<Int?> = counterState

    override fun setLoading(loading: Boolean) {
        this.visible = loading
    }
}
