/*
 * Lays out a send summary as a separated list of optional rows, then action buttons. Each row
 * exists only when its source text is non-null, and null rows are still passed into the list with
 * the others. Buttons appear only when immediate is true, and the countdown button also needs
 * enabled.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object SendCancelCountdown {
    @Composable
    fun SendCancelContent(
        label: String?,
        description: String?,
        title: String?,
        amount: String?,
        fee: String?,
        total: String?,
        extra: String?,
        enabled: Boolean,
        durationMillis: Long,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        immediate: Boolean,
    ) {
        // This text is built on every call, even when its button is hidden. durationMillis is
        // turned into a Duration in milliseconds before DurationFormatter formats it.
        val cancelText = PlainText(
            "${UiTexts.string(R.string.components_wallet_send_cancel_in)} " +
                DurationFormatter.format(durationMillis.toDuration(DurationUnit.MILLISECONDS))
        )
        // amount reaches the list only through the label row, and description only through the
        // title row. A non-null amount with a null label is dropped.
        val labelRow = if (label != null) LabelAmountRow(label, amount) else null
        val titleRow = if (title == null) null else TitleDescriptionRow(title, description)
        val feeRow = if (fee == null) null else FeeRow(fee)
        // total and extra pass through Formatters.formatValue before they become rows.
        val formattedTotal = if (total != null) Formatters.formatValue(total) else null
        val totalRow = if (formattedTotal == null) null else TotalRow(formattedTotal)
        val formattedExtra = if (extra != null) Formatters.formatValue(extra) else null
        val extraRow = if (formattedExtra == null) null else ExtraRow(formattedExtra)
        SeparatedListLayout.SeparatedList(
            Modifier.fillMaxWidth(),
            ItemSpacing.SPACED_0,
            arrayOf<(@Composable () -> Unit)?>(labelRow, titleRow, feeRow, totalRow, extraRow)
        )
        Spacers.VerticalSpacer(28)
        if (immediate) {
            // The primary button calls onClick. The secondary countdown button calls onLongClick,
            // and no long press is bound here.
            AppButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = StringValues.resource(R.string.components_wallet_send_send_again),
                onClick = onClick,
            )
            Spacers.VerticalSpacer(12)
            if (enabled) {
                AppButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = cancelText,
                    style = ButtonStyle.Secondary,
                    onClick = onLongClick,
                )
            }
        }
        // This trailing spacer is added whether or not any button is shown.
        Spacers.VerticalSpacer(12)
    }
}
