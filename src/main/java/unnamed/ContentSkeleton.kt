/*
 * Draws a loading placeholder as a rounded card that fills the available space. Inside the card, a
 * vertical stack holds a short top bar, a tall empty gap, two full-width lines, a shorter line and
 * a taller final block. Every line uses the same 22dp height and 8dp corner radius.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Placeholder layout built from skeleton blocks
@Composable
fun ContentSkeleton() {
    // The background is applied before the padding, so the padding sits inside the rounded card
    // rather than around it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(SkeletonDefaults.contentPadding)
    ) {
        // spacedBy adds 3dp between every pair of children, the Spacer included. The gap below the
        // first bar is therefore 3 + 252 + 3 = 258dp.
        Column(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            val lineHeight = 22.dp
            val cornerRadius = 8.dp
            SkeletonBlock(Modifier.width(158.dp).height(lineHeight), cornerRadius = cornerRadius)
            Spacer(Modifier.height(252.dp))
            SkeletonBlock(Modifier.fillMaxWidth().height(lineHeight), cornerRadius = cornerRadius)
            SkeletonBlock(Modifier.fillMaxWidth().height(lineHeight), cornerRadius = cornerRadius)
            SkeletonBlock(Modifier.width(178.dp).height(lineHeight), cornerRadius = cornerRadius)
            // The 13dp top padding adds to the 3dp spacing, so there is 16dp above this 48dp-tall
            // block.
            SkeletonBlock(
                Modifier.padding(top = 13.dp).fillMaxWidth().height(48.dp),
                cornerRadius = cornerRadius
            )
        }
    }
}
