/*
 * Builds a lazy-list item that shows a label in secondary color on a full-width surface
 * background, with horizontal padding and an 8 dp gap below.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Returns the content lambda rather than drawing it, so a caller can pass it straight in as the
 * body of a lazy list item.
 */
fun labelTextContent(text: String): @Composable LazyItemScope.() -> Unit = {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(LocalAppColors.current.surface, RectangleShape)
			.padding(horizontal = Dimens.SmallSpacing)
	) {
		Text(
			text = text,
			color = LocalAppColors.current.textSecondary,
			style = LocalAppTypography.current.label
		)
		// The spacer sits inside the colored column, so the gap below the text keeps the surface
		// background.
		Spacer(Modifier.height(8.dp))
	}
}
