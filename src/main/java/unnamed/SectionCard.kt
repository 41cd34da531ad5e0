/*
 * Draws a card inset from the screen edges and filled with containerColor in a 16 dp rounded
 * shape. The optional title and the content sit in one column. bottomPadding defaults to
 * contentPadding, so all four inner sides match unless it is given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A rounded block of the screen's sections: an optional title ([titleRes]) [titleSpacing] above the
 * [content], inside [contentPadding] on the top and sides and [bottomPadding] below.
 */
@Composable
fun SectionCard(
    titleSpacing: Dp = 8.dp,
    contentPadding: Dp = AppDimens.contentPadding,
    bottomPadding: Dp = contentPadding,
    titleRes: Int? = null,
    titleStyle: TextStyle = AppTheme.typography.bodySmall,
    titleColor: Color = AppTheme.colors.textPrimary,
    containerColor: Color = AppTheme.colors.background,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters here. The outer padding (always AppDimens.contentPadding, whatever
    // contentPadding is) keeps the card off the screen edges. background then paints the rounded
    // area, and the inner padding insets the content within it. For example, contentPadding 16 dp
    // and bottomPadding 8 dp place the content 16 dp from the card's top and sides and 8 dp from
    // its bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.contentPadding)
            .fillMaxWidth()
            .background(containerColor, RoundedCornerShape(16.dp))
            .padding(start = contentPadding, top = contentPadding, end = contentPadding, bottom = bottomPadding),
    ) {
        // With titleRes null, neither the title nor its spacer is drawn, so the content starts
        // right at the top padding.
        if (titleRes != null) {
            Text(text = stringResource(titleRes), color = titleColor, style = titleStyle)
            Spacer(Modifier.height(titleSpacing))
        }
        // The content runs in ColumnScope, so its children stack below the title and can use
        // Column modifiers.
        content()
    }
}
