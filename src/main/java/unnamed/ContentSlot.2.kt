package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes every argument to ContentSurface unchanged, in the same order.
 */
@Composable
fun ContentSlot(
  modifier: Modifier,
  containerColor: Long,
  contentColor: Long,
  indicator: @Composable (List<TabPlacement>) -> Unit,
  divider: @Composable () -> Unit,
  tabs: ComposableBlock,
) {
  ContentSurface(
    modifier,
    containerColor,
    contentColor,
    indicator,
    divider,
    tabs,
  )
}
