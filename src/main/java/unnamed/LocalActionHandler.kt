package unnamed

import androidx.compose.runtime.compositionLocalOf

/** The handler of the "more" actions of the screen being drawn; each screen gets its own. */
val LocalActionHandler = compositionLocalOf { MoreActionsHandler() }
