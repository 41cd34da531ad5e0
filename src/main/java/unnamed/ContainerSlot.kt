/*
 * Wraps composable content in a Box tagged with the layout id "Container", aligned top-start.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

@Composable
fun ContainerSlot(content: @Composable () -> Unit) {
  // propagateMinConstraints passes the incoming minimum size on to the content.
  Box(
    modifier = Modifier.layoutId("Container"),
    contentAlignment = Alignment.TopStart,
    propagateMinConstraints = true,
    content = {
      content()
    },
  )
}
