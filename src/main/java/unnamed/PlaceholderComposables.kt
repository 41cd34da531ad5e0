/*
 * Holds one lazy-list item body under a fixed key. Unless the changed bits match and composer.t()
 * is true, it passes the composer and a Modifier built from EmptyInspectorInfo and
 * ComposedModifierFactory(3) to DeviceCapabilityProvider.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object PlaceholderComposables {

    @JvmField
    val placeholder = ComposableLambdaHolder(false, -1963265269, { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            DeviceCapabilityProvider(
                composer,
                androidx.compose.ui.c.a(Modifier, EmptyInspectorInfo, ComposedModifierFactory(3))
            )
        }
        Unit
    })
}
