package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * The end of a withdrawal: its amount and the state the server gave it ([Screen.WithdrawalResult.mode], such as
 * pending, or locked while the travel rule holds it, then as its view model loads it), the unlock
 * form of a held one, the cancel while the server allows it (counted down), "send again" (the send
 * graph anew) and close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalResultScreen(navigator: WithdrawalListener) {
    // Read once: the arguments the summary saved for this screen.
    val result = remember { navigator.config }
    val viewModel: WithdrawalResultViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val secondsLeft by viewModel.timerState.collectAsState()
    LaunchedEffect(Unit) { result?.let(viewModel::onScreen) }
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(ScreenPadding)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Toolbar(
            containerColor = colors.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = navigator::navigateBack,
        )
        Spacer(Modifier.weight(1f))
        Icon(painterResource(R.drawable.ic_success), contentDescription = null, modifier = Modifier.size(64.dp), tint = Color.Unspecified)
        Text(
            text = UiText.resource(R.string.transaction_type_sent).compose(),
            style = LocalAppTypography.current.title,
            color = colors.textPrimary,
        )
        // The amount as the server's transaction carries it, with its coin.
        state.amount?.let {
            Text(text = "$it ${state.walletCurrency.orEmpty()}", style = LocalAppTypography.current.title, color = colors.textPrimary)
        }
        (state.status ?: result?.mode)?.let {
            Text(text = statusLabel(it).compose(), style = LocalAppTypography.current.body, color = colors.textSecondary)
        }
        Spacer(Modifier.weight(1f))
        // A withdrawal the travel rule holds opens its unlock form.
        val travelRuleId = result?.withdrawal
        if (state.status == TransactionStatus.Lock.value && travelRuleId != null) {
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_label_unlock_transaction),
                onClick = { navigator.navigateUnlockTransaction(Screen.UnlockTransaction(result.transactionUuid, travelRuleId)) },
            )
        }
        if (state.isAbleToCancel) {
            // The label and the time left are joined with a space, e.g. "Cancel in 01:59".
            val remainingTime = "%02d:%02d".format(secondsLeft / 60, secondsLeft % 60)
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.Str("${UiText.resource(R.string.components_wallet_send_cancel_in).compose()} $remainingTime"),
                style = ButtonStyle.Secondary,
                onClick = viewModel::cancelWithdrawal,
            )
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = UiText.resource(R.string.components_wallet_send_send_again),
            onClick = { navigator.navigateSend(null) },
        )
    }
}
