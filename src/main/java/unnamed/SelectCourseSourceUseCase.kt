/*
 * Posts a MerchantSelectCourseSourceRequest through the repository and maps the Result2 onto the
 * collector: success emits Unit, and failure emits the business error cast to a nullable String.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Saves the merchant's rate source (v1/merchant/course-source/create). */
class SelectCourseSourceUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<Unit, String, MerchantSelectCourseSourceRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Unit, String>>,
        request: MerchantSelectCourseSourceRequest
    ) {
        when (val result = repository.postRecord(request)) {
            is Result2.Success -> collectData(collector, Unit)
            is Result2.Failed -> emitData(collector, result.businessError as String?)
        }
    }
}
