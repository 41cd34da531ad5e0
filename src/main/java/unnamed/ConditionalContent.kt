/*
 * Composable lambda that reads a Boolean from state.f on every run. It invokes content only while
 * that Boolean is true. Otherwise it passes the result of composer.c(active) to composer.o.
 */
package unnamed

import androidx.compose.runtime.Composer

class ConditionalContent(
    val state: ItemTable.a,
    val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // When the low two bits of changed equal 2 and t() returns true, y() runs and nothing else
        // is emitted. Any other case composes the body.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // Throws if the held value is null or not a Boolean.
            val active = state.f.value as Boolean
            composer.n(active)
            val activeChanged = composer.c(active)
            composer.L(-869707859)
            // Inactive content is deactivated instead of being composed.
            if (active) {
                content.invoke(composer, 0)
            } else {
                composer.o(activeChanged)
            }
            composer.D()
            composer.d()
        }
        return Unit
    }
}
