/*
 * Builds a three-step Compose wizard for turning on two-factor authentication: an intro, a QR code
 * with a copyable secret key, and a code-entry form. TwoFactorAuthScreen gets
 * EnableTwoFaViewModel, collects its wizard state and its processor's confirmation state, and
 * passes TwoFactorContent lambdas bound to view model methods. TwoFactorContent draws a toolbar
 * with a step counter and crossfades between steps by state.currentStep. Steps 1 and 2 share one
 * next button wired to nextPage, while step 3 sends its results to onConfirmClick and
 * onConfirmationEvent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.belvirel.bundle.R

@Composable
fun TwoFactorAuthScreen(navigation: SecurityEnableTwoFaNavigation) {

    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so wizard progress
    // outlives recomposition and configuration changes.
    val viewModel = hiltViewModel<EnableTwoFaViewModel>()

    // collectAsState without an initial value requires a StateFlow; every emission recomposes the
    // whole wizard.
    val state by viewModel.state.collectAsState()

    // The processor's ConfirmationUiState is handed on under the parameter name modifier and
    // reaches CodeEntryStep as inputs; it is not a Compose Modifier.
    val dialogConfig by viewModel.processor.uiState.collectAsState()
    // Read here because onCopyClick takes a Context, and composition locals are only readable
    // inside composables, not inside the click lambda.
    val context = LocalContext.current

    // Forwards one-off view model events to the navigation
    CollectEvents(viewModel.events) { event -> navigation.onEvent(event) }

    // Each lambda calls exactly one view model method, so TwoFactorContent holds no view model
    // reference: back goes to handleNavigateUp, next to nextPage, copy to onCopyClick, the list
    // result to onConfirmClick and the submit action to onConfirmationEvent.
    TwoFactorContent(
        state = state,
        onPrimary = { viewModel.handleNavigateUp() },
        onSecondary = { viewModel.nextPage() },
        content = { uiText -> viewModel.onCopyClick(context, uiText) },
        footer = { languageItem -> viewModel.onConfirmClick(languageItem) },
        modifier = dialogConfig,
        onDone = { viewModel.onConfirmationEvent(it) }
    )
}

/**
 * Stateless body of the wizard; everything it shows comes from state and modifier, and every user
 * action leaves through a callback.
 */
@Composable
fun TwoFactorContent(
    state: WizardState,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    content: (UiText) -> Unit,
    footer: (List<BatchItem>) -> Unit,
    modifier: ConfirmationUiState,
    onDone: (ConfirmAction) -> Unit
) {
    // enabled is false, so this handler does not catch system back; the toolbar arrow is what
    // calls onPrimary.
    BackHandler(false) { onPrimary() }

    // Shared "next" button, placed by each step inside its own layout
    val nextButton: @Composable (Modifier, UiText) -> Unit = { buttonModifier, text ->
        PrimaryButton(
            modifier = buttonModifier.fillMaxWidth(),
            text = text,
            enabled = state.buttonEnabled,
            isLoading = state.isLoading,
            onClick = onSecondary
        )
    }

    Column(modifier = Modifier) {
        // Top Bar
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onPrimary,
            actions = { _, color ->
                Text(
                    text = stringResource(state.stepsResId, state.currentStep, EnableTwoFaViewModel.STEP_COUNT),
                    modifier = Modifier.padding(end = Dimens.horizontalPadding),
                    color = color,
                    style = LocalAppTypography.current.body
                )
            },
            title = UiText.Str("")
        )

        // Keyed on currentStep, so moving from step 1 to 2 fades the old step out and the new one
        // in; any value other than 1, 2 or 3 renders an empty area.
        Crossfade(targetState = state.currentStep) { step ->
            when (step) {
                // The intro only needs the shared button; pressing it calls nextPage.
                1 -> SecurityIntroStep(
                    nextButton = nextButton
                )

                // onConfirm receives the tapped key and runs the screen's onCopyClick lambda.
                2 -> QrCodeStep(
                    nextButton = nextButton,
                    state = state,
                    onConfirm = content
                )

                // The last step has no next button; it ends the wizard through onSubmit and
                // onResult instead.
                3 -> CodeEntryStep(
                    inputs = modifier,
                    onResult = footer,
                    onSubmit = onDone
                )
            }
        }
    }
}

/**
 * A rounded row that shows text with a copy icon at its end; the whole row is the tap target.
 */
@Composable
fun CopyableText(modifier: Modifier = Modifier,
                 text: String,
                 onClick: () -> Unit) {
    // clip comes before clickable so the ripple stays inside the rounded corners, and padding
    // comes after clickable so taps on the padding also count.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(10.dp))
            .clickable { onClick.invoke() }
            .padding(horizontal = Dimens.horizontalPadding, vertical = 12.dp)
    ) {
        // weight(1f) gives the text all width left after the 24dp icon, so a long key wraps
        // instead of pushing the icon off the row.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 12.dp)
                .weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body
        )
        ResourceIcon(
            modifier = Modifier.size(24.dp),
            iconRes = R.drawable.ic_copy,
            tint = LocalAppColors.current.textPrimary
        )
    }
}

/**
 * Centred intro page whose only action is the shared next button.
 */
@Composable
fun SecurityIntroStep(nextButton: @Composable (Modifier, UiText) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircleIcon(
                iconRes = R.drawable.ic_lock_closed,
                iconSize = 28.dp,
                backgroundColor = LocalAppColors.current.surfaceSecondary,
                tint = LocalAppColors.current.textPrimary,
                contentPadding = 20.dp
            )
            Text(
                text = stringResource(R.string.settings_security_enable_two_factor_auth),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            Text(
                text = stringResource(R.string.ui_text_make_sure_2fa_app_installed),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            // The button sits in the centred column, so its fillMaxWidth spans the column's padded
            // width.
            nextButton(
                Modifier.padding(top = Dimens.horizontalPadding),
                UiText.resource(R.string.ui_buttons_next)
            )
        }
    }
}

/**
 * Shows the QR image and the secret key, each only when its data is present, followed by the next
 * button.
 */
@Composable
fun QrCodeStep(
    nextButton: @Composable (Modifier, UiText) -> Unit,
    state: WizardState,
    onConfirm: (UiText) -> Unit
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // verticalScroll comes before padding, so the 32dp insets scroll with the content and a
        // tall QR code on a short screen can still be scrolled to reach the button.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.horizontalPadding, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.settings_security_two_fa_scan_the_qr_code_using_the_auth_app),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.headline
            )
            // Nothing is drawn unless both qrCodeData and its bytes are non-null; crossfade(false)
            // makes the image appear at once.
            state.qrCodeData?.bytes?.let { bytes ->
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context)
                            .data(bytes)
                            .crossfade(false)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .border(2.dp, LocalAppColors.current.border, RoundedCornerShape(16.dp))
                        .padding(1.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .fillMaxWidth(0.55f)
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
            }
            // The key is shown only when present. Tapping it passes the raw key as UiText.Str to
            // onConfirm, which the screen routes to onCopyClick.
            state.secretKey?.let { key ->
                CopyableText(
                    modifier = Modifier,
                    text = key,
                    onClick = { onConfirm(UiText.Str(key)) }
                )
            }
            // Unlike step 1, no extra top padding is given; the column's 32dp spacing separates
            // it.
            nextButton(Modifier, UiText.resource(R.string.ui_buttons_next))
        }
    }
}

/**
 * Final step: a prompt above WalletFilterList, which is driven by the processor's
 * ConfirmationUiState.
 */
@Composable
fun CodeEntryStep(
    inputs: ConfirmationUiState,
    onResult: (List<BatchItem>) -> Unit,
    onSubmit: (ConfirmAction) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.horizontalPadding, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            Text(
                text = stringResource(R.string.settings_security_enter_the_code_from_the_two_factor),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.headline
            )
            // onSelect hands its list to onResult, which reaches onConfirmClick; onAction goes
            // through onSubmit to onConfirmationEvent.
            WalletFilterList(
                modifier = Modifier,
                state = inputs,
                label = stringResource(id = R.string.ui_buttons_submit),
                onAction = onSubmit,
                isEnabled = false,
                onSelect = { onResult.invoke(it) }
            )
        }
    }
}
