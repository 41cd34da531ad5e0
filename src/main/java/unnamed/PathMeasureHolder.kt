/*
 * Groups two new paths from ChartPathFactory with a PathMeasurer over a new PathMeasure.
 */
package unnamed

import android.graphics.PathMeasure

class PathMeasureHolder {
    val inputChannel: GraphicsPath = ChartPathFactory.create()
    val measurer: SliderController = PathMeasurer(PathMeasure())
    val outputChannel: GraphicsPath = ChartPathFactory.create()
}
