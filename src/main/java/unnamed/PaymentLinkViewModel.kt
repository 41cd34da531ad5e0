package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaymentLinkViewModel: BaseEffectViewModel<PaymentByLinkQrCodeUiState, Any, Any>() {
	/**
	 * The QR code screen's route fills state from its Screen.PaymentByLinkQrCode; observers get the
	 * read-only uiState.
	 */
	val state = MutableStateFlow(PaymentByLinkQrCodeUiState())
	val uiState: StateFlow<PaymentByLinkQrCodeUiState> = state.asStateFlow()
}
