/*
 * Draws one filter chip per entry of types in a row, with an optional hint line beneath. The
 * selection is held by the caller, and each tap only reports back through the callbacks without
 * changing any state here.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The ways of receiving (crypto, fiat), each choosable once it is selectable; fiat goes through an
 * on-ramp (onCryptoRampClick). hint says why fiat cannot be received.
 */
@Composable
fun TypeOfReceiveSelector(
    types: List<SelectableTypeOfReceive>,
    hint: FiatDisabledMessageType?,
    isLoading: Boolean,
    onSelect: (TypeOfReceive) -> Unit,
    onCryptoRampClick: () -> Unit,
) {
    Column {
        Row {
            // A chip is disabled while isLoading is true, even if its type is selectable. A tap
            // first hands the type to onSelect and, only for FIAT, then calls onCryptoRampClick,
            // so onSelect always runs first.
            types.forEach { item ->
                FilterChip(
                    selected = item.isSelected,
                    enabled = item.isSelectable && !isLoading,
                    onClick = {
                        onSelect(item.type)
                        if (item.type == TypeOfReceive.FIAT) onCryptoRampClick()
                    },
                    label = {
                        Text(
                            UiText.resource(
                                when (item.type) {
                                    TypeOfReceive.CRYPTO -> R.string.cryptocurrency
                                    TypeOfReceive.FIAT -> R.string.ui_badge_fiat
                                }
                            ).compose()
                        )
                    },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        // With a null hint no line is drawn. Each of the two message types maps to its own string,
        // shown in the secondary text colour.
        if (hint != null) {
            Text(
                text = UiText.resource(
                    when (hint) {
                        FiatDisabledMessageType.NO_KYC -> R.string.ui_label_kyc_stopper_info
                        FiatDisabledMessageType.NOT_AVAILABLE -> R.string.ui_errors_service_unavailable
                    }
                ).compose(),
                style = LocalAppTypography.current.c12,
                color = LocalAppColors.current.textSecondary,
            )
        }
    }
}
