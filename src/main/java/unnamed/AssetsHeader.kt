/*
 * Draws the header above the assets list from AssetsState. When allocation slices exist, it shows
 * a proportional bar and a legend built from the same list. Below them is a search entry that only
 * sets the shared isSearchVisible flag to true.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Above the assets list: the allocation of the account's balance (a bar split by share, with a
 * legend of each slice's name and percentage) and the search entry, which opens the search field.
 */
@Composable
fun AssetsHeader(walletState: AssetsState, isSearchVisible: MutableState<Boolean>) {
    val colors = LocalAppColors.current
    // A null allocation is treated as empty, which hides both the bar and the legend.
    val allocation = walletState.assetsAllocation.orEmpty()
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (allocation.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
            ) {
                for (slice in allocation) {
                    // Compose rejects a weight of zero or less, so a 0% slice is raised to 0.01
                    // and keeps a sliver instead of throwing. Weights are relative, so slices of
                    // 60, 30 and 10 fill 60%, 30% and 10% of the bar.
                    Box(
                        modifier = Modifier
                            .weight(slice.percentage.toFloat().coerceAtLeast(0.01f))
                            .height(8.dp)
                            .background(slice.color),
                    )
                }
            }
            // The legend walks the same list in the same order, so each dot's colour matches its
            // bar segment.
            for (slice in allocation) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(slice.color))
                    Text(slice.displayName.compose(), color = colors.textPrimary, modifier = Modifier.weight(1f))
                    // The value is rounded half up to two decimals, then trailing zeros are
                    // dropped: 33.333 shows "33.33%", 12.5 shows "12.5%" and 50.0 shows "50%".
                    Text(
                        BigDecimal(slice.percentage).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%",
                        color = colors.textSecondary,
                    )
                }
            }
        }
        // A click here only opens the field, and AssetsSearchField closes it again. clickable sits
        // before padding, so the padded area responds too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colors.surface)
                .clickable { isSearchVisible.value = true }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(painterResource(R.drawable.ic_search), contentDescription = null, tint = colors.textTertiary)
            // This is a static label, not an input; typing happens in the field it opens.
            Text(stringResource(R.string.ui_input_search), color = colors.textTertiary)
        }
    }
}
