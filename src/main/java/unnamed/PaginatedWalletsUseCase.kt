package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PaginatedWalletsUseCase(private val repository: RemoteSource) : FlowUseCase<List<ConfirmResult>, ProfileData, ChangePasswordUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, ProfileData>>,
        parameters: ChangePasswordUseCaseData
    ) {
        val newPassword: String = parameters.newPassword
        val oldPassword: String = parameters.oldPassword
        var result: Result2<List<ConfirmResult>, ProfileData> = repository.renameItem(oldPassword, newPassword) as Result2<List<ConfirmResult>, ProfileData>
        return when (result) {
            is Result2.Failed -> {
                var error: ProfileData? = result.businessError
                // A failure with no business error still emits ProfileData(null, null), so the
                // collector always gets an error value.
                if (error == null) {
                    error = ProfileData(null, null)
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
                val error = ProfileData(null, null)
                return emitData(collector, error)
            }
        }
    }
}
