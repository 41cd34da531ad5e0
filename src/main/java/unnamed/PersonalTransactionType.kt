/*
 * Pairs each personal transaction kind with a one-item keyword list and a label string resource;
 * as a ValueProvider2, each constant exposes that keyword list as its value.
 */
package unnamed

import com.belvirel.bundle.R

enum class PersonalTransactionType(
    val keywords: List<String>,
    val labelRes: Int
) : ValueProvider2<List<String>> {
    SENT(listOf("payout"), R.string.transaction_type_sent),
    RECEIVED(listOf("payment"), R.string.transaction_type_received),
    FAIL(listOf("fail"), R.string.transaction_type_fail),
    TRANSFER(listOf("transfer"), R.string.transaction_type_transfer),
    STAKE(listOf("stake"), R.string.transaction_type_stake),
    CONVERT(listOf("convert"), R.string.transaction_type_convert),
    CASHBACK(listOf("cashback"), R.string.transaction_type_cashback),
    REFERRAL(listOf("referral"), R.string.transaction_type_referral),
    LOCKED(listOf("locked"), R.string.transaction_type_locked),
    /**
     * Both system entries take their labels from transaction_history_trade_filter resources, not
     * transaction_type ones.
     */
    SYSTEM_PAYOUT(listOf("system_payout"), R.string.transaction_history_trade_filter_system_payout),
    SYSTEM_PAYMENT(listOf("system_payment"), R.string.transaction_history_trade_filter_system_payment);

    /**
     * Returns the keywords list itself, not a copy.
     */
    override val value: List<String>
        get() = keywords
}
