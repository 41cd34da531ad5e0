package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The payment currency picker (CurrencyPicker): loads the server's payment currencies for the kinds
 * a PaymentCurrencySelection asks for, filters them by the search query, and hands the picked one
 * to the selection's onSelected; an event then closes the picker.
 */
class PaymentCurrencySelectionViewModel(
    private val typesLoadStep: TypesLoadStep,
) : BaseEffectViewModel<CurrencyListState, Unit, Unit>() {

    val uiState = MutableStateFlow(CurrencyListState())
    val stateFlow: StateFlow<CurrencyListState> = uiState.asStateFlow()
    val events: Flow<Unit> = effectFlow

    /** Starts the picker for [selection]: its kinds, then the currencies from the server. */
    fun onSelected(selection: DialogAction.PaymentCurrencySelection) {
        uiState.update {
            it.copy(
                currencyKinds = selection.currencyFilterTypesKeys.mapNotNull { key -> CurrencyKind.fromKey(key) },
                isLoading = true,
            )
        }
        typesLoadStep.execute(Unit, executionScope)
            .onEach { LoadPaymentWalletsSuccess(this).onSuccess(it) }
            .collectFlow()
    }

    fun onQueryChange(query: String) {
        uiState.update { it.copy(query = query) }
    }

    /** Passes [currency] to the selection's callback and closes the picker. */
    fun onCurrencySelected(selection: DialogAction.PaymentCurrencySelection, currency: PaymentCurrencyModel) {
        selection.onSelected(
            DialogAction.PaymentCurrencySelection.PaymentCurrencyDialogModel(
                currencyCode = currency.currencyCode,
                icon = currency.icon,
                symbol = currency.symbol,
                typeKey = currency.type?.value,
                networks = currency.networks?.map {
                    DialogAction.PaymentCurrencySelection.NetworkDialogModel(
                        code = it.code,
                        name = it.name,
                        status = it.status,
                        min = it.min,
                        max = it.max,
                        decimal = it.decimal,
                        isPriorityAvailable = it.priorityAvailable,
                        tokenStandard = it.tokenStandard,
                        isMemoAvailable = it.memoAvailable,
                        isPopularChoice = it.popularChoice,
                    )
                },
            )
        )
        sendEffect(Unit)
    }
}
