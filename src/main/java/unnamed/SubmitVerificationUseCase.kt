/*
 * Sends the two whitelist-management flags to the service and emits the confirm results or the
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubmitVerificationUseCase(private val service: ServiceClient) :
    SuspendFunction<List<ConfirmResult>, String, SwitchWhitelistManagementUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>,
        input: SwitchWhitelistManagementUseCaseData
    ) {
        return when(
            val result = service.queryFlags(
                input.isApiEnabled,
                input.isAddressEnabled
            )
        ) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
