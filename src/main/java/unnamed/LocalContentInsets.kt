package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.staticCompositionLocalOf

/** The window insets that screen content keeps clear of. Provided by MainActivity. */
val LocalContentInsets = staticCompositionLocalOf<WindowInsets> { error("LocalContentInsets is not provided") }
