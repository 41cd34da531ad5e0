package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * Switches one transport of one notification setting on or off (v1/user/setting/notification/save):
 * the request's key, status and transport.
 */
internal class ChangeNotificationsSettingUseCase(
    private val repository: UserSettingsRepositoryImpl,
) : FlowUseCase<Unit, String?, ChangeNotificationsSettingRequest>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<Unit, String?>>,
        params: ChangeNotificationsSettingRequest,
    ) {
        when (val result = repository.saveNotificationSettings(params.key, params.status, params.transport)) {
            is Result2.Success -> emitValue(collector, Unit)
            is Result2.Failed -> emitData(collector, result.businessError?.message)
        }
    }
}
