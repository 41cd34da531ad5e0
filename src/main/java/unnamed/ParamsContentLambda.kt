/*
 * Recomposes StyledContent.provide with the stored value, style and content, passing the stored
 * flags with bit 0 set through ChangedFlags.update.
 */
package unnamed

import androidx.compose.runtime.Composer

class ParamsContentLambda(
    val value: Long,
    val modifier: ContentStyle,
    val content: (Composer, Int) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val changed: Int = ChangedFlags.update(this.changed or 0x1)
        StyledContent.provide(value, modifier, content, p1, changed)
    }
}
