package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset

/** A top bar's drop-down menu, open while [expanded] is true, holding [content]. */
fun TopBarMenu(
    modifier: Modifier,
    offset: DpOffset,
    expanded: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    color: Color,
    content: @Composable ColumnScope.() -> Unit,
) = TopBarMenuConfig(
    modifier = modifier,
    offset = offset,
    expanded = expanded,
    onDismissRequest = onDismissRequest,
    color = color,
    content = content,
)
