/*
 * Shows the conversion limit dialog. ConvertLimitDialog gets an ActionViewModel from Hilt,
 * collects its state flow and forwards each effect to the navigator's showWithdrawal. It then
 * hands the state and two click callbacks to ConvertLimitDialogContent. Apart from the toolbar
 * scroll state, the content function holds no state of its own. It stacks a close toolbar above a
 * centred column of price tag, title, description and confirm button, all read from
 * TransferInfoState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
internal fun ConvertLimitDialog(
    navigator: WithdrawalNavigator
) {
    val actionViewModel = hiltViewModel<ActionViewModel>()
    val state by actionViewModel.stateFlow.collectAsState()

    // Each effect goes straight to showWithdrawal, and the dialog does nothing else with it.
    ObserveEffects(actionViewModel.effects) { navigator.showWithdrawal(it) }
    // The lambdas are remembered with the view model as key, so the same instances survive
    // recomposition and the content gets stable callbacks until the view model changes.
    ConvertLimitDialogContent(
        state = state,
        onClose = remember(actionViewModel) { { actionViewModel.onCloseClick() } },
        onConfirm = remember(actionViewModel) { { actionViewModel.onConfirmClick() } },
    )
}

@Composable
internal fun ConvertLimitDialogContent(
    state: TransferInfoState,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The toolbar state is remembered here so that the pinned scroll behaviour built from it
    // survives recomposition.
    val toolbarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(toolbarState)

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxWidth(),
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            scrollBehavior = scrollBehavior,
            toolbarState = toolbarState,
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PriceTagBox(
                    amount = state.amount,
                    color = LocalAppColors.current.status.primary,
                    size = 24,
                )

                // Title and description share this value, so both wrap within the same 46 dp side
                // margins.
                val textPadding = 46.dp

                // Title, description and buttonText all pass through toUiText. The two texts
                // resolve to strings here, while AppButton gets the unresolved UiText.
                Text(
                    text = state.title.toUiText().resolve(),
                    modifier = Modifier.padding(horizontal = textPadding),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title,
                )

                Text(
                    text = state.description.toUiText().resolve(),
                    modifier = Modifier.padding(horizontal = textPadding),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body,
                )

                AppButton(
                    text = state.buttonText.toUiText(),
                    size = ButtonSize.SMALL,
                    onClick = onConfirm,
                )
            }
        }
    }
}
