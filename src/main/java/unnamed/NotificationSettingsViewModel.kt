package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NotificationSettingsViewModel(private val repository: TypesLoadStep) :
    BaseEffectViewModel<CurrencyPickerState, CurrencyPickerEvent, CurrencyPickerEffect>() {
    private val state = MutableStateFlow(CurrencyPickerState())
    val uiState: StateFlow<CurrencyPickerState> = this.state.asStateFlow()
    /**
     * Unique per instance, drawn from a shared counter. It keys the saveable launch below.
     */
    private val id = IdGenerator.counter.getAndIncrement()
    /**
     * State updates retry compare-and-set in a loop, so a concurrent update is never overwritten.
     */
    fun onEvent(event: CurrencyPickerEvent) {
        when (event) {
            is CurrencyPickerEvent.DialogStarted -> {
                while (true) {
                    val value = this.state.value
                    // Mapped inside the loop, so it is recomputed on each retry.
                    val currencies = event.config.currencies.map { PaymentCurrency.fromCode(it) }
                    if (this.state.compareAndSet(value, (value as CurrencyPickerState).copy(currencies = currencies))) break
                }
                val types = repository.loadTypes(Unit, launchContext)
                // Each onEach wraps the previous one, so the blocks attach in order: dialog,
                // result, then error.
                val withFirstBlock = types.onEach(PaymentCurrencyDialogBlock(null, this))
                val withResultBlock = withFirstBlock.onEach(PaymentCurrencyDialogResultBlock(null, this))
                val withErrorBlock = withResultBlock.onEach(PaymentCurrencyDialogErrorBlock(null, this))
                withErrorBlock.launchSaveableIn(id, launchContext, LaunchPolicy.SKIP)
            }

            is CurrencyPickerEvent.SearchChanged -> {
                while (true) {
                    val value = this.state.value
                    if (this.state.compareAndSet(value, (value as CurrencyPickerState).copy(query = event.query))) break
                }
            }

            is CurrencyPickerEvent.PaymentCurrencyClicked -> {
                val paymentCurrency = event.paymentCurrency
                val type = paymentCurrency.type
                // code is null when the currency has no type.
                val code = type?.code
                // Networks stay null when the currency has none. Otherwise each one is copied
                // field by field into a picker result.
                val networksResult = paymentCurrency.networks?.map { network ->
                    PickerResult.Currency.Network(
                        network.code,
                        network.name,
                        network.icon,
                        network.minAmount,
                        network.maxAmount,
                        network.precision,
                        network.isEnabled,
                        network.description,
                        network.isDefault,
                        network.isSelected,
                    )
                }
                val result = PickerResult.Currency.Selection(
                    paymentCurrency.ticker,
                    paymentCurrency.icon,
                    paymentCurrency.fiatCurrency,
                    code,
                    networksResult,
                )
                // The caller receives the selection before the view model handles UnitValue.
                event.onSelected.invoke(result)
                this.handle(Unit)
            }
        }
    }
}
