package unnamed

import com.belvirel.bundle.R
import java.math.BigDecimal

/**
 * The transfer form: the coin, the wallet the amount leaves ([source], shown as From) and the one
 * it reaches ([target], To), the amount, the part showing an error ([focusedField]), the step
 * reached, and the text of the wallet picked last ([summary], shown under the amount).
 */
data class TransferUiState(
    val currency: TransferCurrencyUiModel? = null,
    val source: TransferSelectedWalletInfoUiModel = TransferSelectedWalletInfoUiModel(),
    val target: TransferSelectedWalletInfoUiModel = TransferSelectedWalletInfoUiModel(),
    val amount: TransferAmount = TransferAmount(),
    val step: TransferField = TransferField.SELECT_WALLET,
    val focusedField: TransferField? = null,
    val summary: String? = null,
    val isLoading: Boolean = false,
    val transferFlag: Boolean = false,
) {
    val from: TransferSelectedWalletInfoUiModel get() = source
    val to: TransferSelectedWalletInfoUiModel get() = target
    val hint: String? get() = summary

    /** The amount typed: not a positive number, or more than the From wallet holds, is an error. */
    fun withAmount(value: String): TransferUiState {
        val number = value.toBigDecimalOrNull()
        val balance = source.balance?.toBigDecimalOrNull()
        val error = when {
            value.isEmpty() -> null
            number == null || number.signum() <= 0 -> UiText.resource(R.string.ui_label_enter_amount_to_be_send)
            balance != null && number > balance -> UiText.resource(R.string.components_wallet_send_not_enough_funds)
            else -> null
        }
        return copy(amount = TransferAmount(value, error), focusedField = if (error != null) TransferField.ENTER_AMOUNT else null)
    }
}
