package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A coin's icon from [url], round, 24dp unless the modifier sizes it. */
@Composable
fun CoinIcon(
    url: String?,
    modifier: Modifier = Modifier.size(24.dp),
    contentDescription: String? = null,
) {
    coil.compose.AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clip(CircleShape),
    )
}
