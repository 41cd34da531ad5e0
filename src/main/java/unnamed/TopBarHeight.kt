package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal data class TopBarHeight(val height: Dp)
