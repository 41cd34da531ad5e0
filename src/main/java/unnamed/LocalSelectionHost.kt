package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The sheet a selector is shown in; null where the selector sits in the page itself. */
val LocalSelectionHost = staticCompositionLocalOf<SheetController?> { null }
