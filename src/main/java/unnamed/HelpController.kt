@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The help sheet of the coin settings screen: its help icon shows the merchant's largest discount
 * and commission (DiscountSettingsSheet) in a bottom sheet, drawn by [Sheet] until it is dismissed.
 */
class HelpController {
    private var shown by mutableStateOf<State<CoinSettingsState>?>(null)

    fun show(state: State<CoinSettingsState>) {
        shown = state
    }

    @Composable
    fun Sheet() {
        val state = shown ?: return
        ModalBottomSheet(onDismissRequest = { shown = null }) {
            DiscountSettingsSheet(
                commission = state.value.maxCommission.orEmpty(),
                discount = state.value.maxDiscount.orEmpty(),
            )
        }
    }
}

/** The help controller of the screen being drawn; the coin settings graph provides one. */
val LocalHelpController = staticCompositionLocalOf<HelpController> { error("No HelpController provided") }
