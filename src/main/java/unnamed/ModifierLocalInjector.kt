/*
 * Sets a modifier and a composite key hash on a node while it is composed. A non-empty modifier is
 * first chained after an element built from composer.B() and passed through
 * androidx.compose.ui.c.c. Both setters run between nodeComposer.e(509942095) and
 * nodeComposer.I().
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.Modifier

class ModifierLocalInjector(
    private val modifier: Modifier
) : (SkippableUpdaterHolder, Composer, Int) -> Unit {
    override operator fun invoke(
        holder: SkippableUpdaterHolder,
        composer: Composer,
        changed: Int
    ) {
        val nodeComposer = holder.composer
        val keyHash = composer.F()
        // Comparing by identity with the empty Modifier companion means an empty modifier is set
        // as is.
        val materialized = if (modifier !== Modifier) {
            androidx.compose.ui.c.c(composer, CompositionLocalMapInjectionElement(composer.B()).then(modifier))
        } else {
            modifier
        }
        nodeComposer.e(509942095)
        NodeUpdater.set(nodeComposer, materialized, UiNode.Setters.setModifier)
        val setKeyHash = UiNode.Setters.setCompositeKeyHash
        // The key hash is applied only when m() holds or f() differs from keyHash, so an unchanged
        // hash is not written again.
        if (nodeComposer.m() || nodeComposer.f() != keyHash) {
            ComposerUpdates.applyKeyHash(keyHash, nodeComposer, keyHash, setKeyHash)
        }
        nodeComposer.I()
    }
}
