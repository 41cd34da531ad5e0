package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width band in the secondary background between two sections of a page; its height comes with [modifier]. */
@Composable
fun SectionSeparator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().background(LocalAppColors.current.backgroundSecondary))
}
