/*
 * Adapts composable content to a slot function; the scope and incoming changed flags are dropped,
 * and 0 is passed.
 */
package unnamed

import androidx.compose.runtime.Composer

public class ContentSlotWrapper(
    public val content: ComposableContent
) :
    TriFunction<SlotScope, Composer, Int, Unit> {
    override fun invoke(scope: SlotScope, composer: Composer, changed: Int): Unit {
        content(composer, 0)
        return Unit
    }
}
