/*
 * Provides a card container that other statistics widgets put their content into. It is a Column
 * styled with an optional shadow, a clipping shape, a fill colour and inner padding, and the
 * caller's content goes inside.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Modifier order matters here. The shadow is added before clip so that the clip does not cut it
 * off, and the background comes after clip so that it fills only the rounded shape. Padding comes
 * last, which places the content inside the coloured area. enabled only controls the shadow and
 * does not affect interaction.
 */
@Composable
fun StatisticsCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    enabled: Boolean = true,
    color: Color = themeColors().surface,
    padding: PaddingValues = PaddingValues(horizontal = ScreenPadding, vertical = 12.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    modifier = (if (enabled) modifier.cardShadow(0.05f) else modifier)
        .clip(shape)
        .background(color = color)
        .padding(paddingValues = padding),
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment,
    content = content,
)
