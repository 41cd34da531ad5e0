/*
 * Loads the notification settings once and maps each DTO to a model with toModel. A successful
 * answer goes to collectData, and a failure emits only the business error's message. Inside each
 * model, every category and setting keeps the server's order. A setting's subtitle and its
 * transport list are both built from the same transports.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * The user's notification settings (v1/user/setting/notification/list) as models: per bot its
 * categories, per setting the names of the transports that are on ("email, push") and every
 * transport with its state.
 */
internal class GetSettingsNotificationsUseCase(
    private val repository: UserSettingsRepositoryImpl,
) : FlowUseCase<List<SettingsNotificationModel>, String?, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<List<SettingsNotificationModel>, String?>>,
        params: Unit,
    ) {
        // A missing result list reaches collectData as null, not as an empty list. A failure
        // without a business error emits null.
        when (val result = repository.getNotificationSettings()) {
            is Result2.Success -> collectData(collector, result.data.result?.map { it.toModel() })
            is Result2.Failed -> emitData(collector, result.businessError?.message)
        }
    }

    /**
     * The bot's link fills both displayLink and actionLink. A null categories or settings list
     * stays null here instead of becoming empty.
     */
    private fun SettingsNotificationDto.toModel(): SettingsNotificationModel =
        SettingsNotificationModel(
            SettingsNotificationBotModel(
                name = bot.id,
                isConnected = bot.isConnected,
                title = bot.title,
                username = bot.username,
                command = bot.buttonText,
                displayLink = bot.link,
                actionLink = bot.link,
                description = bot.description,
            ),
            categories?.map { category ->
                SettingsNotificationCategoryModel(
                    category.category,
                    category.title,
                    category.translation,
                    category.settings?.map { setting ->
                        SettingsNotificationItemModel(
                            key = setting.key,
                            title = setting.title,
                            // Only transports that are on count, by name: "email, push".
                            subtitle = setting.transports
                                ?.filter { it.enabled == true }
                                ?.mapNotNull { it.name }
                                ?.joinToString(", "),
                            description = setting.description,
                            transports = setting.transports?.map {
                                // A transport whose enabled flag is null is shown as off and is
                                // left out of the subtitle. Every transport of a setting carries
                                // the same bot link. For example, email true, push null and sms
                                // false give the subtitle "email" and the states true, false,
                                // false.
                                FieldRecord(it.enabled ?: false, it.isDisabled, it.name, link = bot.link)
                            },
                        )
                    },
                )
            },
        )
}
