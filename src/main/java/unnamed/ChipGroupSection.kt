/*
 * Shows a PIN keypad grid and reports the tapped key: a key list is built once per keyboard type,
 * and the click handler looks the tapped key up in that list by its index before calling
 * confirmedNumber.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ChipGroup(keyboardType: PinKeyboardType, confirmedNumber: (PinKey) -> Unit) {
    // There are twelve keys in grid order: one to nine, then TouchIdKey for TOUCH_ID or EmptyKey
    // for BASIC, then zero and delete.
    val keysList = remember(keyboardType) {
        listOf(
            PinKey.DigitKey.OneKey,
            PinKey.DigitKey.TwoKey,
            PinKey.DigitKey.ThreeKey,
            PinKey.DigitKey.FourKey,
            PinKey.DigitKey.FiveKey,
            PinKey.DigitKey.SixKey,
            PinKey.DigitKey.SevenKey,
            PinKey.DigitKey.EightKey,
            PinKey.DigitKey.NineKey,
            when (keyboardType) {
                PinKeyboardType.TOUCH_ID -> PinKey.TouchIdKey
                PinKeyboardType.BASIC -> PinKey.EmptyKey
            },
            PinKey.DigitKey.ZeroKey,
            PinKey.DeleteKey,
        )
    }
    // key.index must lie in 0..11, or the list lookup throws.
    val onKeyClick = remember(keysList, confirmedNumber) {
        { key: PinKey ->
            confirmedNumber(keysList[key.index])
            Unit
        }
    }
    VerticalGrid(
        columns = GridColumns(0),
        modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
        verticalArrangement = Spacing.spaced(16),
        horizontalArrangement = Spacing.spaced(24),
        items = onKeyClick,
    )
}
