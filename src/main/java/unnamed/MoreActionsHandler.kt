package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the two actions offered behind a "more" button until the user picks one: handle() offers
 * them, choose() runs the picked one and closes the choice.
 */
class MoreActionsHandler {
    var choices: Pair<() -> Unit, () -> Unit>? by mutableStateOf(null)
        private set

    fun handle(first: () -> Unit, second: () -> Unit) {
        choices = first to second
    }

    fun choose(action: () -> Unit) {
        choices = null
        action()
    }

    fun dismiss() {
        choices = null
    }
}
