package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A titled block of a screen; with [onClick] the header offers "view all", which calls it.
 */
@Composable
fun Section(
    modifier: Modifier = Modifier,
    title: UiText,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SectionHeader(Modifier.padding(horizontal = HorizontalPadding), title, onClick)
        content()
    }
}
