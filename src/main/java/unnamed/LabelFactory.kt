/*
 * Renders the given content through bG.b, passing on the caller's click handler and modifier, with
 * shape ok2.b(10) and colors built from AppColors.cardContainer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LabelFactory {

    @Composable
    fun LabelText(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        content: FY,
    ) {
        val cardColors = LF.c(
            containerColor = AppColors.cardContainer,
        )

        bG.b(
            onClick = onClick,
            modifier = modifier,
            shape = ok2.b(10),
            colors = cardColors,
            content = content,
        )
    }
}
