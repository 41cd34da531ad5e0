package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders a list of menu options, one per [InvoiceAction]. Clicking an item
 * invokes the callback that belongs to that action.
 */
@Composable
fun MenuItems(
    actions: List<InvoiceAction>,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onAction5: () -> Unit
) {
    // Read once here and shared by every item's click handler.
    val sheetController = LocalSheetController.current
    val itemModifier = Modifier
        .padding(Dimens.SmallSpacing, 12.dp)
        .fillMaxWidth()

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        actions.forEach { action ->
            key(action.ordinal) {
                val bgColor = LocalAppColors.current.backgroundPrimary
                val contentColor = LocalAppColors.current.contentPrimary

                // The sheet is hidden first, then the matching callback runs. onAction5 runs for
                // any action not matched above.
                val handleClick = {
                    sheetController.hide()
                    when (action) {
                        InvoiceAction.Info -> onAction1()
                        InvoiceAction.Save -> onAction2()
                        InvoiceAction.Share -> onAction3()
                        InvoiceAction.Transactions -> onAction4()
                        else -> onAction5()
                    }
                }

                // All items share one modifier, so their padding and width are identical.
                ContentBadge(
                    modifier = itemModifier,
                    text = action.title,
                    icon = action.iconRes,
                    bgColor = bgColor,
                    contentColor = contentColor,
                    onClick = handleClick,
                )
            }
        }
    }
}
