/*
 * Draws a stateless PIN pad in Compose: a row of progress dots, a 3×3 digit grid and a bottom row
 * of free key, zero and backspace. Each key press goes to the caller as a PinPadEvent through
 * onPinClick, and the caller passes back the entered length and status on the next recomposition.
 * PadKey gives every key the same round tap area of KEY_SIZE, and PadDigit gives every digit the
 * same text style.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The PIN field: an optional [title], four dots of which [enteredLength] are filled (coloured by
 * [pinStatus]), and the pad. The pad's free key is Touch ID only in the [PinCodeStyle.TOUCH_ID]
 * style; a log out button shows when [onLogoutClick] is given.
 */
@Composable
internal fun PinCodeInput(
    modifier: Modifier = Modifier,
    title: UiText?,
    enteredLength: Int,
    style: PinCodeStyle,
    pinStatus: PinStatus,
    onPinClick: (PinPadEvent) -> Unit,
    onLogoutClick: (() -> Unit)?,
) {
    val colors = ThemeHost.LocalColors.current
    val typography = ThemeHost.LocalTypography.current
    // Only filled dots take this colour: Mismatch uses error, Success uses success, and every
    // other status (Initial, Idle, Confirmed, Verifying) uses accent.
    val filledColor = when (pinStatus) {
        PinStatus.Mismatch -> colors.error
        PinStatus.Success -> colors.success
        else -> colors.accent
    }
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(32.dp))
        if (title != null) {
            Text(text = title.compose(), style = typography.t16, color = colors.textSecondary, textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // A dot is filled when its index is below enteredLength. For example, 2 fills dots 0
            // and 1 and leaves dots 2 and 3 in textDisabled. A value of 4 or more fills all four
            // dots, and 0 or a negative value fills none.
            repeat(PIN_LENGTH) { index ->
                Box(
                    Modifier
                        .size(14.dp)
                        .background(if (index < enteredLength) filledColor else colors.textDisabled, CircleShape)
                )
            }
        }
        Spacer(Modifier.height(48.dp))
        // The keypad order is fixed here. Each digit is sent unchanged inside EnteredDigit.
        val rows = listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9))
        rows.forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                row.forEach { digit -> PadKey({ onPinClick(PinPadEvent.EnteredDigit(digit)) }) { PadDigit(digit) } }
            }
            // This spacer follows every row, including the last, so it also separates the grid
            // from the bottom row.
            Spacer(Modifier.height(16.dp))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            if (style == PinCodeStyle.TOUCH_ID) {
                PadKey({ onPinClick(PinPadEvent.TouchId) }) {
                    Icon(painterResource(R.drawable.ic_touch_id), contentDescription = "TouchId", tint = colors.textPrimary)
                }
            } else {
                // This empty box has the same KEY_SIZE as a key, so under SpaceEvenly the zero and
                // backspace keys stay where they sit in the Touch ID layout.
                Box(Modifier.size(KEY_SIZE))
            }
            // Nothing here limits how many digits can be sent, so the caller decides when the PIN
            // is complete.
            PadKey({ onPinClick(PinPadEvent.EnteredDigit(0)) }) { PadDigit(0) }
            PadKey({ onPinClick(PinPadEvent.BackSpace) }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = "Delete", tint = colors.textPrimary)
            }
        }
        // The logout button and its spacer appear only when a callback is given. The callback is
        // passed to the button directly.
        if (onLogoutClick != null) {
            Spacer(Modifier.height(16.dp))
            TextButton(onClick = onLogoutClick) {
                Text(stringResource(R.string.ui_buttons_logout), style = typography.s14M, color = colors.accent)
            }
        }
    }
}

@Composable
private fun PadKey(onClick: () -> Unit, content: @Composable () -> Unit) {
    // The modifier applies clickable before padding, so the whole KEY_SIZE circle takes taps while
    // the content is inset by 8dp.
    Box(
        Modifier
            .size(KEY_SIZE)
            .background(Color.Transparent, CircleShape)
            .clickable(onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) { content() }
}

@Composable
private fun PadDigit(digit: Int) {
    Text(text = digit.toString(), style = ThemeHost.LocalTypography.current.t26, color = ThemeHost.LocalColors.current.textPrimary)
}

/**
 * This constant sets only the number of dots drawn.
 */
private const val PIN_LENGTH = 4
private val KEY_SIZE = 72.dp
