@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The auto-convert screen's bottom sheets: the sheet host (one sheet at a time, drawn by [Sheet]
 * until dismissed), the coin list, the help lines and a pair's row.
 */
class BottomSheetHost {
    private var shown by mutableStateOf<SheetContent?>(null)

    fun show(content: SheetContent) {
        shown = content
    }

    fun dismiss() {
        shown = null
    }

    @Composable
    fun Sheet() {
        val content = shown ?: return
        ModalBottomSheet(onDismissRequest = { shown = null }) { content.Content() }
    }
}

/** The sheet host of the screen being drawn; the auto-convert graph provides one. */
val LocalBottomSheetController = staticCompositionLocalOf<BottomSheetHost> { error("No BottomSheetHost provided") }

/** One row per coin; a tap picks it. */
@Composable
fun CoinListSheet(coins: List<CoinItem>, onSelect: (CoinItem) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = ContentPadding)) {
        for (coin in coins) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onSelect(coin) }.padding(horizontal = ContentPadding, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                CoinIcon(url = coin.iconUrl, modifier = Modifier.size(24.dp))
                Text(text = coin.code, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            }
        }
    }
}

/** A title ([prefix]) over the lines of [items]. */
@Composable
fun ListItems(prefix: UiText, items: List<UiText>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(ContentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = prefix.asString(), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.title)
        for (item in items) {
            Text(text = item.asString(), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
        }
    }
}

/** A pair: its coin, the coin it converts to (a tap picks another) and its switch. */
@Composable
fun CoinToggleRow(coin: AutoConvertPair, onCheckedChange: (Boolean) -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CoinIcon(url = coin.currency.iconUrl, modifier = Modifier.size(24.dp))
        Text(text = coin.currency.code, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
        CoinSelector(modifier = Modifier.weight(1f), enabled = !coin.isLoading, currency = CoinItem(coin.selected.currencyCode, coin.selected.iconUrl), onClick = onClick)
        Switch(checked = coin.isEnabled, onCheckedChange = onCheckedChange, enabled = !coin.isLoading)
    }
}
