/*
 * Draws one list row from a MerchantModel and reports its gestures back to the caller. The row
 * holds no state of its own: the menu's open flag comes in as isMenuExpanded and leaves through
 * onMenuExpandedChange, so the caller keeps it. Both the long press and the menu's delete item end
 * in onLongClick and share one delete path.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * One merchant project of the list: its icon, name and review status. A tap opens it; a long press,
 * or "Delete" in the row's menu, asks to delete it. [enabled] off (a dialog is up) ignores both.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MerchantRow(
    item: MerchantModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    enabled: Boolean,
    isMenuExpanded: Boolean,
    onMenuExpandedChange: (Boolean) -> Unit,
) {
    // enabled is also passed to combinedClickable, so while it is off neither a tap nor a long
    // press reaches the callbacks. Padding comes after the click modifier, so the padded area is
    // clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawableIcon(iconRes = R.drawable.ic_merchant_2)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the space between the icon and the menu button. A long
        // name is then cut with an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(
                text = item.name.orEmpty(),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.subtitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The status line is left out when projectStatus is null. The enum name is shown in
            // sentence case, so ACTIVE becomes "Active", and only ACTIVE gets the success colour.
            item.projectStatus?.let { status ->
                Text(
                    text = status.name.lowercase().replaceFirstChar { it.uppercase() },
                    color = if (status == ProjectStatus.ACTIVE) LocalAppColors.current.success else LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
        Box {
            IconButton(enabled = enabled, onClick = { onMenuExpandedChange(true) }) {
                DrawableIcon(iconRes = R.drawable.ic_menu)
            }
            // Choosing the item closes the menu first, then runs the long-press callback.
            DropdownMenu(expanded = isMenuExpanded, onDismissRequest = { onMenuExpandedChange(false) }) {
                DropdownMenuItem(
                    text = { Text(StringResources.stringResource(R.string.components_modals_delete_merchant_delete_merchant)) },
                    onClick = {
                        onMenuExpandedChange(false)
                        onLongClick()
                    },
                )
            }
        }
    }
}
