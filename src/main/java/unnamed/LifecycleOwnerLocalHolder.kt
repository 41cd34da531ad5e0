/*
 * Supplies one lifecycle-owner composition local, chosen once at object initialization: Compose
 * UI's own local when reflection finds it undeprecated, otherwise a new static local that throws
 * when read without a provider.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

internal object LifecycleOwnerLocalHolder {

    // Reuses the Compose UI composition local when it exists and is not deprecated
    @Suppress("UNCHECKED_CAST")
    val LIFECYCLE_OWNER_LOCAL: ProvidableCompositionLocal<LifecycleOwner> = run {
        // Any missing class or method, or failed invoke, becomes null here, so the fallback is
        // used.
        val compatLocal = runCatching {
            val method = LifecycleOwner::class.java.classLoader
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner")
            if (method.annotations.none { it is Deprecated }) {
                method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            } else {
                null
            }
        }.getOrNull()
        compatLocal ?: staticCompositionLocalOf<LifecycleOwner> { error("No LifecycleOwner provided") }
    }
}
