/*
 * Shows the KYC stopper screen and starts the SNSMobileSDK from it. KycVerificationScreen reads
 * state and one-off effects from a Hilt view model and builds an SDK instance from the current
 * access token, locale and a state-changed handler. It then hands that instance's launch function
 * to KycStopperContent, which is stateless: a toolbar whose close icon navigates back, an info
 * text and a button that starts the SDK.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.ixrevan.sns.core.SNSMobileSDK

@Composable
internal fun KycVerificationScreen(
    route: KycStopperRoute
) {
    val viewModel: KycStopperViewModel = hiltViewModel()

    // Recomposes whenever the state flow emits, so a new access token reaches the remember key
    // below.
    val state by viewModel.state.collectAsState()
    // An approved verification closes the stopper.
    LaunchedEffect(viewModel) {
        // Collection restarts only if the view model instance changes, and effects other than
        // Close are ignored.
        viewModel.effectFlow.collect { effect ->
            if (effect == KycStopperEffect.Close) route.navigateBack()
        }
    }
    // This is null until a token is loaded, and the builder below is still created with that null
    // token.
    val token = state.accessToken?.token
    val stateChangedHandler = remember(viewModel) { KycStateChangedHandler(viewModel) }

    val context = LocalContext.current
    // Only the first configured locale goes to the SDK, and because it is not a remember key, a
    // locale change alone does not rebuild the instance.
    val locale = LocalConfiguration.current.locales[0]
    // The SDK instance is rebuilt only when the access token changes
    val sdkBuilder =
        remember(token) {
            SNSMobileSDK.Builder(context)
                .withAccessToken(token, viewModel.tokenExpirationHandler)
                .withHandlers(null, stateChangedHandler)
                .withLocale(locale)
                .build()
        }

    // launchSdk is bound to the instance remembered for the current token, so after a token change
    // the button launches the new instance.
    KycStopperContent(
        navigateBack = route::navigateBack,
        launchSdk = sdkBuilder::launch
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycStopperContent(navigateBack: () -> Unit, launchSdk: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = com.belvirel.bundle.R.drawable.ic_close,
            onNavigationClick = navigateBack,
            title = UiText.resource(com.belvirel.bundle.R.string.ui_label_kyc_verification),
            titleColor = LocalAppColors.current.textPrimary,
        )
        Text(
            text = stringResource(com.belvirel.bundle.R.string.ui_label_kyc_stopper_info),
            modifier = Modifier.padding(horizontal = ScreenHorizontalPadding, vertical = 32.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyText
        )
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScreenHorizontalPadding),
            text = UiText.resource(com.belvirel.bundle.R.string.ui_label_go_to_kyc),
            onClick = launchSdk
        )
    }
}
