/*
 * Renders the send-priority choice as one OptionRow: a fixed title, the fee prefixed with a plus
 * sign as trailing text, the wallet label below, and a PriorityIcon in front.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

@Composable
fun SendPriorityContent(
    modifier: Modifier = Modifier,
    wallet: WalletUiModel4?,
    priority: PriorityUiModel,
    onClick: Callback<Unit>
){
    // A null wallet leaves supportingContent null, and the icon gets a plain Modifier rather than
    // the caller's.
    OptionRow(
        modifier = modifier,
        title = UiText.resource(R.string.components_wallet_send_select_priority),
        icon = null,
        trailingContent = "+${priority.fee.orEmpty()}",
        supportingContent = wallet?.label,
        onClick = onClick,
        leadingRenderer = { PriorityIcon(modifier = Modifier, priority = priority) }
    )
}
