package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Confirming a merchant's domain (MerchantConfirmDomainRoute): the server's verification keys give
 * the ways to confirm it (getDomainVerificationUseCase); the merchant picks one, the check asks the
 * server whether the site shows it (checkDomainUseCase), and a passed check can be sent for
 * confirmation (confirmDomainUseCase). Sending it opens the success screen; leaving it for later closes the screen (events).
 */
class MerchantConfirmDomainViewModel(
    val getDomainVerificationUseCase: VerifyDomainKeysFetcher,
    val checkDomainUseCase: ExchangeRateSource,
    val confirmDomainUseCase: ConfirmDomainUseCase,
) : BaseEffectViewModel<DomainConfirmState, Any, Boolean>() {
    val mutableState = MutableStateFlow(DomainConfirmState())
    val state: StateFlow<DomainConfirmState> = mutableState.asStateFlow()

    /** One event: true when the domain was sent for confirmation, false when left for later. */
    val events: Flow<Boolean> = effectFlow

    /** The scope the screen's requests run in. */
    val dispatcher: CoroutineScope get() = scope

    fun launchFlow(flow: Flow<*>) = flow.collectFlow()

    fun onVerificationLoading(result: Resource.ResourceState<List<ContentType>, String>) {
        if (result is Resource.ResourceState.Loading) mutableState.update { it.copy(isLoading = true) }
    }

    /** A Telegram bot's key makes the bot's ownership what is confirmed; otherwise the site's domain. */
    fun onVerificationSuccess(result: Resource.ResourceState<List<ContentType>, String>) {
        if (result !is Resource.ResourceState.ResourceSuccess) return
        val bot = result.data.filterIsInstance<ContentType.TgBot>().firstOrNull()
        mutableState.update { state ->
            if (bot != null) {
                state.copy(type = DomainConfirmType.TG_BOT, tgBotState = TgBotState(bot.content), selectedConfirmKey = bot, isLoading = false)
            } else {
                state.copy(type = DomainConfirmType.WEBSITE, webConfirmState = WebConfirmState(result.data), isLoading = false)
            }
        }
    }

    fun onVerificationError(result: Resource.ResourceState<List<ContentType>, String>) {
        if (result !is Resource.ResourceState.Failure) return
        mutableState.update { it.copy(isLoading = false) }
        if (!result.isHandled) showMessage(result.error.textOrEmpty())
    }

    /** Another way of confirmation needs its own check. */
    fun onSelectWebConfirmType(type: ContentType) {
        mutableState.update { it.copy(selectedConfirmKey = type, isDomainCheckSuccess = null) }
    }

    fun checkDomain() {
        val request = request() ?: return
        checkDomainUseCase.execute(request, scope)
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> mutableState.update { it.copy(isDomainCheckLoading = true) }
                    is Resource.ResourceState.ResourceSuccess ->
                        mutableState.update { it.copy(isDomainCheckSuccess = result.data, isDomainCheckLoading = false) }
                    is Resource.ResourceState.Failure -> {
                        mutableState.update { it.copy(isDomainCheckLoading = false) }
                        if (!result.isHandled) showMessage(result.error.textOrEmpty())
                    }
                }
            }.collectFlow()
    }

    fun confirmDomain() {
        val request = request() ?: return
        confirmDomainUseCase.execute(request, scope)
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> mutableState.update { it.copy(isDomainConfirmLoading = true) }
                    is Resource.ResourceState.ResourceSuccess -> {
                        mutableState.update { it.copy(isDomainConfirmLoading = false) }
                        sendEffect(true)
                    }
                    is Resource.ResourceState.Failure -> MerchantConfirmDomainFailureHandler(this)(result)
                }
            }.collectFlow()
    }

    fun saveAndQuit() = sendEffect(false)

    /** The merchant and the chosen way of confirmation, as the check and the confirmation send them. */
    private fun request(): MerchantSendToConfirmDomainRequest? {
        val state = mutableState.value
        val uuid = state.uuid ?: return null
        val key = state.selectedConfirmKey ?: return null
        return MerchantSendToConfirmDomainRequest(uuid, key.value)
    }
}
