/*
 * Renders the detail screen for a staking transaction. StakingScreen gets StakingViewModel through
 * Hilt, turns its stateFlow into Compose state, forwards eventFlow events to the listener and
 * calls onScreenOpened once. It then passes the state and callbacks to StakingDetailsContent. That
 * content draws the coin header, the detail rows and two action buttons, and it sends unstaking
 * through a confirmation dialog before onUnstake reaches the view model. StakingInfoRow draws the
 * icon, the amount text and an optional status badge.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
internal fun StakingScreen(listener: StakedCoinDetailsListener) {
    val viewModel: StakingViewModel = hiltViewModel()
    // Recomposes with each new value the flow emits.
    val state by viewModel.stateFlow.collectAsState()

    // These are two separate effects because collect suspends until the effect is cancelled, so an
    // onScreenOpened call placed after it in the same block would never run. Keying on Unit starts
    // each effect once, when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.eventFlow.collect { event -> listener.handleEffect(event) } }
    LaunchedEffect(Unit) { viewModel.onScreenOpened(listener) }

    // Unstake and claim clicks become StakingEvent actions, while onBack goes straight to the
    // listener.
    StakingDetailsContent(
        state = state,
        onBack = listener::navigateBack,
        onUnstake = { viewModel.handleAction(StakingEvent.UnstakeButtonClicked) },
        onClaimRewards = { viewModel.handleAction(StakingEvent.ClaimRewardsButtonClicked) }
    )
}

@Composable
fun StakingDetailsContent(
    state: StakingState,
    onBack: () -> Unit,
    onUnstake: () -> Unit,
    onClaimRewards: () -> Unit
) {
    // Confirmation shown before unstaking; `hide` closes the dialog.
    val unstakeDialog = remember { mutableStateOf(false) }
    val hide = { unstakeDialog.value = false }
    // The dialog is always composed and the flag decides whether it shows. Confirm calls onUnstake
    // first and then closes the dialog.
    ConfirmationDialog(
        visible = unstakeDialog.value,
        titleRes = R.string.unstake,
        messageRes = R.string.sure_to_unstake,
        onDismiss = hide,
        onConfirm = {
            onUnstake()
            hide()
        }
    )

    // Null when currencyCode is null, so CoinIcon gets no URL. Otherwise the code fills the %s
    // slot, e.g. "btc" gives a URL ending in "btc.svg".
    val iconUrl = state.currencyCode?.let {
        String.format("https://storage.app.example/currencies/%s.svg", it)
    }
    val transaction = state.transaction
    // Empty when there is no transaction or amount. The amount is formatted with 0 decimals.
    val title = transaction?.amount?.let { StringUtils.formatDecimals(0, it) }.orEmpty()
    // The text always contains a space. If the formatted amount is "5" and the code is "btc", it
    // reads "5 btc"; with neither, it is a single space.
    val subtitle = "$title ${state.currencyCode.orEmpty()}"

    Column(
        Modifier.fillMaxSize().background(LocalAppColors.current.background)
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack
        )
        // Only this inner column scrolls; the toolbar stays fixed above it.
        Column(
            Modifier.padding(horizontal = ScreenPadding, vertical = ScreenPadding)
                .verticalScroll(rememberScrollState())
        ) {
            StakingInfoRow(
                iconUrl = iconUrl,
                title = subtitle,
                status = transaction?.status
            )
            // The two top paddings add up, leaving 32dp above the card.
            Column(
                Modifier.padding(top = 24.dp, bottom = ScreenPadding)
                    .padding(top = 8.dp)
                    .cardShadow(0.05f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(LocalAppColors.current.surface),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each detail row appears only when its field is non-null. If none is set, the
                // card is still drawn, just empty.
                transaction?.date?.let {
                    DetailRow(
                        modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                        label = StringResources.stringResource(R.string.components_staking_date),
                        value = it
                    )
                }
                transaction?.launch?.let {
                    DetailRow(
                        modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                        label = StringResources.stringResource(R.string.components_staking_launch),
                        value = it
                    )
                }
                transaction?.unstakingAvailableDate?.let {
                    DetailRow(
                        modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                        label = StringResources.stringResource(R.string.components_staking_unstaking_available),
                        value = it
                    )
                }
            }

            // A null transaction also passes this check. The buttons then show but stay disabled,
            // because canUnstake == true and isRewardClaimAvailable == true are both false for
            // null.
            if (transaction?.status != StakingTransactionStatus.UNSTAKED) {
                // Opens the confirmation dialog instead of unstaking directly.
                AppButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    text = UiText.resource(R.string.unstake),
                    enabled = transaction?.canUnstake == true,
                    onClick = { unstakeDialog.value = true }
                )
                // Passes an empty string as the format argument of the claim-rewards text.
                // isLoading comes from the screen state, not from the transaction.
                AppButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 24.dp),
                    text = UiText.resource(R.string.components_staking_claim_rewards, ""),
                    enabled = transaction?.isRewardClaimAvailable == true,
                    isLoading = state.isLoading,
                    style = ButtonStyle.Secondary,
                    onClick = onClaimRewards
                )
            }
        }
    }
}

@Composable
fun StakingInfoRow(
    modifier: Modifier = Modifier,
    iconUrl: String?,
    title: String,
    status: StakingTransactionStatus?
) {
    // The card styling matches the detail card in StakingDetailsContent: shadow, full width, a
    // 16dp rounded clip and the surface background.
    Column(
        modifier.padding(top = 8.dp)
            .cardShadow(0.05f)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(24.dp))
        CoinIcon(url = iconUrl, modifier = Modifier.size(54.dp))
        Text(
            text = title,
            modifier = Modifier.padding(vertical = ScreenPadding),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.subtitle
        )
        // STAKED gets the check icon and the staked label; every other status gets the minus icon
        // and the unstaked label. The bottom spacer sits inside this block, so a null status
        // leaves no 24dp gap below the title.
        status?.let {
            StatusBadge(
                icon = if (it == StakingTransactionStatus.STAKED) R.drawable.ic_check_circle else R.drawable.ic_minus_circle,
                iconTint = it.contentColor(),
                text = StringResources.stringResource(if (it == StakingTransactionStatus.STAKED) R.string.ui_label_staked else R.string.ui_label_unstaked),
                backgroundColor = it.containerColor()
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
