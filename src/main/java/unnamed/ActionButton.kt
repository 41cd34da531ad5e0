/*
 * Builds the call to action as a centered Column whose children always come in the same order:
 * spacer, text, spacer, button, spacer. Each integer gap becomes a dp height, and the two string
 * ids are read through StringResources.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A call to action: the [description] above a full-width button labelled [title]; the spacings
 * (dp) are above the text, between text and button, and below the button.
 */
@Composable
fun ActionButton(
    topSpacing: Int,
    titleSpacing: Int,
    bottomSpacing: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    onClick: () -> Unit,
    style: ButtonStyle = ButtonStyle.Primary,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A spacing of 0 gives a zero-height spacer, so a gap can be dropped without changing the
        // order of the children.
        Spacer(Modifier.height(topSpacing.dp))
        // The description is centered and uses the secondary text color.
        Text(
            text = StringResources.stringResource(description),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(titleSpacing.dp))
        // The title is read with StringResources.resource, not the call the description uses, and
        // the button fills the column's width.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = StringResources.resource(title),
            style = style,
            onClick = onClick,
        )
        Spacer(Modifier.height(bottomSpacing.dp))
    }
}
