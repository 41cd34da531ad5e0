/*
 * Draws a full-width row with a 20 dp info icon followed by the you_dont_need_specify_amount
 * string resource. The icon and the text both use the theme's secondary text colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object InfoMessageLambda {
    @Composable
    operator fun invoke(scope: ContainerScope) {
        // Items sit 4 dp apart and are centred vertically, so the icon lines up with the middle of
        // the text.
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement =
            Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically
        ) {

            TintedIcon(

                Modifier.size(20.dp),

                R.drawable.ic_info,

                LocalAppColors.current.secondaryText

            )

            Text(
                text = stringResource(
                    R.string.you_dont_need_specify_amount
                ),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption
            )

        }
    }
}
