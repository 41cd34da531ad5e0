/*
 * Defines the content shown while logging out. A full-size box in the theme's background color
 * centers a column, with a round-capped spinner above the logging-out text. Colors and typography
 * are read from LocalAppColors and LocalAppTypography, so the screen follows the current theme.
 * Although the lambda runs in a ColumnScope, it places everything inside its own Box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@JvmField
val logoutScreenComposable: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // AppDimens.spacing sets the gap between the spinner and the text.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = LocalAppColors.current.content,
                strokeCap = StrokeCap.Round
            )
            Text(
                text = stringResource(R.string.header_logging_out),
                color = LocalAppColors.current.content,
                style = LocalAppTypography.current.body
            )
        }
    }
}
