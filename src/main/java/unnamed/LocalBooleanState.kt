package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The shared flag a screen raises while it is busy (a loading account action, a binding in
 * progress) and clears when it leaves; screens that provide none share the default.
 */
val LocalBooleanState = staticCompositionLocalOf { BooleanState(false) }
