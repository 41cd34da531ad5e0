/*
 * Shows the create-merchant flow in a fully expanded modal bottom sheet. MerchantLabelContent gets
 * the view model inside the sheet, collects its state flow as Compose state and wraps its actions
 * in remembered lambdas. MerchantLabelBody then draws the current screen under a toolbar and
 * cross-fades when the screen changes. Dismissing the sheet and pressing the toolbar's close icon
 * both call the outer onRetry.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

object MerchantLabelSection {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MerchantLabelContent(
        onRetry: () -> Unit,
        item: DialogAction.CreateMerchant,
    ) {
        // skipPartiallyExpanded = true keeps the sheet from resting at a partial height.
        ModalBottomSheet(onDismissRequest = onRetry, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            val viewModel = hiltViewModel<CreateNewMerchantViewModel>()
            val state = viewModel.stateFlow.collectAsState()
            val currentState = state.value
            val onRetryClick = remember(viewModel) { { viewModel.retry() } }
            val onInput = remember(viewModel) { { text: String -> viewModel.onInput(text) } }
            // This lambda reads state.value when it runs, not when it is remembered, so it passes
            // on the uuid current at click time. A null uuid becomes an empty string. The outer
            // onRetry is called before the navigation.
            val onValueChange = remember(onRetry, item, state) {
                {
                    onRetry()
                    item.navigateToMerchantDetails(state.value.uuid.orEmpty())
                }
            }
            // Inside the body, onRetry is the view model's retry, while the outer onRetry arrives
            // as onClose.
            MerchantLabelBody(
                state = currentState,
                onRetry = onRetryClick,
                onClose = onRetry,
                onInput = onInput,
                onValueChange = onValueChange,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MerchantLabelBody(
        state: MerchantFormState,
        onRetry: () -> Unit,
        onClose: () -> Unit,
        onInput: (String) -> Unit,
        onValueChange: () -> Unit,
    ) {
        // The transition is keyed only on state.screen, so other state changes recompose the
        // current screen without a fade.
        AnimatedContent(
            targetState = state.screen,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "create_new_merchant_label",
        ) { screen ->
            Column(
                modifier = Modifier.fillMaxSize()
                    .background(AppTheme.colors.background, RectangleShape),
            ) {
                Toolbar(
                    modifier = Modifier,
                    navigationIcon = R.drawable.ic_close,
                    onNavigationClick = onClose,
                    title = screen.title,
                )
                // MerchantFormContent returns a composable that is invoked at once. It gets the
                // animated screen rather than state.screen, so the outgoing screen keeps its own
                // content while it fades.
                MerchantFormContent(screen, state, onRetry, onInput, onValueChange)()
            }
        }
    }

}
