/*
 * Loads one page of wallet payments. It builds a WalletPaymentsRequest from the filter, sends it
 * through api.fetchSearch and turns the reply into a PagingResult. Paging position comes in
 * through filter.cursor, and each Page carries the reply's paginate data.
 */
package unnamed

import java.time.LocalTime

class ReportMapper (
    private val api: ServiceCaller
): PageFetcherContract<PaymentsFilter,WalletPaymentModel> {
    override suspend fun fetch(filter: PaymentsFilter): PagingResult<WalletPaymentModel> {
        // Start and end cover their whole days. Without a start date no date filter is sent, even
        // when an end date is set.
        val date = filter.startDate?.let {
            // A member call binds before +, so this is start + ("," + end). With only a start date
            // the string ends in a comma, as "S,"; with both dates it is "S,E".
            it.combineDateTime(LocalTime.MIN).formatToUTC() + ","
                    .plus(
                        filter.endDate?.let { endDate ->
                            endDate.combineDateTime(LocalTime.MAX).formatToUTC()
                        }.orEmpty()
                    )
        }
        val request = WalletPaymentsRequest(
            types = filter.paymentTypes,
            merchant = filter.merchant,
            paymentStatuses = filter.paymentStatuses,
            date = date,
            search = filter.search,
            cursor = filter.cursor,
            currency = filter.currency
        )
        return when (val result = api.fetchSearch(request)){
            is Result2.Failed -> {
                PagingResult.Error(result.businessError)
            }
            is Result2.Success -> {
                val data = result.data
                // A successful reply that lacks data or paginate is still reported as Error, with
                // null as its business error.
                if (data != null && data.paginate != null){
                    PagingResult.Page(data.payments, data.paginate!!)
                } else {
                    PagingResult.Error(null)
                }
            }
        }
    }
}
