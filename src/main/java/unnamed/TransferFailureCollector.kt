package unnamed

import kotlinx.coroutines.flow.update

class TransferFailureCollector(
    private val viewModel: TransferViewModel
) : suspend (Resource<String>) -> Unit {
    override suspend fun invoke(value: Resource<String>) {
        when (value) {
            is Resource.Loading, is Resource.Success -> Unit
            is Resource.Failure -> Unit.takeIf { !value.failureHandled }
                ?.let {
                    val message = uiText(value.error)
                    // Each failure appends its message to the earlier errors and clears the
                    // loading and success flags.
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                            isSuccess = false,
                            errors = it.errors.plus(message)
                        )
                    }
                }
        }
    }
}
