/*
 * Draws a tappable row in which the title takes all the width left over by the trailing arrow
 * icon. The whole padded row reacts to clicks through appClickable.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** A list item that does something when tapped: its [title] and an arrow. */
@Composable
fun ActionListItem(modifier: Modifier, title: ItemText, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier.appClickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The when only handles ItemText.Plain, so any new ItemText case needs its own branch
        // here.
        val text = when (title) {
            is ItemText.Plain -> title.text
        }
        Text(text, modifier = Modifier.weight(1f), color = colors.textPrimary, style = LocalAppTypography.current.bodySemiBold)
        // The arrow is decorative, so it has no content description.
        Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = null, tint = colors.textSecondary)
    }
}
