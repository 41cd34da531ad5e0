/*
 * Renders a card that lists the verification methods in state.items as selectable rows, followed
 * by details for the chosen method. Selection is not stored here: contentType comes from the
 * caller, a row is marked when it equals that value, and a tap only reports the type through
 * onSelect, so the caller must pass the new value back for the mark to move.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import com.belvirel.bundle.R

@Composable
fun DomainVerificationScreen(
    state: WebConfirmState,
    contentType: ContentType?,
    onSelect: (ContentType) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The first padding sits outside the background and the second inside it, so the card is
        // inset from the screen edges and its content is inset from the card edges.
        Column(
            modifier = Modifier
                .padding(horizontal = generalSmallPadding)
                .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
                .padding(horizontal = generalSmallPadding, vertical = generalSmallPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.components_widgets_type),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption
            )
            state.items.fastForEach { type ->
                val title = when (type) {
                    is ContentType.Dns -> StringValues.resourceValue(R.string.components_confirm_domain_using_dns)
                    is ContentType.FileHtml -> StringValues.resourceValue(R.string.components_confirm_domain_using_an_html_file)
                    is ContentType.Meta -> StringValues.resourceValue(R.string.components_confirm_domain_using_a_meta_tag_on_the_site)
                    else -> UiText.empty
                }
                SelectableOption(
                    title = title,
                    description = null,
                    selected = contentType == type,
                    onClick = remember(onSelect, type) { { onSelect(type) } }
                )
            }
        }
        // Shown below the card for whatever contentType is, null included.
        DomainVerificationDetails(
            contentType = contentType,
        )
    }
}
