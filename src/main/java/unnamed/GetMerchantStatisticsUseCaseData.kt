/*
 * Input value pairing a uuid with start and end LocalDate values.
 */
package unnamed

import java.time.LocalDate

data class GetMerchantStatisticsUseCaseData(
    val uuid: String,
    val start: LocalDate,
    val end: LocalDate
)
