/*
 * Shape that outlines any component with the same fixed Path, ignoring size, layout direction and
 * density; the path is used as given, without scaling.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SnapshotProvider(
    val source: Path
) : Shape {
    override fun createOutline(
        frameMillisProvider: Size,
        rectFetcherProvider: LayoutDirection,
        pWrapper: Density
    ): Outline {
        return Outline.Generic(
            path = source
        )
    }
}
