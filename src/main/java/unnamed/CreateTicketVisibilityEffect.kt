/*
 * Hides a Material 3 sheet and then clears a loading flag; because hide suspends, the flag is
 * reset only after hiding completes, and not if it throws.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class CreateTicketVisibilityEffect(
    private val sourceFlow: SheetState,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun run() {
        sourceFlow.hide()
        loadingState.value = false
    }
}
