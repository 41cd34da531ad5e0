package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks the codes of a password change (v1/user/change-password/check-code); success means the
 * password is changed. A failure carries the server's message.
 */
class ChangePasswordConfirmUseCase(
    private val repository: RemoteSource,
) : SuspendFunction<Unit, String, ChangePasswordConfirmUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        params: ChangePasswordConfirmUseCaseData,
    ) {
        when (val result = repository.syncList(ArrayList(params.types.map { it as BatchItem })) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? UploadResult)?.message)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
