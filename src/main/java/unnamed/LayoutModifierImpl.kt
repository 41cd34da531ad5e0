/*
 * Layout modifier node that hands measurement to a settable measureBlock, after wrapping the
 * packed constraints in a LongSplitter. measureBlock must be assigned before the first measure
 * call, or the lateinit access throws.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class LayoutModifierImpl : Modifier.Node(), LayoutModifierNode {
    lateinit var measureBlock:
        (ComposeSizeFactory, Measurable, LongSplitter) -> MeasuredLayout

    override fun measure(
        scope: ComposeSizeFactory,
        measurable: Measurable,
        constraints: Long
    ): MeasuredLayout = with(measureBlock) { invoke(scope, measurable, LongSplitter(constraints)) }

    override fun toString(): String = "LayoutModifierImpl(measureBlock=$measureBlock)"
}
