package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks to delete the account with the user's password (v1/user/delete/create-request). Success
 * carries the confirmations the server sent codes for; a failure carries the server's message.
 */
class PasswordRepository(
    private val repository: RemoteSource,
) : SuspendFunction<List<ConfirmResult>, String, PasswordRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>,
        params: PasswordRequest,
    ) {
        when (val result = repository.fetchByKey(params.password) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? CreateErrorResponse)?.message)
            is Result2.Success<*> -> emitValue(collector, (result.data as ProfileData).items.orEmpty().map { it.toAuthorization() })
        }
    }

    /** Loading, then the confirmations to ask codes for, or the failure. */
    fun confirmPassword(request: PasswordRequest, scope: CoroutineScope): Flow<Resource.ResourceState<List<ConfirmResult>, String>> =
        execute(request, scope)
}
