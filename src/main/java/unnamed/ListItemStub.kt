package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list entry that stands in for one still loading: the hub's entry card under a shimmer while
 * [isLoading]; an empty [imageUrl] shows no icon.
 */
@Composable
fun ListItemStub(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    imageUrl: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    HubItemCard(
        modifier = modifier.shimmer(isVisible = isLoading, cornerRadius = 16.dp),
        imageUrl = imageUrl.ifEmpty { null },
        title = title,
        subtitle = subtitle,
        batchText = null,
        batchColor = null,
        onClick = onClick,
    )
}
