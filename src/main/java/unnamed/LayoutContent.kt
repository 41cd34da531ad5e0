/*
 * Holds the full argument list of one TopAppBar call, including the changed and defaults masks, so
 * the Compose runtime can run that call again by invoking this object with a Composer. Each invoke
 * passes the same stored values.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class LayoutContent : Lambda<Unit>, Function2<Composer, Int, Unit> {

    val state: ComposableLambda?
    val modifier: Modifier?
    val content: Function2<Composer, Int, Unit>?
    val header: Function3<ActionsScope, Composer, Int, Unit>?
    val spacing: Float
    val padding: Float
    val insets: WindowInsets?
    val horizontal: ColorPalette?
    val vertical: ProgressHolder?
    val changed: Int
    val defaults: Int

    /**
     * super(2) gives the lambda an arity of two, matching invoke(composer, force).
     */
    constructor(
        state: ComposableLambda?,
        modifier: Modifier?,
        content: Function2<Composer, Int, Unit>?,
        header: Function3<ActionsScope, Composer, Int, Unit>?,
        spacing: Float,
        padding: Float,
        insets: WindowInsets?,
        horizontal: ColorPalette?,
        vertical: ProgressHolder?,
        changed: Int,
        defaults: Int
    ) : super(2) {
        this.state = state
        this.modifier = modifier
        this.content = content
        this.header = header
        this.spacing = spacing
        this.padding = padding
        this.insets = insets
        this.horizontal = horizontal
        this.vertical = vertical
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(composer: Composer, force: Int) {
        // Only the changed mask has its low bit set and goes through updateChangedFlags; defaults
        // is passed on as stored, and force is not used.
        val flags = updateChangedFlags(changed or 1)
        TopAppBar(
            state,
            modifier,
            content,
            header,
            spacing,
            padding,
            insets,
            horizontal,
            vertical,
            composer,
            flags,
            defaults
        )
    }
}
