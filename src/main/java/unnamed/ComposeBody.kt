/*
 * Holds the arguments of one ContentRow call so the Compose runtime can run that call again with a
 * new Composer; each invoke passes the same stored values.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeBody : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val modifier: Modifier?
    val amount: Long
    val onChange: ((Int) -> Unit)?
    val style: ContentStyle?
    val colors: ContentColors?
    val typography: ContentTypography?
    val shape: ContentShape?
    val changed: Int

    /**
     * super(2) gives the lambda an arity of two, matching invoke(composer, force).
     */
    constructor(
        modifier: Modifier?,
        amount: Long,
        onChange: ((Int) -> Unit)?,
        style: ContentStyle?,
        colors: ContentColors?,
        typography: ContentTypography?,
        shape: ContentShape?,
        changed: Int
    ) : super(2) {
        this.modifier = modifier
        this.amount = amount
        this.onChange = onChange
        this.style = style
        this.colors = colors
        this.typography = typography
        this.shape = shape
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        // The low bit of the stored changed mask is set before updateChangedFlags adjusts it; the
        // force argument passed to invoke is not used.
        val flags = updateChangedFlags(changed or 1)
        ContentRow(
            modifier,
            amount,
            onChange,
            style,
            colors,
            typography,
            shape,
            composer,
            flags
        )
    }
}
