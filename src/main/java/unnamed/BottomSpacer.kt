package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Room under a scrolled list's last card. */
@Composable
fun BottomSpacer(modifier: Modifier) {
    Spacer(modifier.height(Dimens.SmallSpacing))
}
