/*
 * Builds a screen with four labeled input fields and a send button. RequestCoinScreen gets the
 * Hilt view model, collects its state and events, and gives the stateless RequestCoinForm the data
 * plus callbacks. Each edit goes back through a callback into the view model's mutableState, and
 * the new state recomposes the form. Send builds a CoinFormRequest from that state and runs the
 * repository flow through collectFlow, tied to requestJob.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Connects the view model to the form. Every callback below writes into viewModel.mutableState or
 * calls the handler; the form itself changes nothing.
 */
@Composable
fun RequestCoinScreen(
    handler: AddCoinRequestHandler
) {
    // Hilt returns the view model for the nearest ViewModelStoreOwner, so the same instance and
    // its state outlive recompositions.
    val viewModel = hiltViewModel<RequestCoinViewModel>()
    // collectAsState recomposes this function on each new state value; by unwraps the State so
    // state is the current TransactionState.
    val state by viewModel.state.collectAsState()

    // Each event from viewModel.events is passed to handler.handleEffect, which keeps one-off
    // effects apart from the rendered state.
    CollectEvents(viewModel.events) { event ->
        handler.handleEffect(event)
    }

    // Edits store the raw text wrapped by FontSpecProvider.create. Send reads mutableState.value at
    // click time, so the request carries the latest edits. isLoading is set when the request starts,
    // each result the flow emits is handled, and isLoading is cleared when the flow completes.
    RequestCoinForm(
        state = state,
        onBack = {
            handler.navigateBack()
        },
        onBlockchainChanged = { new ->
            viewModel.mutableState.update { it.copy(blockchainName = FontSpecProvider.create(new)) }
        },
        onHashChanged = { new ->
            viewModel.mutableState.update { it.copy(hash = FontSpecProvider.create(new)) }
        },
        onCoinChanged = { new ->
            viewModel.mutableState.update { it.copy(coinOrToken = FontSpecProvider.create(new)) }
        },
        onDescriptionChanged = { new ->
            viewModel.mutableState.update { it.copy(description = FontSpecProvider.create(new)) }
        },
        onSendClicked = {
            val currentState = viewModel.mutableState
            val requestFlow = viewModel.repository.execute(
                CoinFormRequest(form = CoinFormRequest.Form(
                    coin = currentState.value.coinOrToken.value,
                    blockchain = currentState.value.blockchainName.value,
                    hash = currentState.value.hash.value,
                    description = currentState.value.description.value,
                )),
                viewModel.requestConfig
            )
            viewModel.collectFlow(
                requestFlow
                    .onStart { viewModel.mutableState.update { it.copy(isLoading = true) } }
                    .onEach { result -> viewModel.handleSendResult(result) }
                    .onCompletion { viewModel.mutableState.update { it.copy(isLoading = false) } },
                viewModel.requestJob
            )
        }
    )
}


/**
 * Holds no state of its own besides focus and scroll. Everything shown comes from the given
 * TransactionState, and every user action leaves through the lambdas.
 */
@Composable
fun RequestCoinForm(
    state: TransactionState,
    onBack: () -> Unit,
    onBlockchainChanged: (String) -> Unit,
    onHashChanged: (String) -> Unit,
    onCoinChanged: (String) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onSendClicked: () -> Unit,
) {

    // One focus manager serves all fields, so Next on any field moves focus to the next field
    // below it.
    val focusManager = LocalFocusManager.current
    val keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    // Shared by the first three fields. The description field passes neither value, so its
    // keyboard follows labeledInputField's defaults.
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)

    // The outer column fills the screen with the theme background; the top bar sits outside the
    // scrolling column, so it stays put while the fields scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors2.current.background),
        verticalArrangement = Arrangement.Top
    ) {
        // The title wraps over as many lines as it needs.
        BackTopBar(
            title = stringResource(R.string.request_to_add_coin_or_token),
            size = ButtonSize.MEDIUM,
            titleColor = ThemeColors2.current.textPrimary,
            iconColor = ThemeColors2.current.textPrimary,
            backIcon = R.drawable.ic_close,
            onBack = onBack
        )

        // Only this inner column scrolls. The 32 dp top padding matches the 32 dp gap placed
        // between each pair of children.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = Dimensions.SmallSpacing, top = 32.dp, end = Dimensions.SmallSpacing),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // For each field, isError is simply whether its error is non-null, and the same error
            // is passed on for display.
            InputFieldComposables2.labeledInputField(
                value = state.blockchainName.value,
                onValueChange = onBlockchainChanged,
                label = UiText.resource(R.string.blockchain),
                placeholder =  UiText.resource(R.string.enter_blockchain_name),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                isError = state.blockchainName.error != null,
                error = state.blockchainName.error,
            )
            InputFieldComposables2.labeledInputField(
                value = state.hash.value,
                onValueChange = onHashChanged,
                label = UiText.resource(R.string.hash),
                placeholder =  UiText.resource(R.string.enter_hash),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                isError = state.hash.error != null,
                error = state.hash.error,
            )
            InputFieldComposables2.labeledInputField(
                value = state.coinOrToken.value,
                onValueChange = onCoinChanged,
                label = UiText.resource(R.string.coins_or_tokens),
                placeholder =  UiText.resource(R.string.enter_coin_or_token_name),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                isError = state.coinOrToken.error != null,
                error = state.coinOrToken.error,
            )
            // multiline is on here only. Since no keyboardActions are passed, Next focus from the
            // coin field lands here and goes no further.
            InputFieldComposables2.labeledInputField(
                value = state.description.value,
                onValueChange = onDescriptionChanged,
                label = UiText.resource(R.string.description),
                placeholder =  UiText.resource(R.string.components_request_coin_add_description_of_coin_or_token),
                multiline = true,
                isError = state.description.error != null,
                error = state.description.error,
            )

            // The description is optional; the other three fields must be filled and valid.
            val sendEnabled = listOf(state.blockchainName.value, state.hash.value, state.coinOrToken.value)
                .all {
                    // The error checks do not use it, so they give the same result for each
                    // element; one error in any of the three fields disables send. Example:
                    // blockchain "ETH", hash "0xab", coin "" fails on the empty coin, so send is
                    // disabled. An error on description alone still leaves send enabled.
                    it.isNotEmpty() &&
                        state.blockchainName.error == null &&
                        state.hash.error == null &&
                        state.coinOrToken.error == null
                }

            // isLoading follows the state that the send flow's onStart and onCompletion set, while
            // enabled comes only from sendEnabled.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.components_request_coin_send),
                enabled = sendEnabled,
                isLoading = state.isLoading,
                onClick = onSendClicked
            )
        }

    }

}
