package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import kotlin.Deprecated as Serializer

internal object SavedStateRegistryOwnerProvider {
    /**
     * Reads the platform saved-state owner local by reflection. Any failure, a Serializer
     * annotation or a wrong type falls back to a local that throws unless provided.
     */
    @Suppress("UNCHECKED_CAST")
    val current: ProvidableCompositionLocal<SavedStateOwner> = runCatching {
        SavedStateOwner::class.java.classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalSavedStateRegistryOwner")
            .takeIf { accessible ->
                accessible.annotations.none { it is Serializer }
            }
            ?.invoke(null) as? ProvidableCompositionLocal<SavedStateOwner>
    }.getOrNull() ?: staticCompositionLocalOf<SavedStateOwner> { throw IllegalStateException() }
}
