package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/** The top bar's colours from the app's palette: the screen's background, scrolled or not. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberTopBarColors(): TopAppBarColors {
    val colors = LocalAppColors.current
    return TopAppBarDefaults.topAppBarColors(
        containerColor = colors.background,
        scrolledContainerColor = colors.background,
        navigationIconContentColor = colors.textPrimary,
        titleContentColor = colors.textPrimary,
        actionIconContentColor = colors.textPrimary,
    )
}
