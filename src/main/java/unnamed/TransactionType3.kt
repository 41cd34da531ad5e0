package unnamed

import com.belvirel.bundle.R

/**
 * The type of a transaction of the v3 lists: the keywords the server sends (and takes as a type
 * filter) and the label shown for it.
 */
enum class TransactionType3(
    val keywords: List<String>,
    val labelRes: Int,
) {
    SENT(listOf("payout"), R.string.transaction_type_sent),
    RECEIVED(listOf("payment"), R.string.transaction_type_received),
    TRANSFER(listOf("transfer"), R.string.transaction_type_transfer),
    CONVERT(listOf("convert"), R.string.transaction_type_convert),
    AUTO_CONVERT(listOf("auto-convert"), R.string.transaction_type_auto_convert),
    STAKE(listOf("stake"), R.string.transaction_type_stake),
    CASHBACK(listOf("cashback"), R.string.transaction_type_cashback),
    REFERRAL(listOf("referral"), R.string.transaction_type_referral),
    FAIL(listOf("fail"), R.string.transaction_type_fail),
    LOCKED(listOf("locked"), R.string.transaction_type_locked);

    companion object {
        /** The type whose keywords hold [keyword], or null for one the app does not know. */
        fun fromKeyword(keyword: String?): TransactionType3? = entries.firstOrNull { keyword in it.keywords }
    }
}
