package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * The security services (v2/user/security-services/list) in their groups: per service the
 * transports that confirm it, with the titles of those that are on as its subtitle ("Email, SMS").
 */
internal class GetSecurityServicesUseCase(
    private val repository: UserSettingsRepositoryImpl,
) : FlowUseCase<List<ServicesUiModel>, Any?, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<List<ServicesUiModel>, Any?>>,
        params: Unit,
    ) {
        when (val result = repository.getSecurityServices()) {
            is Result2.Success -> collectData(collector, result.data.result?.toUiModels())
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }

    private fun SecurityServiceDto.toUiModels(): List<ServicesUiModel> {
        // The server names each transport type once, beside the services.
        val titles = transports.orEmpty().associate { it.type to it.title }
        return services.orEmpty().map { group ->
            ServicesUiModel(
                group.groupName,
                group.list.orEmpty().map { service ->
                    ServiceUiModel(
                        code = service.code,
                        maxCount = service.maxCount,
                        minCount = service.minCount,
                        name = service.name,
                        // As for notification settings: only transports that are on count, by name.
                        subtitle = service.transports
                            ?.filter { it.isActive }
                            ?.mapNotNull { titles[it.type] ?: it.type }
                            ?.joinToString(", "),
                        sortPriority = service.sortPriority,
                        transports = service.transports?.map {
                            TransportUiModel(it.isActive, it.isDisabled, it.type, it.isRequire, null)
                        },
                    )
                },
            )
        }
    }
}
