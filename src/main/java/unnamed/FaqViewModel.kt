/*
 * Holds a default FaqUiState in a MutableStateFlow and exposes a read-only view of it as
 * stateFlow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FaqViewModel : BaseEffectViewModel<FaqUiState, Any, Any>() {

    val initialState = MutableStateFlow(FaqUiState())

    val stateFlow = initialState.asStateFlow()

}
