/*
 * Names the business transaction types and pairs each with the alias string that marks it and the
 * string resource of its label. The enum serves as a ValueProvider2 over its alias lists, so each
 * type's value is its one-element list.
 */
package unnamed

import com.belvirel.bundle.R

import java.util.Collections

/**
 * Each type holds exactly one alias. Collections.singletonList makes that list immutable.
 */
public enum class BusinessTransactionType(
    public val aliases: List<String>,
    public val labelResId: Int,
) : ValueProvider2<List<String>> {
    SENT(
        aliases = Collections.singletonList("payout"),
        labelResId = R.string.transaction_type_sent,
    ),
    RECEIVED(
        aliases = Collections.singletonList("payment"),
        labelResId = R.string.transaction_type_received,
    ),
    FAIL(
        aliases = Collections.singletonList("fail"),
        labelResId = R.string.transaction_type_fail,
    ),
    TRANSFER(
        aliases = Collections.singletonList("transfer"),
        labelResId = R.string.transaction_type_transfer,
    ),
    AUTO_CONVERT(
        aliases = Collections.singletonList("auto-convert"),
        labelResId = R.string.transaction_type_auto_convert,
    ),
    LOCKED(
        aliases = Collections.singletonList("locked"),
        labelResId = R.string.transaction_type_locked,
    ),
    /**
     * The two system types take their labels from the transaction history filter strings, not the
     * transaction_type ones; all eight aliases differ, so no alias names two types.
     */
    SYSTEM_PAYOUT(
        aliases = Collections.singletonList("system_payout"),
        labelResId = R.string.transaction_history_trade_filter_system_payout,
    ),
    SYSTEM_PAYMENT(
        aliases = Collections.singletonList("system_payment"),
        labelResId = R.string.transaction_history_trade_filter_system_payment,
    );

    /**
     * The aliases list is exposed unchanged as the ValueHolder value.
     */
    public override val value: List<String>
        get() = aliases
}
