/*
 * Builds the API integration card from PaymentSettingsState: whether an API payment key mask is
 * present and whether loading is under way decide both what the card body shows and where a click
 * on the card goes. With a mask, the body shows a caption and the mask, and a click opens the
 * integration; without one, it offers project creation instead. The confirm-domain line has its
 * own click handler, separate from the card's.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/**
 * The API integration card of the general settings: a merchant with a payment key shows its mask
 * and opens the integration overview; one without is offered to create the project. A site whose
 * domain is not confirmed yet is offered the confirmation.
 */
@Composable
fun MerchantApiSection(
    state: PaymentSettingsState,
    onApiIntegrationClick: () -> Unit,
    onCreateApiIntegrationClick: () -> Unit,
    onConfirmDomainClick: () -> Unit,
) {
    val model = state.model
    val keyMask = model.apiPaymentKeyMask
    // While loading, the card gets no click handler, so neither integration action can start;
    // enabled comes separately from isAvailable.
    SettingsCard(
        modifier = Modifier.fillMaxWidth(),
        enabled = state.isAvailable(),
        onClick = if (state.isLoading) null else if (keyMask != null) onApiIntegrationClick else onCreateApiIntegrationClick,
        header = {
            Text(
                text = stringResource(R.string.ui_header_settings_api_integration),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.subtitle,
            )
        },
        content = {
            if (keyMask != null) {
                Text(
                    text = stringResource(R.string.components_settings_create_project_payment_api_key),
                    modifier = Modifier.padding(top = Dimens.SmallSpacing),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
                Text(
                    text = keyMask,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                )
            } else if (!state.isLoading) {
                // While loading and without a mask, the body shows nothing under the header.
                Text(
                    text = stringResource(R.string.components_settings_api_integration_create_project),
                    modifier = Modifier.padding(top = Dimens.SmallSpacing),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                )
            }
            if (!state.isLoading && model.url != null && model.lastVerification?.result != true) {
                // Shown only when a site url exists and its last verification did not pass; a
                // missing verification or a null result counts as not passed, since only true
                // hides it.
                Text(
                    text = stringResource(R.string.components_confirm_domain_confirm_domain),
                    modifier = Modifier
                        .padding(top = Dimens.SmallSpacing)
                        .clickable(onClick = onConfirmDomainClick),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                )
            }
        },
    )
}
