/*
 * Draws the top bar's back button as a clickable surface, padded 4 dp from the start edge. A click
 * goes through a ClickCallback built from onAction and isVisible.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ActionButtonContent(
    onAction: Callback,
    isVisible: MutableState<Boolean>
) {
    val modifier = Modifier.padding(start = 4.dp)
    // The key is onAction only, so passing a different isVisible holder alone keeps the old
    // callback.
    val onClick = remember(onAction) { ClickCallback(onAction, isVisible, 2) }
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        content = TopBarIcons.backButton
    )
}
