/*
 * Use case that sends the input query to the service client and emits the resulting list into a
 * flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CredentialCheckUseCase(val authRepository: ServiceClient) : TransformUseCase<List<ConfirmResult>, String, QueryParams>() {
    override suspend fun execute(collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, input: QueryParams) {
        when (val result = authRepository.queryByString(input.query)) {
            is Result2.Failed -> {
                // The failure details are ignored, and null is passed to data in their place.
                data(collector, null)
            }
            is Result2.Success -> {
                value(collector, result.data)
            }
        }
    }
}
