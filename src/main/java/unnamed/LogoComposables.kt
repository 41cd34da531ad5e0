/*
 * Draws a full-screen logo view: a 290 dp logo tinted with the theme icon color, centered on the
 * theme background, with a loading indicator placed beneath its middle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

val logoContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = LocalAppColors.current.backgroundColor,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        TintedIcon(
            Modifier.size(290.dp),
            R.drawable.logo_belvirel,
            LocalAppColors.current.iconColor
        )

        // The Column is centered as a whole, so the 250 dp spacer pushes the indicator down: its
        // center lands 125 dp below the Box center, still inside the logo's 145 dp half-height.
        Column {
            Spacer(modifier = Modifier.height(250.dp))
            LoadingIndicator()
        }
    }
}
