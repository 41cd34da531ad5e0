/*
 * Draws the tab strip without holding a selection of its own. The caller keeps the selected index
 * and must pass the new one back after onTabSelected, or the highlight stays where it was. Each
 * label's text colour and underline come from comparing its position with selectedIndex.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The form's tabs, one label per page; the one at [selectedIndex] is underlined in the accent
 * colour, and a tap reports its index. [spacing] is the extra gap between tabs in dp.
 */
@Composable
fun AuthTypeTabs(
    modifier: Modifier,
    containerColor: Color,
    selectedIndex: Int,
    labels: List<UiText>,
    onTabSelected: (Int) -> Unit,
    spacing: Int,
) {
    // The gap grows from a 16 dp base, so a spacing of 8 gives 24 dp between tabs.
    Row(
        modifier = modifier.fillMaxWidth().background(containerColor),
        horizontalArrangement = Arrangement.spacedBy((16 + spacing).dp)
    ) {
        // An index outside labels leaves every tab unselected.
        labels.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            Column(modifier = Modifier.clickable { onTabSelected(index) }.padding(top = 12.dp)) {
                Text(
                    text = label.compose(),
                    color = if (selected) LocalAppColors.current.textPrimary else LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body
                )
                // The bar is laid out for every tab and is only transparent when unselected, so
                // all tabs keep the same height. It is 32 dp wide whatever the label's width.
                Box(
                    Modifier.padding(top = 8.dp).height(2.dp).width(32.dp)
                        .background(if (selected) LocalAppColors.current.accent else Color.Transparent)
                )
            }
        }
    }
}
