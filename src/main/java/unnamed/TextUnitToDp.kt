package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** The height a text size takes on screen, for sizing icons and placeholders next to text. */
@Composable
fun textUnitToDp(value: TextUnit): Dp = with(LocalDensity.current) { value.toDp() }
