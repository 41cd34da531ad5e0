/*
 * Two composables that draw a horizontal row of overlapping images. SelectionDots shows images by
 * resource id with a loading shimmer, and LabeledRow shows network images from IconSpec urls with
 * their background colors.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SelectionDots(
    modifier: Modifier = Modifier,
    list: List<Int>,
    size: Float = 40f,
    isLoading: Boolean
) {
    // Offsets of -10 dp per index shift the third image (index 2) 20 dp left; offset does not
    // change layout, so the Row still reserves the full width for every item.
    Row(
        modifier = modifier
    ) {
        // Each image overlaps the previous one
        list.forEachIndexed { index, i ->
            ImageWidget(
                modifier = Modifier
                    .offset(x = (index * -10).dp)
                    .size(size.dp)
                    .shimmer(isLoading, 50.dp),
                imageId = i
            )
        }
    }
}

@Composable
fun LabeledRow(
    modifier: Modifier = Modifier,
    labels: List<IconSpec>,
    size: Float,
    spacing: Float = 16f
) {
    // With spacing 16 and size 40, image 2 sits at 80 dp in the Row and is drawn at 48 dp after
    // its -32 dp offset.
    Row(
        modifier = modifier
    ) {
        // Each image overlaps the previous one by the given spacing
        labels.forEachIndexed { index, actionItem ->
            NetworkImage(
                modifier = Modifier
                    .offset(x = (index * -spacing).dp)
                    .size(size.dp),
                size = size.dp,
                url = actionItem.url,
                backgroundColor = actionItem.backgroundColor
            )
        }
    }
}
