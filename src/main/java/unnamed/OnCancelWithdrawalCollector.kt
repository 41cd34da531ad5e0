package unnamed

/**
 * Handler for the running state of the cancel-withdrawal flow. It only checks that the
 * state is one of the known states and fails on any other one.
 */
val onCancelWithdrawalCollector: suspend (Resource.ResourceState<*, *>) -> Unit = { state ->
    when (state) {
        is Resource.ResourceState.ResourceSuccess -> Unit
        is Resource.ResourceState.Loading -> Unit
        is Resource.ResourceState.Failure -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
}
