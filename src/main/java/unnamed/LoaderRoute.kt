package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The app's first screen: a progress indicator while [LoaderViewModel] reads the stored PIN and
 * token, then the navigator takes the user to PIN entry, PIN creation or onboarding. When the
 * version check finds a newer version, it offers the update link instead.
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
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (state.loading) {
            CircularProgressIndicator()
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(if (state.need) R.string.loader_update_required else R.string.loader_update_available))
                Button(onClick = { viewModel.onEvent(LoaderEvent.Handle(context)) }) {
                    Text(stringResource(R.string.loader_update_button))
                }
            }
        }
    }
}
