/*
 * Builds the header as a column, 8 dp apart: one title line joins name and caption, and a status
 * row below holds a small icon and an optional text.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The head of an award task's details: its reward ([name] and [caption], the amount and its
 * currency) and its status as an icon and a text.
 */
@Composable
fun TaskHeader(
    modifier: Modifier,
    name: String,
    caption: String,
    status: TaskStatusUiModel,
) {
    val colors = LocalAppColors.current
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The parts are joined with a space and then trimmed, so an empty part leaves no stray
        // space. For example, name "10" and caption "" give "10".
        Text(text = "$name $caption".trim(), color = colors.textPrimary, style = LocalAppTypography.current.title)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The icon is always drawn and is decorative, having no content description. The text
            // beside it appears only when textRes is non-null.
            Icon(painterResource(status.iconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.textSecondary)
            status.textRes?.let { Text(text = stringResource(it), color = colors.textSecondary, style = LocalAppTypography.current.caption) }
        }
    }
}
