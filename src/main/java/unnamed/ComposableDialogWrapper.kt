/*
 * Composable that passes its title, confirm and dismiss slots, shape and colors unchanged to
 * DialogWrapper by name, adding no state or logic of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun ComposableDialogWrapper(
    title: FY,
    confirmContent: @Composable () -> Unit,
    dismissContent: @Composable () -> Unit,
    shape: Shape,
    containerColor: Color,
    contentColor: Color
) {
    DialogWrapper(
        title = title,
        confirmContent = confirmContent,
        dismissContent = dismissContent,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor
    )
}
