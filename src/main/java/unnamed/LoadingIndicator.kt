package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A spinning progress indicator in the accent colour, size across, shown while isLoading. */
@Composable
fun LoadingIndicator(
    modifier: Modifier? = null,
    size: Dp = 40.dp,
    isLoading: Boolean = true,
) {
    if (isLoading) {
        CircularProgressIndicator(
            modifier = (modifier ?: Modifier).size(size),
            color = LocalAppColors.current.accent,
        )
    }
}
