package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The generate-address screen (no content for it exists in the first commit: the least its view
 * model and navigator imply): back, and the button that has the server make a new address for the
 * wallet and network the receive screen opened it with; once made, [GenerateAddressNavigator.navigateToReceive].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GenerateAddressRoute(navigator: GenerateAddressNavigator) {
    // Read once: the arguments the receive screen navigated with.
    val config = remember { navigator.config }
    val viewModel: GenerateAddressViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) { config?.let(viewModel::onScreen) }
    CollectEvents(viewModel.effectFlow) { result ->
        when (result) {
            is ReceiveResult -> navigator.navigateToReceive(result.screen)
        }
    }
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(ScreenPadding)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Toolbar(
            containerColor = colors.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = navigator::navigateBack,
            title = UiText.resource(R.string.components_wallet_get_generate_new_address),
        )
        Spacer(Modifier.weight(1f))
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_plus,
            text = UiText.resource(R.string.components_wallet_get_generate_new_address),
            isLoading = state.isProcessing,
            onClick = viewModel::onGenerateClick,
        )
    }
}
