package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The payout API key (ApiKeyScreen): generating asks the server for a new key, which it gives once
 * the e-mailed code passes; the screen then shows the key to copy.
 */
internal class PayoutApiKeyViewModel(
    private val repository: UserSettingsRepositoryImpl,
) : BaseEffectViewModel<ApiKeyUiState, Unit, Unit>() {
    private val mutableState = MutableStateFlow(ApiKeyUiState())
    val state: StateFlow<ApiKeyUiState> = mutableState.asStateFlow()

    /** The confirmations the server asked for the new key; their codes go to [onConfirmClick]. */
    val sessionsRepository = ConfirmationRepository()

    fun onGenerateKeyClick() {
        launchBlock {
            when (val asked = repository.createPayoutToken()) {
                is Result2.Success -> sessionsRepository.stateFlow.value = asked.data.items.orEmpty().map { it.toAuthorization() }
                is Result2.Failed -> PayoutApiGenerateKeyFailureCollector(this@PayoutApiKeyViewModel).emit(Resource.ResourceState.Failure(asked.businessError?.message, asked.techException))
            }
        }
    }

    /**
     * Sends the typed codes; once they pass, the server's key is shown. Gives the server's message
     * when the codes are refused (empty when it gave none), null when they passed.
     */
    suspend fun onConfirmClick(confirmList: List<BatchItem>): String? =
        when (val checked = repository.checkPayoutTokenCode(confirmList)) {
            is Result2.Success -> {
                mutableState.value = ApiKeyUiState(ApiKeyUiState.ApiKeyScreenKind.SAVE_KEY, checked.data.token)
                null
            }
            is Result2.Failed -> checked.businessError?.message.orEmpty()
        }

    /** The code sheet was closed: the key waits for another generate. */
    fun onConfirmationEvent() {
        sessionsRepository.stateFlow.value = emptyList()
    }

    fun onCopyApiKeyClick(context: Context, apiKey: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, apiKey))
    }
}
