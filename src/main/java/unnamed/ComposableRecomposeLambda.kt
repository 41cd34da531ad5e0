/*
 * Compose calls this lambda with a composer, and it renders the content and expanded flag it
 * captured at construction.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Composable lambda implementation
 */
class ComposableRecomposeLambda(
    private val content: ComposableContent,
    private val expanded: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags (for example, 4 becomes 5) and passes them
        // through updateChangedFlags before rendering.
        val updatedChanged = updateChangedFlags(this.changed or 1)
        render(
            content = content,
            expanded = expanded,
            composer = composer,
            changed = updatedChanged
        )
    }
}
