package unnamed

import androidx.compose.ui.Alignment

/**
 * Measures the item at the index it is called with, using the captured layout
 * parameters and a centered horizontal alignment.
 */
class LayoutLambda(
    private val measureScope: ItemMeasureScope,
    private val minWidth: Long,
    private val textStyle: PageItemProvider,
    private val spacing: Long,
    private val textAlign: PagerOrientation,
    private val horizontalAlignment: Alignment.Vertical,
    private val clip: Boolean,
    private val maxLines: Int,
) : (Any) -> Any? {

    override fun invoke(obj: Any): Any? {
        // The index arrives boxed as Any; any Number works, anything else throws
        // ClassCastException.
        val width = (obj as Number).toInt()
        val layoutDirection = measureScope.layoutDirection
        // Horizontal alignment is always CenterHorizontally; layout direction is read from
        // measureScope on every call.
        return PageMeasuring.measurePage(
            measureScope,
            width,
            minWidth,
            textStyle,
            spacing,
            textAlign,
            Alignment.CenterHorizontally,
            horizontalAlignment,
            layoutDirection,
            clip,
            maxLines,
        )
    }
}
