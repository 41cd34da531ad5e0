/*
 * Shows one action as a full-width list item inside a padded box. The bottom padding is 40 dp when
 * hasBottomInset is true and 0 dp otherwise. A click passes the action's type to onClick and does
 * nothing when that type is null.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun showSelectionMenu(
    action: MainActionUiModel,
    hasBottomInset: Boolean, onClick: (LinkModel) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                start = Dimens.SmallSpacing,
                top = Dimens.SmallSpacing,
                end = Dimens.SmallSpacing,
                bottom = if (hasBottomInset) 40.dp else 0.dp
            )
            .fillMaxWidth()
    ) {
        ActionListItem(
            modifier = Modifier.fillMaxWidth(),
            title = ItemText.Plain(action.text),
            onClick = { action.type?.let(onClick) }
        )
    }
}
