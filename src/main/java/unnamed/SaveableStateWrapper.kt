/*
 * Registry that hands saving and restoring to an inner SaveableRegistry, which checks saveability
 * against the wrapped registry. Content rendering and unregistration go to a holder that must be
 * put into wrappedHolder first. Until then, RenderContent and unregister both throw
 * IllegalArgumentException. Each key rendered here is unregistered when its content leaves
 * composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf

internal class SaveableStateWrapper(
    wrapped: SaveableStateRegistry?,
    restored: Map<String, List<Any?>>
) : SaveableStateRegistry, WrappedHolder {
    /**
     * When wrapped is null, every value counts as saveable.
     */
    private val delegate = SaveableRegistry(
        restored = restored,
        canBeSaved = CanSavePredicate(wrapped)
    )
    /**
     * Starts empty and must be assigned before content is rendered.
     */
    val wrappedHolder = mutableStateOf<WrappedHolder?>(null, xa1.e)

    val registeredKeys = mutableSetOf<Any>()

    override fun canBeSaved(value: Any) = delegate.canBeSaved(value)

    override fun registerProvider(valueProvider: ValueProvider, key: String): SaveableStateRegistry.Entry {
        return delegate.registerProvider(valueProvider, key)
    }

    override fun consumeRestored(key: String): Any? = delegate.consumeRestored(key)

    @Composable
    override fun RenderContent(key: Any, content: ComposableContent) {
        val wrappedHolder = requireNotNull(this.wrappedHolder.value) { "null wrappedHolder" }
        wrappedHolder.RenderContent(key, content)

        // Keyed on key, so a key change disposes the old effect and unregisters the previous key.
        DisposableEffect(key) {
            onDispose {
                unregister(key)
            }
        }
    }

    override fun unregister(key: Any) {
        val wrappedHolder = requireNotNull(this.wrappedHolder.value) { "null wrappedHolder" }
        wrappedHolder.unregister(key)
    }
}
