package unnamed

import androidx.compose.runtime.State
import androidx.core.splashscreen.SplashScreen

/** Keeps the splash screen up while the settings behind [themeState] are still loading. */
class KeepSplashCondition(private val themeState: State<MainUiState>) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = themeState.value.isLoading
}
