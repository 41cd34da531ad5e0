package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.belvirel.corenavigation.Screen

/**
 * Builds a destination's content. Kind 0 shows the business route and any other kind shows the
 * login screen. Both branches then compose the DialogHost with the router's dialogHostController.
 * Kind 0's content is written in BusinessScreenContent.kt (businessScreenContent).
 */
fun screenContent(
    state: ScreenEntryPoint,
    kind: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> businessScreenContent(state).invoke(this, it)
        else -> {
            val navigator = remember {
                val binding = HandlerRegistry.handlers[SignInNavigation::class]
                binding?.invoke(state.router) as? SignInNavigation
                    ?: throw IllegalStateException(
                        "No ScreenNavigator binding found for class: " + SignInNavigation::class.qualifiedName
                    )
            }
            val viewModel = hiltViewModel<SignInViewModel>()
            val viewState = viewModel.uiState.collectAsState()
            val countryState = viewModel.countryPicker.state.collectAsState()
            // Navigation effects from the view model go to the navigator, not to LoginScreen; so do
            // its dialogs (the code confirmation), which the DialogHost below shows.
            HandleEffects(viewModel.effectFlow) {
                if (it is Screen.PinCodeCreate) navigator.navigateToPinCodeCreate(it)
                if (it is DialogAction) navigator.handleEffect(it)
            }
            val context = LocalContext.current
            // Remembered without a key, so the store keeps the context it was first created with.
            val credentialStore: CredentialStore = remember { AndroidCredentialStore(context) }

            LoginScreen(
                viewState.value,
                countryState.value,
                navigator::navigateBack,
                navigator::navigateToResetPassword,
                viewModel::updatePhone,
                viewModel::updatePhonePassword,
                viewModel::updateEmail,
                viewModel::updateEmailPassword,
                viewModel::updateCountryCode,
                viewModel::signIn,
                viewModel::updateAuthVariant,
                { viewModel.onSocialSignIn(it, credentialStore, context, navigator) },
                viewModel::searchChange,
                { viewModel.onCountrySelected(it) },
            )

            DialogHost(state.router.dialogHostController)
        }
    }
}
