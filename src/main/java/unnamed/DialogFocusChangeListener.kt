package unnamed

import kotlinx.coroutines.CoroutineScope

/** Takes a screen's confirmation actions; work they start runs in [scope]. */
interface DialogFocusChangeListener {
    fun handle(action: ConfirmAction, scope: CoroutineScope)
}
