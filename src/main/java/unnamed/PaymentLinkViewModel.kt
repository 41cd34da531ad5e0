package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaymentLinkViewModel: BaseEffectViewModel<InvoiceState, Any, Any>() {
	/**
	 * Only this class can write state; observers get the read-only uiState.
	 */
	private val state = MutableStateFlow(InvoiceState())
	val uiState: StateFlow<InvoiceState> = state.asStateFlow()
}
