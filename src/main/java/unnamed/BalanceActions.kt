/*
 * Chooses between two placeholders and two labelled buttons on one flag. Both are laid out with
 * the same weights, so the row keeps its shape when loading ends.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The business balance's actions: deposit and withdraw side by side, each taking half the width;
 * while loading, two placeholders take their place.
 */
@Composable
fun BalanceActions(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onDeposit: () -> Unit,
    onWithdraw: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
    ) {
        if (isLoading) {
            // Each placeholder is 64 high and weighted like the buttons, so together they fill the
            // same two halves.
            for (i in 0 until 2) {
                ShimmerCard(Modifier.weight(1f), height = 64, cornerRadius = 8.dp)
            }
        } else {
            // Deposit sits on the left and withdraw on the right; each click goes straight to the
            // caller's lambda.
            renderLabeledText(
                icon = R.drawable.ic_arrow_down_left,
                onClick = onDeposit,
                label = UiText.resource(R.string.ui_selectors_deposit),
                modifier = Modifier.weight(1f),
            )
            renderLabeledText(
                icon = R.drawable.ic_arrow_up_right_2,
                onClick = onWithdraw,
                label = UiText.resource(R.string.tickets_send),
                modifier = Modifier.weight(1f),
            )
        }
    }
}
