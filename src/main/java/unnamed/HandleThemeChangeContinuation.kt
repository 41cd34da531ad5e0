package unnamed

import kotlinx.coroutines.CoroutineScope

class HandleThemeChangeContinuation(
    val viewModel: ThemeStateViewModel,
    val theme: ThemeMode
) : suspend (CoroutineScope) -> Unit {

    /**
     * Writes the theme in the caller's coroutine; no new job is launched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsSource.sendRequest(theme)
    }
}
