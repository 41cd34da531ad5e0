/*
 * Carries the suspended state of TransactionsHistoryViewModel.getAvailableFilters. When it is
 * resumed, invokeSuspend saves the delivered value in result, flags label and calls that function
 * again, passing null and itself.
 */
package unnamed

class AvailableFiltersContinuation(
    viewModel: TransactionsHistoryViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    val viewModel: TransactionsHistoryViewModel
    var label = 0

    init {
        this.viewModel = viewModel
    }

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return TransactionsHistoryViewModel.getAvailableFilters(viewModel, null, this)
    }
}
