/*
 * A single composable lays out a clipped, clickable card row whose text column takes the width
 * left after the image and the gap.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A staking offer: the coin's image and the offer's [title], with how much of it is filled
 * ([progress], 0 to 1) when there is any; a tap opens it.
 */
@Composable
fun OfferItem(
    modifier: Modifier = Modifier,
    id: String,
    imageUrl: String,
    title: String,
    progress: Float,
    onClick: () -> Unit,
) {
    // Clip comes before background, so the fill has 16 dp corners. Padding comes after
    // appClickable, so the inset is part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.cardBackground)
            .appClickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (imageUrl.isNotEmpty()) UrlImage(size = 32.dp, url = imageUrl)
        // The gap is kept even when there is no image, so the title then starts 12 dp in.
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // An empty title shows the offer's id instead.
            Text(title.ifEmpty { id }, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.subtitle)
            // A progress of 0 or below hides the bar; for example, 0.4 draws it 40% full.
            if (progress > 0f) {
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    color = LocalAppColors.current.accent,
                )
            }
        }
    }
}
