/*
 * Renders the result screen after a transfer. TransferStatusScreen gets TransferViewModel from
 * Hilt, collects its state, gives the view model the callback and draws TransferStatusContent. The
 * close icon and the send-again button are wired to the callback's navigateBack and
 * navigateToSendAgain. The content stacks a toolbar, a summary of the formatted amount and
 * transaction id, a one-row card repeating the id, and the button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
public fun TransferStatusScreen(viewModel: TransferSuccessCallback) {
	val vm = hiltViewModel<TransferViewModel>()
	// collectAsState recomposes this function whenever vm.state emits, so the content always shows
	// the latest TransferState.
	val transferState = vm.state.collectAsState()
	// SideEffect runs after every successful composition, so setCallback is called again on each
	// recomposition and must accept the same callback repeatedly.
	SideEffect { vm.setCallback(viewModel) }
	TransferStatusContent(
		transferState = transferState.value,
		navigateBack = viewModel::navigateBack,
		navigateToSendAgain = viewModel::navigateToSendAgain
	)
}

@Composable
internal fun TransferStatusContent(
	transferState: TransferState,
	navigateBack: () -> Unit,
	navigateToSendAgain: () -> Unit
) {
	Column(
		modifier = Modifier
			.background(LocalAppColors.current.background)
			.fillMaxSize()
	) {
		// The container colors are transparent in both the scrolled and unscrolled states, so the
		// column's background shows through the toolbar.
		Toolbar(
			modifier = Modifier
				.fillMaxWidth(),
			containerColor = Color.Transparent,
			scrolledContainerColor = Color.Transparent,
			navigationIcon = R.drawable.ic_close,
			onNavigationClick = navigateBack
		)

		Spacer(modifier = Modifier.height(16.dp))

		// The amount is formatAmount of transferSum and transactionCurrency. receivedBy gets
		// transactionId, the same value the card below shows.
		TransferSummary(
			modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
			title = StringResources.text(R.string.transfer_status_transferred),
			amount = PlainText(formatAmount(transferState.transferSum, transferState.transactionCurrency)),
			receivedBy = PlainText(transferState.transactionId),
			iconRes = R.drawable.ic_check,
			iconDescriptionColor = LocalAppColors.current.statusIcon,
			iconBackgroundColor = LocalAppColors.current.statusIconBackground,
		)

		Spacer(modifier = Modifier.height(16.dp))

		// The Spacer is item 0 and takes the top rounded corners and surface color, so it acts as
		// the card's top padding. AmountRow is the last item and takes the bottom corners.
		ItemList(
			Modifier
				.padding(horizontal = ScreenHorizontalPadding),
			{ Spacer(modifier = Modifier.height(16.dp)) },
			{
				AmountRow(
					StringResources.string(R.string.components_transfer_transaction_id),
					transferState.transactionId,
					color = LocalAppColors.current.textPrimary
				)
			},
		)

		Spacer(modifier = Modifier.height(28.dp))

		PrimaryButton(
			modifier = Modifier
				.padding(horizontal = ScreenHorizontalPadding)
				.fillMaxWidth(),
			text = StringResources.text(R.string.components_transfer_send_again),
			onClick = navigateToSendAgain,
		)
	}
}

/** Stacks the items in one card; the first item gets rounded top corners, the last rounded bottom corners. */
@Composable
internal fun ItemList(modifier: Modifier, vararg items: @Composable () -> Unit) {
	// rememberUpdatedState keeps the list from the latest composition, and toList copies the
	// vararg array each time.
	val itemList by rememberUpdatedState(items.toList())
	Column(modifier = modifier.fillMaxWidth()) {
		itemList.fastForEachIndexed { index, item ->
			var itemModifier: Modifier = Modifier.fillMaxWidth()
			if (index == 0) {
				itemModifier = itemModifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
			}
			// With a single item both clips apply and all four corners are rounded. With none, the
			// column stays empty.
			if (index == itemList.lastIndex) {
				itemModifier = itemModifier.clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
			}
			// The background comes after the clips, so the surface color is painted only inside
			// the rounded shape.
			Box(modifier = itemModifier.background(LocalAppColors.current.surface)) {
				item()
			}
		}
	}
}

@Composable
fun AmountRow(label: String, amount: String, color: Color) {
	// Only start and top padding are set, so the row's last text sits flush with the card's bottom
	// edge.
	Column(
		modifier = Modifier.padding(start = ScreenHorizontalPadding, top = ScreenHorizontalPadding)
	) {
		Text(
			text = label,
			color = LocalAppColors.current.textSecondary,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = LocalAppTypography.current.caption
		)

		// Unlike the label, the amount has no line limit and may wrap.
		Text(
			text = amount,
			color = color,
			style = LocalAppTypography.current.body
		)
	}
}
