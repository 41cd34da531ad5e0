package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The bottom sheet controller of the activity. Provided by MainActivity. */
val LocalSheetController = staticCompositionLocalOf<SheetController> { error("LocalSheetController is not provided") }
