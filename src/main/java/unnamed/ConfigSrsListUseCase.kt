package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case for getting list of SRs.
 */
internal class ConfigSrsListUseCase(private val repository: ApiClient) :
    AbsConfigUseCase<ConfigSrsList, String, String>() {

    /**
     * Invokes the use case to get list of SRs.
     */
    override suspend fun FlowCollector<Resource.ResourceState<ConfigSrsList, String>>.invoke(s: String) {
        // A failed fetch emits null instead of throwing, so collectors must handle a null result.
        when (val result = repository.fetchByKey(s)) {
            is Result2.Success -> collectData(result.data)
            is Result2.Failed -> emitData(null)
        }
    }
}
