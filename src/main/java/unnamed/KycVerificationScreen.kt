/*
 * Builds the KYC verification screen. A route composable ties together a Hilt view model, an
 * SNSMobileSDK instance and navigation, and a stateless content composable draws the status card,
 * the checklist and the verify button. SDK state changes become view model updates, and an
 * approved state is sent as a Close effect that the route collects to navigate back. The SDK is
 * rebuilt whenever the access token in the UI state changes, and the verify button launches
 * whichever instance is current. A status passed in the navigation config seeds the state once,
 * but only if the view model has no data yet.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R as bundleR
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSSDKState

/**
 * Shows the mandatory-process text and then one row for each entry in list. Every row's check icon
 * uses the success color when approved is true and the primary text color otherwise, so all rows
 * change together.
 */
@Composable
private fun KycChecklist(
    modifier: Modifier = Modifier,
    list: List<UiText>,
    approved: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surface,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(ScreenHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(
                id = bundleR.string.settings_kyc_verification_the_kyc_process_is_mandatory
            ),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyMedium
        )

        // An empty list leaves only the heading text inside the card.
        list.forEach {
            Row {
                DrawableIcon(
                    modifier = Modifier.size(24.dp),
                    iconRes = bundleR.drawable.ic_check,
                    tint = if (approved) LocalAppColors.current.success else LocalAppColors.current.textPrimary
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = it.compose(),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodySmall
                )
            }
        }
    }
}

/**
 * Connects the view model, the SDK and navigation, then hands plain state and callbacks to
 * KycVerificationContent.
 */
@Composable
fun KycVerificationRoute(
    navigation: SettingsKycVerificationView
) {
    val viewModel: KycVerificationViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background reach the UI when the screen resumes.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Null until the view model holds a token; the SDK remember below runs again when this value
    // changes, including from null to a token.
    val accessToken = state.value.accessToken?.token

    // Keyed on viewModel so the same lambda is reused across recompositions. Only the new state is
    // examined and the previous one is ignored; states other than the three cases below change
    // nothing.
    val onStatusChanged: (SNSSDKState, SNSSDKState) -> Unit = remember(viewModel) {
        { newStatus: SNSSDKState, _: SNSSDKState ->
            when {
                // Initial is treated as in progress, so the card shows the in-progress status.
                newStatus is SNSSDKState.Initial -> {
                    viewModel.updateState(KycVerificationData.fromStatus(KycStatus.IN_PROGRESS.key))
                }
                // FinallyRejected is matched by type and TemporarilyDeclined by equality; both set
                // the rejected status.
                newStatus is SNSSDKState.FinallyRejected || newStatus == SNSSDKState.TemporarilyDeclined -> {
                    viewModel.updateState(KycVerificationData.fromStatus(KycStatus.REJECTED.key))
                }
                // Approval does not change the state here. It emits Close, which the first
                // LaunchedEffect turns into navigateBack.
                newStatus is SNSSDKState.Approved -> {
                    viewModel.sendEffect(KycVerificationEffect.Close)
                }
            }
        }
    }

    val context = LocalContext.current
    // Only the first locale of the configuration is passed to the SDK.
    val locale = LocalConfiguration.current.locales[0]

    // Keyed only on accessToken: a new token builds a new SDK, while a change in context, locale
    // or handler alone does not rebuild it.
    val sdk = remember(accessToken) {
        SNSMobileSDK.Builder(context)
            .withAccessToken(accessToken, viewModel.tokenHandler)
            .withHandlers(onStateChanged = onStatusChanged)
            .withLocale(locale)
            .build()
    }

    // Collects effects for as long as this view model stays the key. Every Close effect pops the
    // screen, and other effects are ignored.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.collect { effect ->
            if (effect == KycVerificationEffect.Close) navigation.navigateBack()
        }
    }

    // Runs once when the route enters composition, not on recomposition, so the check below reads
    // the state as it is at that moment.
    LaunchedEffect(Unit) {
        // A missing config gives null.
        val config = navigation.config
        // A status passed with the screen is applied once; the view model requests the token itself.
        if (config?.status != null && viewModel.uiState.value.data == null) {
            viewModel.updateState(KycVerificationData.fromStatus(config.status))
        }
    }

    // Keyed on sdk, so onVerify always points to launch on the newest instance and stays the same
    // lambda between token changes.
    val onVerify = remember(sdk) {
        sdk::launch
    }

    // Back from the toolbar goes straight to navigation, while verification goes through the SDK.
    KycVerificationContent(
        state = state.value,
        onBack = { navigation.navigateBack() },
        onVerify = onVerify,
    )
}

/**
 * Lays out a toolbar whose close icon calls onBack, then a scrolling column with an optional
 * status card, the checklist, an optional verify button and a footer note.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun KycVerificationContent(
    state: KycVerificationState,
    onBack: () -> Unit,
    onVerify: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                LocalAppColors.current.background,
                shape = RectangleShape
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = bundleR.drawable.ic_close,
            title = UiText.resource(bundleR.string.ui_label_kyc_verification),
            titleColor = LocalAppColors.current.textPrimary,
            onNavigationClick = onBack
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenHorizontalPadding, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No status card is shown until the state holds data.
            if (state.data != null) {
                // Arguments are passed by position. A null iconRes falls back to ic_icon, and the
                // title and subtitle resources come from the status data.
                HintCard(
                    Modifier,
                    state.data.iconRes ?: bundleR.drawable.ic_icon,
                    state.data.iconTint(),
                    LocalAppColors.current.surface,
                    Color.Transparent,
                    UiText.resource(state.data.title),
                    null,
                    UiText.resource(state.data.subtitle),
                    null,
                    0f,
                    {},
                    {},
                    Int.MAX_VALUE,
                    Alignment.Top,
                    true,
                )

                Spacer(modifier = Modifier.height(24.dp))
            }

            // Rows are tinted as approved only when data exists and isApproved is true; null data
            // counts as not approved.
            KycChecklist(
                list = state.requiredReasons,
                approved = state.data?.isApproved ?: false
            )

            Spacer(modifier = Modifier.weight(1f))

            // The button appears only for a known status that is not yet approved, so it is hidden
            // both when there is no data and when the status is approved.
            if (state.data != null && state.data.isApproved.not()) {
                // isLoading stays true until the state reports a KYC access token.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ScreenHorizontalPadding),
                    text = UiText.resource(bundleR.string.settings_kyc_verification_verify_now),
                    isLoading = !state.hasKycAccessToken,
                    onClick = onVerify
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The footer note is shown in every state.
            Text(
                text = stringResource(
                    id = bundleR.string.settings_kyc_verification_your_information
                ),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
