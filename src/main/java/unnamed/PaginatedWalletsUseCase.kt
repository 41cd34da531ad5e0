package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PaginatedWalletsUseCase(private val repository: RemoteSource) : FlowUseCase<List<ConfirmResult>, PaginatedResult, ChangePasswordInput>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, PaginatedResult>>,
        parameters: ChangePasswordInput
    ) {
        val newPassword: String = parameters.newPassword
        val oldPassword: String = parameters.oldPassword
        var result: Result2<List<ConfirmResult>, PaginatedResult> = repository.renameItem(newPassword, oldPassword)
        return when (result) {
            is Result2.Failed -> {
                var error: PaginatedResult? = result.businessError
                // A failure with no business error still emits PaginatedResult(null, null), so the
                // collector always gets an error value.
                if (error == null) {
                    error = PaginatedResult(null, null)
                }
                emitData(collector, error)
            }
            is Result2.Success -> {
                var items: List<ConfirmResult>? = result.data
                if (items != null) {
                    // An empty list still counts as success; only null data becomes an error.
                    return emitValue(collector, items)
                }
                // No data came back: report an empty error instead
                val error = PaginatedResult(null, null)
                return emitData(collector, error)
            }
        }
    }
}
