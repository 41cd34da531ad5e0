package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VerifyDomainKeysFetcher(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<List<ContentType>, String, String>() {
    override suspend fun factory(emit: FlowCollector<Resource.ResourceState<List<ContentType>, String>>, params: String) {
        // A failed fetch emits an error with no message; success hands the keys, as the ways to
        // confirm the domain, to collectData.
        when (val response = repository.fetchSummary(params)) {
            is Result2.Failed -> emitData(emit, null)
            is Result2.Success -> collectData(emit, response.data.result.orEmpty().map { key ->
                when (key) {
                    is VerificationType.DnsVerification -> ContentType.Dns(key.content)
                    is VerificationType.FileHtmlVerification -> ContentType.FileHtml(key.content)
                    is VerificationType.MetaVerification -> ContentType.Meta(key.content)
                    is VerificationType.TgBotVerification -> ContentType.TgBot(key.content)
                }
            })
        }
    }
}
