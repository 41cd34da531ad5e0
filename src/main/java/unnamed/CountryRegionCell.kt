/*
 * Draws one selectable row for a region, made of a flag found from the region's code, the name
 * filling the remaining width, and a check icon when the model is marked selected. A tap anywhere
 * on the row hands the model back to onItemClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import com.murgupluoglu.flagkit.FlagKit

/**
 * One row of the country / region picker: the region's flag (FlagKit, by its code), its name,
 * and a check on the user's current region; a tap picks it.
 */
@Composable
fun CountryRegionCell(model: CountryRegionUiModel, onItemClick: (CountryRegionUiModel) -> Unit) {
    val context = LocalContext.current
    // The flag id is looked up again only when the code changes, and both a null code and a lookup
    // result of 0 end up as 0, which here means no flag.
    val flag = remember(model.code) { model.code?.let { FlagKit.getResId(context, it) } ?: 0 }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = model.isSelected) { onItemClick(model) }
            .padding(horizontal = Dimens.SmallSpacing, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a flag of 0, neither the image nor its 12 dp gap is drawn, so the name starts right
        // at the row's padding.
        if (flag != 0) {
            Image(painter = painterResource(flag), contentDescription = null, modifier = Modifier.width(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(
            text = model.name.orEmpty(),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
        )
        if (model.isSelected) {
            TintedIcon(icon = R.drawable.ic_check, tint = LocalAppColors.current.textPrimary)
        }
    }
}
