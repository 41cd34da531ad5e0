/*
 * Wraps a source flow of WithdrawalSummaryState and, when collected, passes each state through
 * CommissionFilteringCollector.
 */
package unnamed

class CommissionCountdownFlow(val source: vI2<WithdrawalSummaryState>) : pI0<WithdrawalSummaryState> {
    override suspend fun collect(collector: BI0<WithdrawalSummaryState>) {
        source.collect(CommissionFilteringCollector<WithdrawalSummaryState>(collector))
    }
}
