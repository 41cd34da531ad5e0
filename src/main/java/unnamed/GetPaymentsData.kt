/*
 * Filter and paging values for a payments query, each optional and defaulting to null.
 */
package unnamed

import java.time.LocalDate

data class GetPaymentsData(
  val types: List<String>? = null,
  val merchant: String? = null,
  val paymentStatuses: List<String>? = null,
  val startDate: LocalDate? = null,
  val endDate: LocalDate? = null,
  val search: String? = null,
  val cursor: String? = null,
  val currency: String? = null,
)
