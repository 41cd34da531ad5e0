package unnamed

import kotlinx.coroutines.CoroutineScope

class HandleThemeChangeContinuation(
    val viewModel: ThemeViewModel,
    val theme: ThemeMode
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs setTheme in the caller's coroutine; no new job is launched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsSource.setTheme(theme)
    }
}
