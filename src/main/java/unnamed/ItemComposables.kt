/*
 * Draws NetworkListItem entries as fixed-height clickable rows and lays them out in one
 * horizontally scrolling row. ItemRow picks background and text colors from the item's
 * isSelectable flag and the enabled state, and for a checked selectable item it shows a check icon
 * before the label. ItemList applies the same isChecked and isEnabled to every item.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object ItemComposables {
    @Composable
    fun ItemRow(
        modifier: Modifier = Modifier,
        item: NetworkListItem,
        isChecked: Boolean,
        isEnabled: Boolean,
    ) {
        val color =
            if (item.isSelectable) {
                ThemeColors2.current.selectedBackground
            } else {
                ThemeColors2.current.surfaceSecondary
            }

        // Selectable wins over disabled, so a selectable item keeps the accent color even when
        // isEnabled is false.
        val textColor =
            when {
                item.isSelectable -> ThemeColors2.current.accent
                !isEnabled -> ThemeColors2.current.textDisabled
                else -> ThemeColors2.current.textPrimary
            }

        Row(
            modifier =
                modifier
                    .testTag(item.tag)
                    .clickable(enabled = isEnabled, onClick = item.onClick)
                    .background(color)
                    .padding(horizontal = Dimens.horizontalPadding)
                    .height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (item.isSelectable && isChecked) {
                TintedIcon(
                    modifier = Modifier.size(24.dp),
                    icon = R.drawable.ic_check,
                    tint = ThemeColors2.current.accent,
                )
                Spacer(Modifier.width(8.dp))
            }

            Text(
                text = item.label.compose(),
                color = textColor,
                style = LocalAppTypography.current.bodyText,
            )
        }
    }

    @Composable
    fun ItemList(
        modifier: Modifier = Modifier,
        list: List<NetworkListItem>,
        isChecked: Boolean = true,
        isEnabled: Boolean = true,
    ) {
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The caller's modifier applies only to the scrolling row, and each ItemRow gets the
            // default Modifier.
            list.forEach { item ->
                ItemRow(
                    item = item,
                    isChecked = isChecked,
                    isEnabled = isEnabled,
                )
            }
        }
    }
}
