/*
 * A two-argument function object that holds every argument ImageComponents.ContentImage needs.
 * When invoked, it treats the first argument as the Composer and calls ContentImage again with the
 * saved values and two recomputed flag words.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda2(
    val state: CompositeKey,
    val label: String?,
    val modifier: Modifier,
    val transform: Function1<ValueModel.Entry, ValueModel.Entry>,
    val onValueChange: Function1<ValueModel.Entry, Unit>,
    val colors: ContentAlignment,
    val textStyle: ScaleStrategy,
    val width: Float,
    val shape: TintedColorFilter,
    val maxLines: Int,
    val enabled: Boolean,
    val visualTransformation: ContentSlot,
    val changedFlags: Int,
    val changedFlags2: Int
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is set on the first flag word before update; the second word is passed through
        // update unchanged.
        val updatedFlags = ChangedFlags.update(this.changedFlags or 1)
        val updatedFlags2 = ChangedFlags.update(this.changedFlags2)
        ImageComponents.ContentImage(
            this.state,
            this.label,
            this.modifier,
            this.transform,
            this.onValueChange,
            this.colors,
            this.textStyle,
            this.width,
            this.shape,
            this.maxLines,
            this.enabled,
            this.visualTransformation,
            composer,
            updatedFlags,
            updatedFlags2
        )
        // Returns Unit so the untyped Function2 contract has a value to return.
        return Unit
    }
}
