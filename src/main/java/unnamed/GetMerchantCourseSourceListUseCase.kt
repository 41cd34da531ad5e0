package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The rate sources a merchant may take its rates from (v2/merchant/course-source/list), by merchant uuid. */
class GetMerchantCourseSourceListUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<List<MerchantCourseSource>, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<MerchantCourseSource>, String>>,
        merchantUuid: String
    ) {
        when (val result = repository.fetchByName(merchantUuid)) {
            is Result2.Success -> collectData(collector, result.data.result.orEmpty())
            is Result2.Failed -> emitData(collector, result.businessError as String?)
        }
    }
}
