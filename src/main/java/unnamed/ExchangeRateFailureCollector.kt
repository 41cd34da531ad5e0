package unnamed

class ExchangeRateFailureCollector(
    private val viewModel: CreateNewMerchantViewModel,
) : suspend (Resource.State<*>) -> Unit {

    override suspend fun invoke(value: Resource.State<*>) {
        when (value) {
            is Resource.State.Loading,
            is Resource.State.ResourceSuccess,
            -> {
                // nothing to do
            }

            is Resource.State.Failure -> {
                // A failure already marked handled shows nothing.
                if (!value.handled()) {
                    // message() must be a non-null String, or the cast throws.
                    showMessage(viewModel, (value.message() as String).toUiText())
                }
            }
        }
    }
}
