package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A top bar that is either its title or its search field: [titleContent] while [showTitle], else
 * [searchContent] in its place.
 */
@Composable
fun SearchableTopBar(
    showTitle: Boolean,
    searchContent: @Composable () -> Unit,
    titleContent: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (showTitle) {
            titleContent()
        } else {
            searchContent()
        }
    }
}
