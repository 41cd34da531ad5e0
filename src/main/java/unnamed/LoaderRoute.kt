package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The app's first screen: a progress indicator while [LoaderViewModel] reads the stored PIN and
 * token, then the navigator takes the user to PIN entry, PIN creation or onboarding.
 */
@Composable
fun LoaderRoute(
    navigator: LoaderNavigator,
    viewModel: LoaderViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is LoaderEffect.NavigatePinEnter -> navigator.navigateToEnterPinCode(effect.screen)
                is LoaderEffect.NavigatePinCreate -> navigator.navigateToCreatePinCode(effect.screen)
                LoaderEffect.Skip -> navigator.navigateToOnboarding()
            }
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
