/*
 * Lays out one 40 dp rounded tile per option, 24 dp apart and centred as a group. Each tile passes
 * its own option back on a tap, and the icon and its description come from which kind of option it
 * is.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/** One square button per alternative way to sign in, centred in a row; a tap hands it to [onSubmit]. */
@Composable
fun AlternativeAuthButtons(modifier: Modifier, options: List<AlternativeAuth>, onSubmit: (AlternativeAuth) -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)) {
        options.forEach { option ->
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(LocalAppColors.current.surfaceSecondary)
                    .clickable { onSubmit(option) },
                contentAlignment = Alignment.Center
            ) {
                // The when runs over a sealed interface and returns a value, and Default is its
                // only branch, so adding a new kind of option makes this fail to compile until
                // that kind gets an icon and a name.
                val (icon, name) = when (option) {
                    is AlternativeAuth.Default -> R.drawable.ic_google to "Google"
                }
                // The Unspecified tint draws the drawable in its own colours, and the name doubles
                // as the accessibility description.
                Icon(painter = painterResource(icon), contentDescription = name, tint = androidx.compose.ui.graphics.Color.Unspecified)
            }
        }
    }
}
