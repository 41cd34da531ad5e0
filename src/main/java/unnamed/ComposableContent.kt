/*
 * Places the content in a column aligned to the start and stacked from the top. The caller's
 * modifier first goes through a layout call with IntrinsicSize.Max, and the given padding is added
 * after that.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposableContent(
    modifier: Modifier = Modifier,
    padding: ContentPadding,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = androidx.compose.foundation.layout.e.b(modifier, IntrinsicSize.Max)
            .padding(padding),
        content = content
    )
}
