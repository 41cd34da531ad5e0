package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The navigation state kept by the activity. Provided by MainActivity. */
val LocalNavigationState = staticCompositionLocalOf<NavigationState> { error("LocalNavigationState is not provided") }
