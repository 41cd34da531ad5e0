/*
 * Forwards an emitted WithdrawalSummaryState downstream only when its j.f is null, and silently
 * drops every other value.
 */
package unnamed

class CommissionFilteringCollector<T>(val downstream: BI0<WithdrawalSummaryState>) : BI0<WithdrawalSummaryState> {
    override suspend fun emit(value: WithdrawalSummaryState) {
        if (value.j.f == null) {
            downstream.emit(value)
        }
    }
}
