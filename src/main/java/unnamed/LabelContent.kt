/*
 * Draws a TintedIcon from labelResId, with the string resource labelSource.labelRes as its content
 * description.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun LabelContent(labelResId: Int, labelSource: LabeledItem) {
    TintedIcon(
        icon = labelResId,
        contentDescription = stringResource(labelSource.labelRes)
    )
}
