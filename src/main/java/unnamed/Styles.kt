/*
 * Shared composable slots for animated content. One draws two shimmering placeholder bars, and the
 * other draws the localized tariffs title in the theme's primary text color and bodyMedium style.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object Styles {
    val placeholders: @Composable AnimatedContentScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both bars share the 8 dp radius; with 2 dp spacing the column is 45 dp tall (18 + 2
            // + 25).
            val cornerRadius = 8.dp
            ShimmerBox(modifier = Modifier.size(67.dp, 18.dp), radius = cornerRadius)
            ShimmerBox(modifier = Modifier.size(133.dp, 25.dp), radius = cornerRadius)
        }
    }

    val tariffsTitle: @Composable AnimatedContentScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tariffs_and_commissions),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyMedium
        )
    }
}
