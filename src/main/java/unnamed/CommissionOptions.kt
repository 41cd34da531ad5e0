package unnamed

import java.math.BigDecimal
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The server's offer for one priority as the form shows it: the total is what the recipient gets
 * plus the commission; the offer holds until its ttl.
 */
fun PriorityModel.toCommissionOption(state: WithdrawalUiState): CommissionOption {
    val receive = amount?.toBigDecimalOrNull()
    val fee = commission?.toBigDecimalOrNull()
    return CommissionOption(
        type = type,
        commission = commission,
        amount = amount,
        total = if (receive != null && fee != null) receive.add(fee).stripTrailingZeros().toPlainString() else null,
        validUntil = ttl?.let { Duration.between(ZonedDateTime.now(), it).seconds.coerceAtLeast(0) },
        isFeeIncluded = state.commissionFromPersonal,
    )
}
