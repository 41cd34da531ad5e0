/*
 * Sends a signed request built from the params' path and body; a success passes its data on
 * through collectData, while a failure emits null through emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChangeLangUseCase(
    val repository: NetworkRequestApi
) : SuspendFunction<List<String>, String, SignedRequestParams>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<String>, String>>, params: SignedRequestParams) {

        when (val result = repository.requestSigned(
            params.path, params.body
        )) {

            is Result2.Success -> {
                collectData(collector, result.data)
            }

            is Result2.Failed -> {
                emitData(collector, null)
            }
        }
    }
}
