package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that stores the global dark-theme flag through the settings repository. */
class SetGlobalDarkThemeContinuation(
    val viewModel: MainViewModel,
    val isDarkTheme: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is not used, and the flag goes straight to the view model's settings
     * repository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setDarkTheme(isDarkTheme)
    }
}
