/*
 * Compose screen for binding a Google account in the authorization settings. AuthorizationScreen
 * reads state from a Hilt view model and mirrors the loading flag into a shared BooleanState.
 * ClosePanelCallback resets that flag when the effect is disposed. The state then flows into
 * AuthorizationContent, which draws a toolbar and a card. BindGoogleSection shows a switch in that
 * card whose toggles travel back to the view model together with a credential store and the
 * context.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

object SettingsScreens {

    @Composable
    fun AuthorizationScreen(navigator: AuthorizationNavigator) {
        val viewModel = hiltViewModel<AuthorizationViewModel>()

        val uiState = viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current
        val booleanState = LocalBooleanState.current

        // remember keeps one AndroidCredentialStore across recompositions instead of building a
        // new one each time.
        val lookup: CredentialStore = remember { AndroidCredentialStore(context) }
        // Keeps the shared flag in sync with the loading state and clears it on dispose
        DisposableEffect(uiState.value.isLoading) {
            // Because the effect is keyed on isLoading, a change first disposes the previous
            // effect, which sets the flag to false, and then sets the new value here. A null
            // isLoading counts as false.
            booleanState.setChecked(uiState.value.isLoading == true)
            // The returned DisposableEffectResult is what Compose calls on key change or when the
            // screen leaves composition.
            ClosePanelCallback(booleanState)
        }
        // The toggle lambda captures lookup and context, so every switch change hands both to
        // onGoogleBindingChanged.
        AuthorizationContent(
            uiState.value,
            navigator::navigateBack,
            { checked -> viewModel.onGoogleBindingChanged(checked, lookup, context) }
        )
    }

    @Composable
    fun AuthorizationContent(
        state: AuthState,
        onBack: () -> Unit,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
        ) {
            val title = UiText.resource(R.string.settings_authorization)
            Toolbar(
                containerColor = LocalAppColors.current.toolbarBackground,
                navigationIcon = R.drawable.ic_left_arrow,
                onNavigationClick = onBack,
                title = title,
                titleColor = LocalAppColors.current.textPrimary
            )
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(LocalAppColors.current.surface)
                        .padding(horizontal = 8.dp)
                ) {
                    // Only the first Google entry in bindedAuth is used, and any later ones are
                    // ignored.
                    val item = state.bindedAuth.firstOrNull { it is AuthBinding.Google }
                    val hasGoogle = item != null
                    // A fresh binding is built so the switch still has a value when no entry
                    // exists. For example, if bindedAuth is empty, hasGoogle is false and isBound
                    // is false, so the switch is shown off and disabled.
                    val googleBinding = AuthBinding.Google(item?.isBound ?: false)
                    val onToggle: (Boolean) -> Unit = { onCheckedChange(it) }

                    // checked here means that a Google entry exists, not that it is bound. Inside
                    // the section it only controls whether the switch is enabled.
                    BindGoogleSection(
                        checked = hasGoogle,
                        binding = googleBinding,
                        onCheckedChange = onToggle
                    )
                }
            }
        }
    }

    @Composable
    fun BindGoogleSection(
        checked: Boolean,
        binding: AuthBinding.Google,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconModifier = Modifier
                .background(LocalAppColors.current.iconBackground, CircleShape)
                .padding(4.dp)
            Box(modifier = iconModifier, contentAlignment = Alignment.Center) {
                ImageWidget(imageId = R.drawable.ic_google)
            }
            val text = stringResource(id = R.string.settings_bind_services_google)
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyLarge
            )
            // The weighted spacer takes the remaining width and pushes the switch to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // The switch's on state comes from binding.isBound, while enabled depends on whether a
            // Google entry was found.
            Switch(
                modifier = Modifier.padding(
                    start = 8.dp
                ),
                checked = binding.isBound,
                onCheckedChange = onCheckedChange,
                enabled = checked
            )
        }
    }

    /**
     * Clears the shared BooleanState when its DisposableEffect ends.
     */
    class ClosePanelCallback(
        private val booleanState: BooleanState
    ) : DisposableEffectResult {

        override fun dispose() {
            booleanState.setChecked(false)
        }
    }
}
