/*
 * Renders two numbered step cards for domain verification. The first card has a download button
 * that opens the state's URL. The second card shows the state's file value in a tinted row with a
 * copy button. StepItem draws a pill-shaped title above body text, and each card calls it inside
 * its own scope. Theme colors and typography come from composition locals, so they must be
 * provided higher in the tree. A null state still renders, with blank text and an empty URI.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Runs with the given scope as its receiver, so the two Texts are emitted as siblings in the
 * caller's card layout.
 */
@Composable
private fun StepItem(
    scope: LayoutScope,
    title: String,
    text: String
) = with(scope) {
    val colors = LocalThemeColors.current
    val typography = LocalTypography.current

    Text(
        text = title,
        color = colors.textPrimary,
        style = typography.captionMedium,
        modifier = Modifier
            .background(
                color = colors.backgroundSecondary,
                shape = RoundedCornerShape(30.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )

    Text(
        text = text,
        color = colors.textPrimary,
        style = typography.bodyMedium
    )
}

@Composable
fun DomainConfirmContent(state: DialogState.ConfirmDomain?) {
    val uriHandler = LocalUriHandler.current

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ContentCard(
            gap = 16.dp
        ) {
            val colors = LocalThemeColors.current

            StepItem(
                scope = this,
                title = stringResourceWithArgs(R.string.ui_text_step, 1),
                text = stringResource(R.string.components_confirm_domain_download_the_html_file)
            )

            AppButton(
                text = resourceValue(R.string.ui_buttons_download),
                size = ButtonSize.SMALL,
                style = ButtonStyle.Custom(12.dp, colors.buttonSecondary, colors.textPrimary),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                onClick = {
                    uriHandler.openUri(state?.content?.url.orEmpty())
                }
            )
        }

        ContentCard(
            gap = 16.dp
        ) {
            val colors = LocalThemeColors.current

            StepItem(
                scope = this,
                title = stringResourceWithArgs(R.string.ui_text_step, 2),
                text = stringResource(R.string.components_confirm_domain_file_should_be_available_at)
            )

            Row(
                modifier = Modifier
                    .background(
                        color = colors.backgroundSecondary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = state?.content?.file.orEmpty(),
                    color = colors.textPrimary,
                    modifier = Modifier.weight(1f)
                )

                // Receives the nullable file as is, unlike the Text above, which substitutes an
                // empty string.
                CopyIconButton(text = state?.content?.file)
            }
        }
    }
}
