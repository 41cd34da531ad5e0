/*
 * Composable that shows a progress indicator overlay. The latest value of the host's progress flow
 * becomes the key of an effect that receives a remembered alpha value starting at 0. The indicator
 * reads that alpha inside a container whose visibility comes from the overlay state.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@SuppressLint("UseOfNonLambdaOffsetOverload")
@Composable
fun showProgressOverlay(host: OverlayHost) {
    val visible = observeAsState(host.overlayState.progressFlow())
    val alpha = remember { animatedValueOf(0f) }
    val isShowing = visible.value
    // This object is rebuilt only when host or alpha changes, while isShowing is passed separately
    // as the effect key.
    val animation = remember(host, alpha) { ProgressAnimation(host, alpha, null) }
    KeyedEffect(isShowing, animation)
    // The paddings apply in this order: horizontal margin, top inset, an extra 64 dp, bottom
    // margin, then bottom inset.
    OverlayContainer(
        host.overlayState.isVisible(),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.margin)
            .topInsetPadding()
            .padding(top = 64.dp)
            .padding(bottom = AppDimens.margin)
            .bottomInsetPadding(),
        OverlayIndicator(alpha, 1)
    )
}
