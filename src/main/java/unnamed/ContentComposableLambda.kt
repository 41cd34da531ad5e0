/*
 * Restartable composable body that calls ContextMenuContent again with the captured state,
 * content, modifier and style whenever its scope is recomposed.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class ContentComposableLambda(
    public val state: ContextMenuViewState,
    public val content: ResultSupplier<Unit>,
    public val modifier: Modifier?,
    public val styleConfig: StyleConfig?,
    public val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags.
        val flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        ContextMenuContent(state, content, modifier, styleConfig, composer, flags)
    }
}
