package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Stands in for the ways of confirmation while the project's type is not known yet (loading). */
@Composable
fun DomainEmptyContent() {
    Box(Modifier.fillMaxWidth())
}
