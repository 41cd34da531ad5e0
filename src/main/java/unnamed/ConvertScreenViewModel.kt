package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The instant convert form inside the convert screen: the two amounts of the pair the host chose,
 * each typed amount quoted on the server for the other side, and the convert itself.
 */
internal class ConvertScreenViewModel(
    stateHolder: ScopedStateHolder,
    private val convertMarket: ConvertMarketUseCase,
    private val calculate: StakingRequestHandler,
) : BaseEffectViewModel<ConvertState, ConvertIntent, ConvertSuccessEvent>(stateHolder) {

    private val uiState = MutableStateFlow(ConvertState())
    val state: StateFlow<ConvertState> = uiState.asStateFlow()

    /** The quote being asked for; a newer amount replaces it. */
    private var quoteJob: Job? = null

    override fun handleEvents(action: ConvertIntent) {
        when (action) {
            is ConvertIntent.Initialized -> uiState.update {
                it.copy(fromConvertValue = action.fromConvertValue, toConvertValue = action.toConvertValue)
            }

            is ConvertIntent.FromValueChanged -> {
                val from = ValueRangeFormatter.formatWithRange(uiState.value.fromConvertValue, action.text)
                uiState.update { it.copy(fromConvertValue = from) }
                quote(fromAmount = from.text, toAmount = null)
            }

            is ConvertIntent.ToValueChanged -> {
                val to = ValueRangeFormatter.formatWithRange(uiState.value.toConvertValue, action.text)
                uiState.update { it.copy(toConvertValue = to) }
                quote(fromAmount = null, toAmount = to.text)
            }

            ConvertIntent.ConvertClicked -> convert()
        }
    }

    /** Carries out a one-off event of the form with the screen's [state]: the convert is done. */
    fun onEvent(event: ConvertSuccessEvent, state: ConvertState) {
        when (event) {
            ConvertSuccessEvent.ShowConvertSuccessMessage ->
                showMessage(UiText.resource(R.string.components_manual_convert_success), AlertVariant.SUCCESS)
        }
    }

    /** Asks the server what the typed amount gives on the other side, and fills that side in. */
    private fun quote(fromAmount: String?, toAmount: String?) {
        quoteJob?.cancel()
        val from = uiState.value.fromConvertValue.walletInfo?.currency ?: return
        val to = uiState.value.toConvertValue.walletInfo?.currency ?: return
        if ((fromAmount ?: toAmount)?.toBigDecimalOrNull() == null) return
        quoteJob = calculate.execute(CalculateConvertData(from, to, fromAmount, toAmount), viewModelScope)
            .onEach { resource ->
                if (resource !is Resource.ResourceState.ResourceSuccess) return@onEach
                uiState.update {
                    if (fromAmount != null) {
                        it.copy(toConvertValue = ValueRangeFormatter.formatWithRange(it.toConvertValue, resource.data.totalAmount, isPrecise = true))
                    } else {
                        it.copy(fromConvertValue = ValueRangeFormatter.formatWithRange(it.fromConvertValue, resource.data.from))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /** Converts the from amount at the market rate; the form is cleared once the server has done it. */
    private fun convert() {
        val state = uiState.value
        val from = state.fromConvertValue
        val to = state.toConvertValue
        // As the screen enables its button: both amounts numbers, neither with an error.
        if (from.convertError != null || to.convertError != null || from.text.toBigDecimalOrNull() == null ||
            to.text.toBigDecimalOrNull() == null || state.isLoading) return
        val fromCurrency = from.walletInfo?.currency ?: return
        val toCurrency = to.walletInfo?.currency ?: return
        uiState.update { it.copy(isLoading = true) }
        convertMarket.execute(ConvertMarketUseCaseData(fromCurrency, from.text, toCurrency), viewModelScope)
            .onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        uiState.update {
                            it.copy(isLoading = false, fromConvertValue = it.fromConvertValue.copy(text = ""), toConvertValue = it.toConvertValue.copy(text = ""))
                        }
                        sendEffect(ConvertSuccessEvent.ShowConvertSuccessMessage)
                    }
                    is Resource.ResourceState.Failure -> {
                        uiState.update { it.copy(isLoading = false) }
                        showMessage(resource.error?.let { UiText.Str(it) })
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
