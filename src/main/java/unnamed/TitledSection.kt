/*
 * Stacks a title string over caller content in a full-width column with 4dp between them,
 * optionally tappable as a whole. The content gets contentColor as its default colour, while the
 * title keeps titleColor.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A form section: its title above its content. Disabled, a tap (where the section takes one) does
 * nothing; the content dims itself.
 */
@Composable
fun TitledSection(
    horizontalPadding: Dp,
    titleRes: Int,
    titleStyle: TextStyle,
    titleColor: Color,
    contentColor: Color,
    enabled: Boolean,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // clickable comes before padding, so the horizontal padding is part of the tap area; without
    // onClick no clickable is added at all, so enabled then has no effect on taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = stringResource(titleRes),
            color = titleColor,
            style = titleStyle,
        )
        // Only the content sees this LocalContentColor, so text and icons inside it without their
        // own colour take contentColor; the title above is drawn outside the provider.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
