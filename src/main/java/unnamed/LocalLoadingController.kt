package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The main screen's loading flag, which a screen sets while its request runs. */
val LocalLoadingController = staticCompositionLocalOf<ScreenStateProvider> { error("LocalLoadingController is not provided") }
