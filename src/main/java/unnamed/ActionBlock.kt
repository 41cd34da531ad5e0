/*
 * Clears the given chart scope, then draws the chart into it from the held style and callback.
 */
package unnamed

class ActionBlock(val style : ChartStyle, val callback : ChartCallback) : (ChartDrawScope) -> Unit {
    override fun invoke(scope : ChartDrawScope) {
        scope.clear()
        ChartCanvas.draw(scope, style, callback, 0.0f, null, 60)
    }
}
