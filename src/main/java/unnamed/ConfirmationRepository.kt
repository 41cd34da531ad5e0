package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The code step of one view model's request: the confirmations the server asked for, which the
 * screen's code sheet shows while the list is not empty.
 */
class ConfirmationRepository {
    val stateFlow = MutableStateFlow<List<ConfirmResult>>(emptyList())

    /** What the screens read: the same list. */
    val state: StateFlow<List<ConfirmResult>> get() = stateFlow
}
