/*
 * Draws a centered empty-list message inside a BoxScope. It picks one of two EmptyTransactions
 * contents, then shows the title, an optional subtitle and an optional button in a column.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun EmptyState(
	modifierFactory: BoxScope,
	modifier: Modifier = Modifier,
	titleRes: () -> Int?,
	subtitleText: () -> String?,
	onResetFilters: () -> Unit,
	onCreateLinkClick: () -> Unit,
	titleId: Int,
	subtitleId: Int?,
	buttonTextId: Int = R.string.components_transaction_empty_get_address
) {
	// With null or empty search text and no filter, the caller's default texts and create-link
	// action are used; otherwise the generic nothing-found texts with a reset-filters action. For
	// example, the query "ab" with no filter selects the reset variant.
	val content = if (subtitleText.invoke().isNullOrEmpty() && titleRes.invoke() == null) {
		EmptyTransactions(
			title = titleId,
			subtitle = subtitleId,
			buttonText = buttonTextId,
			onClick = onCreateLinkClick
		)
	} else {
		EmptyTransactions(
			title = R.string.ui_input_nothing_found,
			subtitle = R.string.ui_label_try_changing_or_resetting_filters,
			buttonText = R.string.ui_button_reset_filters,
			onClick = onResetFilters
		)
	}
	
	// align is only available in BoxScope, so the passed scope is applied to the modifier before
	// the horizontal padding is added.
	val boxModifier = with(modifierFactory) { modifier.align(Alignment.Center) }
		.padding(horizontal = Dimens.horizontalPadding)
	
	Column(
		modifier = boxModifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(content.title),
			color = LocalAppColors.current.textPrimary,
			style = LocalAppTypography.current.headline
		)
		// The first branch copies subtitleId, which may be null; the subtitle is omitted then.
		content.subtitle?.let { subtitle ->
			Text(
				text = stringResource(subtitle),
				modifier = Modifier.padding(top = 8.dp),
				color = LocalAppColors.current.textSecondary,
				textAlign = TextAlign.Center,
				style = LocalAppTypography.current.body
			)
		}
		// The button appears only when the chosen content has an onClick, and both branches above
		// pass one.
		content.onClick?.let {
			AppButton(
				modifier = Modifier.padding(top = 24.dp),
				text = UiText.resource(content.buttonText),
				size = ButtonSize.SMALL,
				onClick = it
			)
		}
	}
}
