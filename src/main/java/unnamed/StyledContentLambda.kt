/*
 * Captures every argument of one StyledContent call and replays that call when it is invoked with
 * a Composer. Each field keeps its constructor argument unchanged. invoke forwards the fields in
 * StyledContent's parameter order, so adding or reordering a parameter means changing the fields,
 * the constructor and the call together. The change masks passed on come from the stored changed
 * and changed1 values, not from the Int given to invoke.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class StyledContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val enabled: Boolean
    val modifier: androidx.compose.ui.e
    val onClick: Callback<Unit>
    val selected: Boolean
    val shape: SquircleKeysA
    val colors: ColorToken
    val leadingContent: Function2<Composer, Int, Unit>
    val trailingContent: Function2<Composer, Int, Unit>
    val contentPadding: TimedRequestFactory
    val typography: TypographyStyle
    val borderStroke: BorderStrokeStyle
    val containerColor: StrokeSpec
    val elevation: Float
    val iconState: Padding
    val indicatorState: IndicatorState
    /**
     * These masks are stored as received and reprocessed through ComposeUtils.updateChangedFlags
     * on every invoke.
     */
    val changed: Int
    val changed1: Int

    /**
     * super(2) declares an arity of two: the Composer and the Int flags.
     */
    constructor(
        enabled: Boolean,
        modifier: androidx.compose.ui.e,
        onClick: Callback<Unit>,
        selected: Boolean,
        shape: SquircleKeysA,
        colors: ColorToken,
        leadingContent: Function2<Composer, Int, Unit>,
        trailingContent: Function2<Composer, Int, Unit>,
        contentPadding: TimedRequestFactory,
        typography: TypographyStyle,
        borderStroke: BorderStrokeStyle,
        containerColor: StrokeSpec,
        elevation: Float,
        iconState: Padding,
        indicatorState: IndicatorState,
        changed: Int,
        changed1: Int
    ) : super(2) {
        this.enabled = enabled
        this.modifier = modifier
        this.onClick = onClick
        this.selected = selected
        this.shape = shape
        this.colors = colors
        this.leadingContent = leadingContent
        this.trailingContent = trailingContent
        this.contentPadding = contentPadding
        this.typography = typography
        this.borderStroke = borderStroke
        this.containerColor = containerColor
        this.elevation = elevation
        this.iconState = iconState
        this.indicatorState = indicatorState
        this.changed = changed
        this.changed1 = changed1
    }

    /**
     * changedArg is never read; only the stored masks reach StyledContent.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        // These locals alias the fields, so no value changes before it is forwarded.
        val oc = onClick
        val tc = colors
        val leadingContentLocal = leadingContent
        val trailingContentLocal = trailingContent

        // changed is ORed with 1, so its input to updateChangedFlags always has the lowest bit
        // set. For example, 0b100 becomes 0b101. changed1 is passed through without that bit.
        StyledContent(
            enabled,
            modifier,
            oc,
            selected,
            shape,
            tc,
            leadingContentLocal,
            trailingContentLocal,
            contentPadding,
            typography,
            borderStroke,
            containerColor,
            elevation,
            iconState,
            indicatorState,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            ComposeUtils.updateChangedFlags(changed1)
        )
    }
}
