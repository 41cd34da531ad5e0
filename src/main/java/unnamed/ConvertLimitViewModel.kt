package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The limit tab of the convert screen (ManualConvertScreen): the pair the convert host chose, a from
 * amount, a limit price and the to amount they give; placing the order sends them to the server
 * (v2/user/convert/limit), which holds the from amount until the rate reaches the price.
 */
class ConvertLimitViewModel internal constructor(
    stateHolder: ScopedStateHolder,
    private val createLimitConvert: AddressWhitelistUseCase,
) : BaseViewModel(stateHolder) {

    val state = MutableStateFlow(ManualConvertUiState())
    val uiState: StateFlow<ManualConvertUiState> = state.asStateFlow()

    sealed interface Action {
        data class FromValueChangeAction(val value: String) : Action
        data class ToValueChangeAction(val value: String) : Action
        data class LimitPriceValueChangeAction(val value: String) : Action
    }

    /** Takes the host's pair; the typed amounts and price stay, the price is in the to coin. */
    fun setValues(fromValue: ConvertValue, toValue: ConvertValue) {
        state.update {
            it.copy(
                fromValue = fromValue.copy(text = it.fromValue.text.ifEmpty { fromValue.text }),
                toValue = toValue.copy(text = it.toValue.text),
                limitPriceValue = ConvertValue(it.limitPriceValue.text, toValue.walletInfo, null, DateField.LIMIT, null),
            )
        }
    }

    fun handleAction(action: Action) {
        when (action) {
            is Action.FromValueChangeAction -> state.update {
                val from = ValueRangeFormatter.formatWithRange(it.fromValue, action.value)
                it.copy(fromValue = from, toValue = it.toValue.copy(text = multiply(from.text, it.limitPriceValue.text, it.toValue) ?: it.toValue.text))
            }
            is Action.ToValueChangeAction -> state.update {
                val to = it.toValue.copy(text = action.value)
                val price = it.limitPriceValue.text.toBigDecimalOrNull()
                val amount = action.value.toBigDecimalOrNull()
                val from = if (price != null && price.signum() > 0 && amount != null) {
                    ValueRangeFormatter.formatWithRange(it.fromValue, amount.divide(price, it.fromValue.walletInfo?.decimalLimit ?: 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
                } else it.fromValue
                it.copy(fromValue = from, toValue = to)
            }
            is Action.LimitPriceValueChangeAction -> state.update {
                val price = it.limitPriceValue.copy(text = action.value)
                it.copy(limitPriceValue = price, toValue = it.toValue.copy(text = multiply(it.fromValue.text, action.value, it.toValue) ?: it.toValue.text))
            }
        }
    }

    /** Places the limit order for the from amount at the limit price. */
    fun placeOrder() {
        val current = state.value
        val from = current.fromValue.walletInfo?.currency ?: return
        val to = current.toValue.walletInfo?.currency ?: return
        val price = current.limitPriceValue.text
        if (current.isLoading) return
        state.update { it.copy(isLoading = true) }
        createLimitConvert.execute(LimitConvertUseCaseData(current.fromValue.text, from, price, to), scope)
            .onEach { result ->
                handleConvertLimitResult(result, this)
                ConvertLimitFailureHandler(result, this).handle()
            }
            .launchIn(scope)
    }

    /** The to amount [amount] gives at [price], cut to the to coin's decimals; null unless both are numbers. */
    private fun multiply(amount: String?, price: String?, toValue: ConvertValue): String? {
        val a = amount?.toBigDecimalOrNull() ?: return null
        val p = price?.toBigDecimalOrNull() ?: return null
        return a.multiply(p).setScale(toValue.walletInfo?.decimalLimit ?: 8, RoundingMode.DOWN).stripTrailingZeros().let {
            if (it.signum() == 0) BigDecimal.ZERO.toPlainString() else it.toPlainString()
        }
    }
}
