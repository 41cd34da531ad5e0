package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * A whitelisted address's details (AddressDetailsRoute): removing it asks the server for codes
 * (deleteAddressesUseCase), the code sheet shows them (confirmation), and once they pass the address
 * is gone and the screen closes (events).
 */
class AddressDetailsViewModel(
    val deleteAddressesUseCase: DeleteWhitelistAddressUseCase,
    val whitelist: ServiceClient,
) : BaseEffectViewModel<AddressDetailsState, Any, Unit>() {
    val mutableUiState = MutableStateFlow(AddressDetailsState())
    val uiState: StateFlow<AddressDetailsState> = mutableUiState.asStateFlow()

    /** The confirmations the server asked for; the code sheet shows while it is not empty. */
    val confirmation = ConfirmationRepository()

    /** Set while the server is asked to remove an address, and while the codes are checked. */
    val deleteProgress = MutableStateFlow(false)
    val confirmProgress = MutableStateFlow(false)

    /** One event each time an address is removed: the screen closes. */
    val events: Flow<Unit> = effectFlow

    /** The id of the address the codes asked for will remove. */
    var removing: String? = null

    /** Collects [flow] in the view model's scope with [progress] set while it runs. */
    fun launchFlow(flow: Flow<*>, progress: MutableStateFlow<Boolean>) {
        launchBlock {
            progress.value = true
            try {
                flow.collect()
            } finally {
                progress.value = false
            }
        }
    }

    /** Copies the tapped row's address. */
    fun onAddressClick(context: Context, row: RowModel) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, row.value.orEmpty()))
    }

    /** The code sheet was closed: the address stays. */
    fun onConfirmationEvent() {
        confirmation.stateFlow.value = emptyList()
        removing = null
    }

    /** The codes passed: the address is off the server's whitelist. */
    fun onAddressDeleted() {
        val id = removing
        confirmation.stateFlow.value = emptyList()
        removing = null
        mutableUiState.update { state ->
            state.copy(details = state.details?.let { it.copy(rows = it.rows.filter { row -> row.description != id }) })
        }
        showMessage(StringValues.resourceValue(R.string.address_has_been_deleted), AlertVariant.INFORMATION)
        sendEffect(Unit)
    }
}
