package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

internal object SavedStateRegistryOwnerProvider {
    /**
     * Reads the platform saved-state owner local by reflection. Any failure, a Deprecated
     * annotation or a wrong type falls back to a local that throws unless provided.
     */
    @Suppress("UNCHECKED_CAST")
    val current: ProvidableCompositionLocal<SavedStateRegistryOwner> = runCatching {
        SavedStateRegistryOwner::class.java.classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalSavedStateRegistryOwner")
            .takeIf { accessible ->
                accessible.annotations.none { it is Deprecated }
            }
            ?.invoke(null) as? ProvidableCompositionLocal<SavedStateRegistryOwner>
    }.getOrNull() ?: staticCompositionLocalOf<SavedStateRegistryOwner> { throw IllegalStateException() }
}
