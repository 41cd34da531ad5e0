package unnamed

/** Shows the failure message of a merchant deletion unless the failure was already handled. */
@Suppress("FunctionName")
fun DeleteMerchantFailureCollector(viewModel: MerchantsViewModel): suspend (Resource.ResourceState<Any?, *>) -> Unit {
    return { resourceState ->
        when (resourceState) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> {
                // Failures already marked handled show no dialog; a null message becomes empty
                // text.
                if (!resourceState.isHandled) {
                    viewModel.showMessage(
                        text = (resourceState.error as String?).textOrEmpty()
                    )
                }
            }
        }
    }
}
