package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

private fun NotificationSettingsViewModel.getSettingsNotificationsContinuation(
    result: ResourceState<List<SettingsNotificationModel>, *>
) {
    // Loading and failure leave the state untouched; only success replaces it.
    when (result) {
        is ResourceState.Loading -> Unit

        is ResourceState.ResourceSuccess -> {
            val settings = result.data
            val bots = settings
                .map { it.bot }

            // Categories from every setting are flattened in order; a null category list adds
            // nothing.
            val categories = ArrayList<SettingsNotificationCategoryModel>()
            settings
                .forEach {
                    categories.addAll(
                        it.categories ?: emptyList()
                    )
                }

            // Rules are flattened the same way one level deeper, from each category's settings.
            val rules = ArrayList<Any>()
            categories
                .forEach {
                    rules.addAll(
                        it.settings ?: emptyList()
                    )
                }

            stateFlow.update {
                it.copy(
                    bots = bots,
                    categories = categories,
                    allSettings = rules
                )
            }
        }

        is ResourceState.Failure -> Unit
    }
}
