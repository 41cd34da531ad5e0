/*
 * Holds a list of lazy-item composables and draws them in the order they were added. register
 * builds a labeled, clickable item from a label, enabled flag and click callback and appends it to
 * a registry; renderContent then calls every registered item with the same LazyItemScope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableRegistry {
    val listeners: gD2<@Composable (LazyItemScope) -> Unit> = gD2()

    @Composable
    fun renderContent(scope: LazyItemScope) {
        val listeners = listeners
        val size = listeners.size
        // Index loop over a snapshot of the size, in registration order.
        for (i in 0 until size) {
            listeners[i](scope)
        }
    }

    public companion object {
        fun register(
            registry: ComposableRegistry,
            label: StringResourceFunction,
            enabled: Boolean,
            onClick: () -> Unit
        ) {
            val modifier = Modifier
            // Uses a bare Modifier, so the item gets no extra layout changes.
            val content = LabeledContentLambda(label, enabled, modifier, null, onClick)
            @Suppress("UNCHECKED_CAST")
            val composable = FY(true, 262103052, content) as @Composable (LazyItemScope) -> Unit
            registry.listeners.add(composable)
        }
    }
}
