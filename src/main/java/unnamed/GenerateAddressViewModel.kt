package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The generate-address screen: for the wallet and network its [Screen.GenerateAddress] names, the
 * server makes a new deposit address; the screen then says so and goes back to receive with it.
 */
internal class GenerateAddressViewModel(
    private val recreateWalletAddressUseCase: RecreateWalletAddressUseCase,
) : BaseEffectViewModel<GenerateAddressState, Any, GenerateAddressResult>() {

    val state = MutableStateFlow(GenerateAddressState())
    val uiState: StateFlow<GenerateAddressState> = state.asStateFlow()

    /** The wallet and network the screen was opened for. */
    private var config: Screen.GenerateAddress? = null

    override fun onScreen(screen: Screen) {
        if (screen is Screen.GenerateAddress) config = screen
    }

    fun onGenerateClick() {
        val screen = config ?: return
        recreateWalletAddressUseCase.execute(RecreateWalletAddressUseCaseData(screen.walletUuid, screen.networkUuid), viewModelScope)
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> state.update { it.copy(isProcessing = true) }
                    is Resource.ResourceState.ResourceSuccess -> {
                        state.update { it.copy(isProcessing = false) }
                        showMessage(
                            UiText.resource(R.string.components_wallet_get_you_have_successfully_changed_the_wallet_address_on_this_network),
                            AlertVariant.SUCCESS,
                        )
                        // Navigates last, after the state update and the message.
                        sendEffect(ReceiveResult(Screen.Receive(address = result.data.address)))
                    }
                    // Every failure stops the progress; only those not already dealt with show the message.
                    is Resource.ResourceState.Failure -> {
                        state.update { it.copy(isProcessing = false) }
                        if (!result.isHandled) showMessage(result.error?.textOrEmpty())
                    }
                }
            }
            .collectFlow()
    }
}
