package unnamed

import com.belvirel.bundle.R

/** What is wrong with an amount typed into a convert field; shown as the message, then [details]. */
sealed interface ConvertError {
    val messageRes: Int
    val details: String

    /** Below the direction's minimum, given as "min currency". */
    data class TooLow(val limit: String) : ConvertError {
        override val messageRes: Int get() = R.string.components_manual_convert_min_amount
        override val details: String get() = limit
    }

    /** Above the direction's maximum, given as "max currency". */
    data class TooHigh(val limit: String) : ConvertError {
        override val messageRes: Int get() = R.string.components_manual_convert_max_amount
        override val details: String get() = limit
    }

    /** More than the wallet's balance. */
    data class Hint(val value: Int) : ConvertError {
        override val messageRes: Int get() = R.string.components_wallet_send_not_enough_funds
        override val details: String get() = ""
    }
}
