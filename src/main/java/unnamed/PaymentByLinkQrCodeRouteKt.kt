/*
 * Shows the screen that follows creating a payment link. The route gets a Hilt view model, seeds
 * its state once from the navigation callbacks' config, and hands the collected ui state to a
 * stateless content composable. The content puts a pinned top bar over a scrolling column. That
 * column holds an optional amount card, a link card with a copy button and QR code, and a primary
 * button. The payment type picks both the title and button strings, and the link is turned into a
 * full https address before it is shown, copied and encoded.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType
import kotlinx.coroutines.flow.update

@Composable
internal fun PaymentByLinkQrCodeRoute(
    callbacks: PaymentByLinkQrCodeCallbacks,
) {
    // Resolved from the current view model store owner, so the same instance survives
    // recomposition.
    val viewModel: PaymentLinkViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on Unit, this runs once when the route enters composition; a later change in
    // callbacks.config does not rebuild the state.
    LaunchedEffect(Unit) {
        // A null config returns early and leaves the state as it was.
        val config = callbacks.config ?: return@LaunchedEffect
        // The lambda ignores the previous value, so every field is replaced, not merged.
        viewModel.state.update {
            // A link that already starts with https, in any letter case, is kept as is; any other
            // link is appended to the fixed recurring-payment URL, so "abc123" ends in
            // "/recurring/abc123"; a null link becomes an empty string.
            PaymentByLinkQrCodeUiState(
                title = when (config.type) {
                    PaymentType.STATIC_WALLET -> StringValues.resourceValue(R.string.components_merchant_invoice_static_wallet_created)
                    PaymentType.RECURRING -> StringValues.resourceValue(R.string.components_merchant_invoice_recurring_payment_created)
                    PaymentType.INVOICE -> StringValues.resourceValue(R.string.components_merchant_invoice_invoice_created)
                },
                invoiceAmount = config.amount,
                invoiceCurrency = config.currency,
                invoiceExpirationHours = config.expirationHours,
                link = config.link?.takeIf { it.startsWith("https", ignoreCase = true) }
                    ?: config.link?.let { "https://pay.merchant-service.example/recurring/$it" }.orEmpty(),
                buttonText = when (config.type) {
                    PaymentType.STATIC_WALLET -> StringValues.resourceValue(R.string.create_new_wallet)
                    PaymentType.RECURRING -> StringValues.resourceValue(R.string.create_new_payment)
                    PaymentType.INVOICE -> StringValues.resourceValue(R.string.components_merchant_invoice_create_new_invoice)
                },
            )
        }
    }
    // The close icon pops up to merchant detail, while the bottom button navigates back.
    PaymentByLinkQrCodeContent(
        state = uiState,
        onNavigateBack = callbacks::navigateBack,
        onPopUpToMerchantDetail = callbacks::popUpToMerchantDetail,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentByLinkQrCodeContent(
    state: PaymentByLinkQrCodeUiState,
    onNavigateBack: () -> Unit,
    onPopUpToMerchantDetail: () -> Unit,
) {
    // Only the inner column scrolls, so the top bar stays fixed above it.
    Column(
        Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize(),
    ) {
        MediumTopAppBar(
            title = {
                Text(
                    text = state.title.asString(),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.titleMedium,
                )
            },
            navigationIcon = {
                IconButton(onClick = onPopUpToMerchantDetail) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = AppTheme.colors.background,
                scrolledContainerColor = AppTheme.colors.background,
                navigationIconContentColor = AppTheme.colors.textPrimary,
                titleContentColor = AppTheme.colors.textPrimary,
            ),
        )
        // Cards are spaced 16dp apart, and verticalScroll lets a long link plus the QR code fit on
        // small screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null amount hides the whole card, including the expiration line.
            state.invoiceAmount?.let { amount ->
                SectionCard(
                    titleSpacing = 0.dp,
                    titleRes = R.string.amount,
                    titleColor = AppTheme.colors.textSecondary,
                    containerColor = AppTheme.colors.surface,
                ) {
                    // A missing currency leaves a trailing space: amount 100 with no currency
                    // shows "100 ".
                    val currency = state.invoiceCurrency.orEmpty()
                    Text(
                        text = "$amount $currency",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.titleLarge,
                    )
                    // A null expiration is passed to the format string as an empty value, and the
                    // line stays visible.
                    Text(
                        text = stringResource(R.string.invoice_expire_message, state.invoiceExpirationHours.orEmpty()),
                        modifier = Modifier.padding(top = 8.dp),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.bodySmall,
                    )
                }
            }

            // Always shown, even when the link is empty.
            SectionCard(
                titleSpacing = 8.dp,
                bottomPadding = 24.dp,
                titleRes = R.string.share_your_link,
                titleStyle = AppTheme.typography.labelLarge,
                titleColor = AppTheme.colors.textPrimary,
            ) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // weight(1f) gives the link all the width left after the copy button, so long
                    // links wrap instead of pushing the button off screen.
                    Text(
                        text = state.link,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                        style = AppTheme.typography.bodySmall,
                    )
                    // Copies the same normalized link that is shown and encoded.
                    CopyIconButton(
                        text = state.link,
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppDimens.contentPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    // Modifier order matters: 80% width with a 1:1 ratio makes a square, the
                    // border and rounded background are drawn on that square, and the padding
                    // applied last insets the code 32dp inside the frame, whose color matches the
                    // QR background.
                    QrCode(
                        content = state.link,
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .aspectRatio(1f)
                            .border(1.dp, AppTheme.colors.stroke, RoundedCornerShape(24.dp))
                            .background(AppTheme.colors.surfaceContainer, RoundedCornerShape(24.dp))
                            .padding(32.dp),
                        colors = QrCodeColors(AppTheme.colors.surfaceContainer, AppTheme.colors.textPrimary),
                        shape = QrCodeShape.Square,
                        size = QrCodeSize(0),
                    )
                }
            }

            val padding = AppDimens.contentPadding
            // It sits inside the scrolling column, so it scrolls with the content and is not
            // pinned.
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = padding)
                    .padding(bottom = padding)
                    .fillMaxWidth(),
                text = state.buttonText,
                onClick = onNavigateBack,
            )
        }
    }
}
