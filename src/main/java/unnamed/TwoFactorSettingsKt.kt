/*
 * Builds the two-factor authentication settings screen. TwoFactorSettingsScreen gets a Hilt view
 * model scoped to the current ViewModelStoreOwner, collects its uiState, and hands the
 * ScreenStarted intent to StateFlowFactory. It also forwards the view model's events to the
 * navigator it was given. TwoFactorSettingsContent holds no state: it draws a toolbar, a support
 * banner while the switch is turning on, and a switch row whose checked and enabled flags come
 * from switchState. Taps on the switch go back as SwitchClicked intents. The route entry always
 * marks the screen as opened from onboarding, which swaps the back arrow for a close icon.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belvirel.bundle.R

@Composable
fun TwoFactorSettingsRoute(viewModel: TwoFactorSettingsNavigator) {
    TwoFactorSettingsScreen(viewModel = viewModel, isFromOnboarding = true)
}

@Composable
fun TwoFactorSettingsScreen(viewModel: TwoFactorSettingsNavigator, isFromOnboarding: Boolean = false) {
    // checkNotNull throws IllegalStateException with this message when no owner is provided,
    // before hiltViewModel is reached.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Using the same owner gives the same view model instance across recompositions.
    val twoFactorVM: TwoFactorSettingsViewModel = hiltViewModel(owner)

    val state by twoFactorVM.uiState.collectAsState()
    // Wrapping ScreenStarted in a lambda means composing this line sends nothing; the intent goes
    // out only when the lambda is invoked.
    val callback = { twoFactorVM.onIntent(TwoFactorSettingsEvent.ScreenStarted) }
    StateFlowFactory(initialValue = callback)
    // Events are not handled on this screen; each one is handed to the navigator's onEvent.
    CollectEvents(twoFactorVM.events) { event -> viewModel.onEvent(event) }
    TwoFactorSettingsContent(
        state = state,
        onBack = viewModel::navigateBack,
        onToggle = { twoFactorVM.onIntent(TwoFactorSettingsEvent.SwitchClicked) },
        isFromOnboarding = isFromOnboarding
    )
}

@Composable
fun TwoFactorSettingsContent(
    state: SwitchStateModel,
    onBack: () -> Unit,
    onToggle: () -> Unit,
    isFromOnboarding: Boolean
) {
    // The context is read during composition so the support click, which runs later outside
    // composition, can still use it.
    val context: Context = LocalContext.current

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Toolbar(
            navigationIcon = if (isFromOnboarding) R.drawable.ic_close else R.drawable.ic_left_arrow,
            title = UiText.resource(R.string.settings_security_two_factor_authentication),
            titleColor = LocalAppColors.current.textPrimary,
            containerColor = LocalAppColors.current.background,
            onNavigationClick = onBack
        )

        // Shown while the switch is being turned on: disabling is only possible via support
        if (state.switchState == SwitchState.SWITCH_TURNING_ON) {
            // The whole message is used as both the link key and the link text, so all of it acts
            // as one link, and both a link click and a banner tap open support.
            val message = UiText.resource(R.string.settings_security_you_cannot_disabled_two_factor_auth)
            val onSupportClick = { openSupport(context) }
            InfoBanner(
                modifier = Modifier
                    .surfaceAlpha(0.05f)
                    .padding(horizontal = ScreenHorizontalPadding),
                icon = BannerIcon.Default(null),
                message = message,
                links = mapOf(
                    message.compose() to LinkSpan(TextSpanStyle(), message.compose())
                ),
                cornerRadius = 16.dp,
                onLinkClick = { onSupportClick() },
                onClick = onSupportClick
            )
        }
        // onCheckedChange ignores the new Boolean and only sends the toggle intent, so the next
        // checked and enabled values depend entirely on the switchState that comes back.
        SwitchRow(
            modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
            checked = state.switchState.checked,
            enabled = state.switchState.enabled,
            title = UiText.resource(R.string.settings_security_enable_two_factor_auth).compose(),
            onCheckedChange = { onToggle() },
        )
    }
}
