package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/** Answers a tab click with the short haptic tick of the device, before the tab switches. */
class TabClickFeedback(private val source: HapticFeedback) {
    fun onClick() {
        source.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}

/** The haptic feedback of the composition the tabs are in. */
@Composable
fun localTabClickSource(): HapticFeedback = LocalHapticFeedback.current

@Composable
fun rememberTabClickHandler(source: HapticFeedback): TabClickFeedback = remember(source) { TabClickFeedback(source) }
