/*
 * Captures every argument of one SwitchContent call and repeats that call with the Composer given
 * to invoke. The constructor parameters become properties and are forwarded in the same positions,
 * so reordering either list would send values to the wrong SwitchContent parameters. Three stored
 * masks take the place of the caller's Int flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SwitchContentLambda(
    val state: SwitchState,
    val onCheckedChange: Function1<SwitchState, Unit>,
    val modifier: androidx.compose.ui.e,
    val enabled: Boolean,
    val readOnly: Boolean,
    val colors: ColorToken,
    val leadingContent: Function2<Composer, Int, Unit>,
    val trailingContent: Function2<Composer, Int, Unit>,
    val thumbContent: Function2<Composer, Int, Unit>,
    val trackContent: Function2<Composer, Int, Unit>,
    val labelContent: Function2<Composer, Int, Unit>,
    val supportingContent: Function2<Composer, Int, Unit>,
    val prefixContent: Function2<Composer, Int, Unit>,
    val isError: Boolean,
    val textStyle: FieldDefaults,
    val contentColor: KeyboardConfig,
    val elevation: SwipeActionCallbacks,
    val animated: Boolean,
    val value: Int,
    val step: Int,
    val indicatorState: IndicatorState,
    val interactionState: TimedRequestFactory,
    val dimensions: TextStyleBundle,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The Int argument is ignored. changed is ORed with 1 before ComposeUtils.updateChangedFlags,
     * so 6 becomes 7. changed1 and changed2 go through without that bit.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // These locals only alias fields; nothing is transformed before the call.
        val oc = onCheckedChange
        val tc = textStyle
        val elev = elevation
        SwitchContent(
            state,
            oc,
            modifier,
            enabled,
            readOnly,
            colors,
            leadingContent,
            trailingContent,
            thumbContent,
            trackContent,
            labelContent,
            supportingContent,
            prefixContent,
            isError,
            tc,
            contentColor,
            elev,
            animated,
            value,
            step,
            indicatorState,
            interactionState,
            dimensions,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            ComposeUtils.updateChangedFlags(changed1),
            ComposeUtils.updateChangedFlags(changed2)
        )
    }
}
