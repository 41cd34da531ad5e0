package unnamed

import java.time.LocalDate

/** A balance report to send: the statement of [date], to the account's e-mail or to [email]. */
data class BalanceReportRequest(
    val useAccountEmail: Boolean,
    val email: String?,
    val date: LocalDate,
)
