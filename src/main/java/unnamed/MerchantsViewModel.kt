package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The merchants list (MerchantsRoute): the account's merchant projects from the server, filtered by
 * the search field's text; a tapped project opens its settings; a long press asks whether to delete
 * it, and the confirmed deletion asks the server for the codes; their dialog opens on the route's
 * dialog host ([dialogs]) and, once the codes pass (check-code), the project is gone and the list is
 * asked again.
 */
class MerchantsViewModel(
    private val merchants: WalletListCollector,
    private val deleteMerchant: MerchantDeleteStep,
) : BaseEffectViewModel<MerchantsUiState, MerchantListEvent, Screen.MerchantSettings>() {
    private val stateFlow = MutableStateFlow(MerchantsUiState())
    val uiState: StateFlow<MerchantsUiState> = stateFlow.asStateFlow()

    /** The settings screen of the project tapped, for the route's navigator. */
    val navigationEvents: Flow<Screen.MerchantSettings> = effectFlow

    private var loading: Job? = null

    /** The code step of a deletion, for the route's dialog host. */
    private val dialogChannel = Channel<DialogAction>(Channel.BUFFERED)
    val dialogs: Flow<DialogAction> = dialogChannel.receiveAsFlow()

    fun onIntent(event: MerchantListEvent) {
        when (event) {
            MerchantListEvent.ScreenStarted -> load(refreshing = false)
            MerchantListEvent.RefreshPulled -> load(refreshing = true)
            // MerchantsRoute opens the create dialog itself, on its navigator's dialog host.
            MerchantListEvent.CreateMerchantClicked -> Unit
            is MerchantListEvent.DeleteMerchantClicked ->
                stateFlow.update { it.copy(merchantToDelete = event.uuid, isDeleteMerchantDialogShown = true) }
            MerchantListEvent.DeleteMerchantConfirmed -> delete()
            MerchantListEvent.DeleteMerchantDialogDismissed ->
                stateFlow.update { it.copy(merchantToDelete = null, isDeleteMerchantDialogShown = false) }
            is MerchantListEvent.MerchantClicked -> sendEffect(Screen.MerchantSettings(event.uuid))
        }
    }

    fun onMerchantClick(uuid: String) = onIntent(MerchantListEvent.MerchantClicked(uuid))

    fun onMerchantLongClick(uuid: String) = onIntent(MerchantListEvent.DeleteMerchantClicked(uuid))

    fun onCreateMerchantClick() = onIntent(MerchantListEvent.CreateMerchantClicked)

    fun onDeleteConfirm() = onIntent(MerchantListEvent.DeleteMerchantConfirmed)

    fun onDeleteDismiss() = onIntent(MerchantListEvent.DeleteMerchantDialogDismissed)

    fun refresh() = onIntent(MerchantListEvent.RefreshPulled)

    /** Keeps the text typed and shows the projects whose name holds it (any case). */
    fun searchMerchant(text: String) {
        stateFlow.update { it.copy(searchFieldValue = FontSpec(text), searchResult = it.merchants?.let { list -> filter(list, text) }) }
    }

    private fun filter(list: List<MerchantModel>, text: String): List<MerchantModel> =
        if (text.isBlank()) list else list.filter { it.name?.contains(text.trim(), ignoreCase = true) == true }

    private fun load(refreshing: Boolean) {
        loading?.cancel()
        // The list use case shares one request per scope; a new load asks the server again.
        merchants.clear()
        stateFlow.update { it.copy(isLoading = !refreshing && it.merchants == null, isRefreshing = refreshing) }
        loading = launchBlock {
            merchants.execute(Unit, scope).collect { result ->
                if (result is Resource.ResourceState.ResourceSuccess) {
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            merchants = result.data,
                            searchResult = filter(result.data, it.searchFieldValue.text),
                        )
                    }
                }
            }
        }
    }

    private fun delete() {
        val uuid = stateFlow.value.merchantToDelete ?: return
        stateFlow.update { it.copy(merchantToDelete = null, isDeleteMerchantDialogShown = false) }
        launchBlock {
            deleteMerchant.execute(uuid, scope).collect { result ->
                DeleteMerchantFailureCollector(this@MerchantsViewModel)(result)
                if (result is Resource.ResourceState.ResourceSuccess) {
                    dialogChannel.trySend(codeConfirmation(result.data, { codes -> deleteMerchant.repository.submitBatch(codes) }) { load(refreshing = false) })
                }
            }
        }
    }
}
