package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PaginatedWalletsUseCase(private val repository: RemoteSource) : FlowUseCase<List<ConfirmResult>, ProfileLookup, ChangePasswordUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, ProfileLookup>>,
        parameters: ChangePasswordUseCaseData
    ) {
        val newPassword: String = parameters.newPassword
        val oldPassword: String = parameters.oldPassword
        var result: Result2<List<ConfirmResult>, ProfileLookup> = repository.renameItem(oldPassword, newPassword) as Result2<List<ConfirmResult>, ProfileLookup>
        return when (result) {
            is Result2.Failed -> {
                var error: ProfileLookup? = result.businessError
                // A failure with no business error still emits ProfileLookup(null, null), so the
                // collector always gets an error value.
                if (error == null) {
                    error = ProfileLookup(null, null)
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
                return emitData(collector, ProfileLookup(null, null))
            }
        }
    }
}
