/*
 * The unlock-transaction form. UnlockTransactionScreen gets a Hilt view model and collects its
 * state with lifecycle awareness. It hands the navigator to the view model and reacts to one-shot
 * events by navigating back or opening bottom sheets for choosing the wallet type or VASP. It
 * works out whether submit is allowed from the state, then passes plain values and callbacks to
 * UnlockTransactionContent. That composable keeps no state of its own: it shows a loader while
 * loading, otherwise a toolbar above a scrolling form with the extra inputs, a wallet-type
 * selector, a VASP selector only for VASP transfers, and a submit button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R

@Composable
fun UnlockTransactionScreen(navigator: UnlockTransactionNavigator) {
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so the same instance
    // outlives recompositions.
    val viewModel: UnlockTransactionViewModel = hiltViewModel()
    // Kept as a State object rather than a delegated value, so the sheet lambdas and callbacks
    // below read state.value when they run, not when they were created.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val sheetController = LocalSheetController.current

    ScreenEffect { viewModel.onScreenOpened(navigator) }

    CollectEvents(viewModel.events) { event ->
        when (event) {
            UnlockTransactionEvent.NavigateBack -> navigator.navigateBack()
            // The sheet reads state.value inside its own Content, so it recomposes and shows the
            // current selection while it stays open.
            // A choice closes the sheet, as the withdrawal form's does.
            UnlockTransactionEvent.SelectWalletType -> sheetController.show {
                // Only PRIVATE_WALLET and VASP are offered, in that order, so NONE can never be
                // picked from the sheet.
                WalletTypeSelector(
                    listOf(TravelRuleWalletType.PRIVATE_WALLET, TravelRuleWalletType.VASP),
                    state.value.walletType
                ) { viewModel.onWalletTypeSelected(it); sheetController.close() }
            }
            // The current selection may be null when no VASP has been chosen yet.
            UnlockTransactionEvent.SelectVasp -> sheetController.show {
                VaspList(state.value.selectedExchange) { viewModel.onVaspSelected(it); sheetController.close() }
            }
        }
    }

    UnlockTransactionContent(
        onBack = navigator::navigateBack,
        isLoading = state.value.isLoading,
        wallets = state.value.additionalInputs,
        onWalletSelected = { viewModel.onWalletSelected(it) },
        walletType = state.value.walletType.takeIf { state.value.walletType != TravelRuleWalletType.NONE } ?: TravelRuleWalletType.NONE,
        // Required inputs must be filled in; a VASP transfer also needs a selected VASP.
        allInputsValid = state.value.let { current ->
            when (current.walletType) {
                // Only required inputs are checked. For example, required texts ["abc", " "] give
                // false because " " is blank, and with no required inputs none() on an empty list
                // gives true.
                TravelRuleWalletType.PRIVATE_WALLET ->
                    current.additionalInputs.filter { it.required }.map { it.text }.none { it.isBlank() }
                // Same input check as a private wallet, plus a VASP must be selected.
                TravelRuleWalletType.VASP ->
                    current.selectedExchange != null &&
                        current.additionalInputs.filter { it.required }.map { it.text }.none { it.isBlank() }
                // Submit stays disabled until a wallet type has been chosen.
                TravelRuleWalletType.NONE -> false
            }
        },
        label = state.value.selectedExchange?.name.orEmpty(),
        onVaspClick = { viewModel.onVaspClick() },
        onWalletTypeClick = { viewModel.onWalletTypeClick() },
        onSubmitClick = { viewModel.onSubmitClick() }
    )
}

@Composable
fun UnlockTransactionContent(
    onBack: () -> Unit,
    isLoading: Boolean,
    wallets: List<AdditionalInput>,
    onWalletSelected: (AdditionalInput) -> Unit,
    walletType: TravelRuleWalletType,
    allInputsValid: Boolean,
    label: String,
    onVaspClick: () -> Unit,
    onWalletTypeClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The loader replaces the whole screen, toolbar included, and nothing below is composed while
    // loading.
    if (isLoading) {
        FullScreenLoader()
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        Toolbar(
            containerColor = AppTheme.colors.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.ui_label_unlock_transaction),
            titleColor = AppTheme.colors.textPrimary
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = ScreenHorizontalPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // Together with the next spacer this leaves 24dp above the first input.
            Spacer(modifier = Modifier.height(16.dp))
            VerticalSpacer(8.dp)
            // Selections in the list go to viewModel.onWalletSelected through the callback.
            AdditionalInputsList(wallets, onWalletSelected)
            // A click reports to the view model; the wallet-type sheet itself opens only when the
            // SelectWalletType event arrives.
            SelectorField(
                modifier = Modifier.fillMaxWidth(),
                label = UiText.resource(R.string.unlock_transaction_sender_wallet_type).compose(),
                labelColor = AppTheme.colors.textPrimary,
                showArrow = true,
                onClick = onWalletTypeClick
            ) {
                // The text comes from the wallet type's own string resource, so NONE also has a
                // visible label.
                SelectorFieldValue(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScreenHorizontalPadding),
                    text = UiText.resource(walletType.stringResId),
                    color = AppTheme.colors.textPrimary.takeIf { walletType != TravelRuleWalletType.NONE }
                        ?: AppTheme.colors.textSecondary
                )
                // The regulatory note sits inside the same selector field, under its value.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = ScreenHorizontalPadding,
                            top = 12.dp,
                            end = ScreenHorizontalPadding,
                            bottom = 4.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // No content description because the icon only decorates the text beside it.
                    Icon(
                        painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.textSecondary
                    )
                    Text(
                        text = resourceString(R.string.unlock_transaction_regulatory_requirements),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
            }
            VerticalSpacer(16.dp)
            // slideInVertically { -it } starts the field offset upward by its full height, for
            // example -56px for a field 56px tall, so it slides down into place; hiding uses the
            // default exit animation.
            AnimatedVisibility(
                visible = walletType == TravelRuleWalletType.VASP,
                enter = slideInVertically { -it } + fadeIn()
            ) {
                SelectorField(
                    modifier = Modifier.fillMaxWidth(),
                    label = UiText.resource(R.string.unlock_transaction_VASP_name).compose(),
                    labelColor = AppTheme.colors.textPrimary,
                    onClick = onVaspClick
                ) {
                    // Shows the selected exchange's name, or an empty string when none is chosen.
                    Text(text = label)
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppTheme.colors.divider
            )
            Box(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 40.dp)
                    .fillMaxWidth()
            ) {
                // Its enabled flag follows allInputsValid, which UnlockTransactionScreen works out
                // from the wallet type and inputs.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.resource(R.string.unlock_transaction_send_details),
                    enabled = allInputsValid,
                    style = ButtonStyle.Primary,
                    onClick = onSubmitClick
                )
            }
        }
    }
}
