/*
 * Turns a loaded list of notification settings into screen state by flattening it into three
 * lists: one bot per entry, all categories of all entries, and all settings items across those
 * categories.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal fun NotificationSettingsViewModel.getSettingsNotificationsContinuation(
    result: ResourceState<List<SettingsNotificationModel>, *>
) {
    // Loading and failure leave the state untouched; only success replaces it (and ends the loading).
    when (result) {
        is ResourceState.Loading -> Unit

        is ResourceState.ResourceSuccess -> {
            val settings = result.data
            // Keeps one bot per entry, in input order, even when bots repeat.
            val bots = settings
                .map { it.bot }

            val categories = ArrayList<SettingsNotificationCategoryModel>()
            settings
                .forEach {
                    // A null category list counts as empty; for example, entries with two
                    // categories and with null give two categories in total.
                    categories.addAll(
                        it.categories ?: emptyList()
                    )
                }

            val rules = ArrayList<SettingsNotificationItemModel>()
            categories
                .forEach {
                    // Null settings lists are skipped the same way.
                    rules.addAll(
                        it.settings ?: emptyList()
                    )
                }

            stateFlow.update {
                it.copy(
                    isLoading = false,
                    bots = bots,
                    categories = categories,
                    allSettings = rules
                )
            }
        }

        is ResourceState.Failure -> Unit
    }
}
