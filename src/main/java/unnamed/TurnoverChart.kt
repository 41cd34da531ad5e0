/*
 * Draws a ring chart of turnover segments. Sizes are converted from dp to pixels, the summed
 * percentages are animated as a sweep angle, and a remembered drawer paints the arcs inside a
 * shimmer container. When white is set, a gradient ring is overlaid on top.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TurnoverChart(
	modifier: Modifier = Modifier,
	list: ArrayList<TurnoverSpecs>,
	width: Float = 256F,
	elementWidth: Float = 25F,
	shimmerColor: Long = SystemBarsStyleLocal.current.shimmer(),
	strokeCap: Int = 0,
	white: Boolean = false
) {
	val widthPx = UtilityHolder.dpToPx(width)
	val elementWidthPx = UtilityHolder.dpToPx(elementWidth)
	val strokeWidthHalf = elementWidthPx / 2
	// The stroke is centred on the arc, so half its width comes off each side. For example,
	// widthPx 768 and elementWidthPx 75 give a half width of 37.5, an arcSize of 693 and an
	// arcCenter of 346.5.
	val arcSize = widthPx - strokeWidthHalf * 2
	val arcCenter = arcSize / 2
	// Percentages are treated as fractions of one, so a total of 0.5 targets 180 degrees, and the
	// spring eases toward each new total.
	val degree = animateFloatAsState(
		list.map { it.percentage }.sum().toFloat() * 360F,
		animationSpec = spring(stiffness = 50F),
		label = "TurnoverElementDegree"
	)
	val path = remember { PathFactory.create() }
	val nativeData = remember(arcSize, strokeWidthHalf) {
		NodeBounds(
			rectOffset = PointFactory.create(
				x = strokeWidthHalf,
				y = strokeWidthHalf
			),
			rectSize = SizeFactory.create(width = arcSize, height = arcSize)
		)
	}
	// This is remembered without keys, so later strokeCap or width changes keep the first stroke.
	val stroke = remember {
		StrokeStyle(width = strokeWidthHalf * 2, cap = strokeCap)
	}
	Box(
		modifier = modifier.width(width.dp),
		contentAlignment = Alignment.TopStart
	) {
		val onDraw = remember(shimmerColor, arcCenter, strokeWidthHalf, stroke, -90F, list, degree, path, nativeData) {
			TurnoverArcsDrawer(shimmerColor, arcCenter, strokeWidthHalf, stroke, list, path, nativeData, degree)
		}
		ShimmerContent(
			Modifier.fillMaxSize(),
			onDraw
		)
		if (white) {
			val startColor = SystemBarsStyleLocal.current.gradientStart()
			val endColor = SystemBarsStyleLocal.current.gradientEnd()
			ShimmerRing(
				width = width,
				height = elementWidth,
				modifier = Modifier.fillMaxSize(),
				colors = listOf(Color2(startColor), Color2(endColor))
			)
		}
	}
}
