package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of the screen the app is shown on. */
@Composable
fun screenWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

/** The width of the screen the app is shown on, in whole dp. */
@Composable
fun screenWidthDp(): Int = LocalConfiguration.current.screenWidthDp
