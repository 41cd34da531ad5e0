/*
 * Holds composable placeholder content: a row of five shimmer tracks, and two columns of five
 * four-line progress bars with 8sp corners.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object PlaceholderLambdas {
	val shimmerLambda: @Composable RowScope.() -> Unit = {
		repeat(5) {
			ProgressBarsTrack(width = 222, height = 70, brushDensity = 0.05f)
		}
	}
	
	/**
	 * placeholderLambda and skeletonLambda draw the same content, so a change made to one does not
	 * carry over to the other.
	 */
	val placeholderLambda: @Composable ColumnScope.() -> Unit = {
		repeat(5) {
			ProgressBars(
				showBackground = false,
				startPadding = 0f,
				cornerRadius = 8.sp.toPx(),
				lineCount = 4
			)
		}
	}
	
	val skeletonLambda: @Composable ColumnScope.() -> Unit = {
		repeat(5) {
			ProgressBars(
				showBackground = false,
				startPadding = 0f,
				cornerRadius = 8.sp.toPx(),
				lineCount = 4
			)
		}
	}
}
