package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The fill comes first in the chain, ahead of any modifier the caller passes.
 */
@Composable
fun Container(modifier: Modifier = Modifier) {
    // Box occupies all available space + centers its child
    Box(
        modifier = Modifier.fillMaxSize(1f).then(modifier),
        contentAlignment = Alignment.Center // This centers content both horizontally and vertically
    ) {
        // This is the only child, shown centered in the full area.
        Indicator()
    }
}
