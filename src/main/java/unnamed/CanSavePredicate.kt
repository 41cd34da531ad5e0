/*
 * Turns an optional registry's canBeSaved check into a predicate; without a registry, every value
 * passes.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class CanSavePredicate(
    private val registry: SaveableStateRegistry?
) : (Any) -> Boolean {
    override fun invoke(value: Any) = registry?.canBeSaved(value) ?: true
}
