/*
 * A three-argument composable lambda that renders one lazy list item. It records change flags for
 * the scope, skips the work when the composer allows it, and otherwise rebuilds a ContentEffect
 * when the key, id or state has changed. It then stores the item's scope state under its id and
 * passes a remembered ScopeHolder to the wrapped content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ItemComposableLambda(
    val itemKey: StateList<Any?>,
    val itemId: Any?,
    val itemState: DirectionalTransition<Any?>,
    val content: ComposableLambdaHolder
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments must be a LazyItemScope, a Composer and a Number, or the casts throw.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When bits 6 of changed are clear, bit 8 chooses which composer check runs on scope, and
        // a true result adds 4 while false adds 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (if ((changed and 8) == 0) composer.K(scope) else composer.k(scope)) 4 else 2)
        } else {
            changed
        }
        // Skip when nothing relevant changed and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.y()
        } else {
            val key = itemKey
            val keyChanged = composer.K(key)
            val id = itemId
            val idChanged = keyChanged or composer.k(id)
            val state = itemState
            val anyChanged = idChanged or composer.k(state)
            var effect = composer.f()
            val empty = Composer.a.a
            // A new effect is built and stored when any of the three inputs is flagged or the slot
            // is still empty.
            if (anyChanged || effect == empty) {
                effect = ContentEffect(key, id, state)
                composer.E(effect)
            }
            ComposeRememberUtils.effect(scope, effect as (Any?) -> Any?, composer)
            // The cast throws unless scope is a ContentScopeImpl, and putting under an existing id
            // replaces the earlier state.
            state.stateMap.put(id, (scope as ContentScopeImpl).state)
            var holder = composer.f()
            // The holder is created only while the slot is empty and is reused afterwards.
            if (holder == empty) {
                holder = ScopeHolder(scope)
                composer.E(holder)
            }
            content.invoke(holder as ScopeHolder, id, composer, 0)
        }
    }
}
