package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Vertical space of [height] between parts of the convert form. */
@Composable
fun ConvertSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
