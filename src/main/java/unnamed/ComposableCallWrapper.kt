/*
 * Captures the arguments of a BooleanCrossfade call so it can be replayed as a two-argument
 * function taking a Composer and an int.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposableCallWrapper(
    val targetState: Boolean?,
    val modifier: Modifier,
    val animationSpec: FadeSpec<Float>,
    val label: String,
    val content: ComposableLambdaHolder,
    val changed: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        (o1 as Number).toInt()
        // The incoming int is read but not used; only the stored changed value with bit 0 set
        // feeds the flags, e.g. 6 becomes 7.
        val updatedChanged = ChangedFlags.update(changed or 1)
        BooleanCrossfade(targetState, modifier, animationSpec, label, content, composer, updatedChanged)
        return Unit
    }
}
